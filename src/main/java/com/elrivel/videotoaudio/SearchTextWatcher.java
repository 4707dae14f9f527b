/*
 * Forwards each edit of the search box, as the whole current text, to AudioCutter.filterMusic, so
 * the music list is filtered again on every keystroke.
 */
package com.elrivel.videotoaudio;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands the search box's text to AudioCutter.filterMusic on each change.
 */
class SearchTextWatcher implements TextWatcher {
    final AudioCutter cutter;

    SearchTextWatcher(AudioCutter cutter) {
        this.cutter = cutter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s already holds the full new text, so the changed range never has to be merged by hand.
        cutter.filterMusic(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
