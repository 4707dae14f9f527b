/*
 * Does the same for ChooseVideo: each edit of the search field sends the whole current text to
 * filterVideos, so the video list is filtered on every keystroke.
 */
package com.elrivel.videotoaudio;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands the search box's text to ChooseVideo.filterVideos on each change.
 */
class VideoSearchWatcher implements TextWatcher {
    final ChooseVideo chooseVideo;

    VideoSearchWatcher(ChooseVideo chooseVideo) {
        this.chooseVideo = chooseVideo;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filtering runs here and not in afterTextChanged, and the other two callbacks stay empty.
        chooseVideo.filterVideos(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
