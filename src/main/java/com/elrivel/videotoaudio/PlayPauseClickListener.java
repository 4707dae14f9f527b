/*
 * Toggles the Convert screen's video between playing and paused. The button icon is swapped to
 * show what the next tap will do.
 */
package com.elrivel.videotoaudio;

import android.view.View;

class PlayPauseClickListener implements View.OnClickListener {
    final Convert convert;

    PlayPauseClickListener(Convert convert) {
        this.convert = convert;
    }

    @Override
    public void onClick(View view) {
        if (convert.videoView.isPlaying()) {
            convert.videoView.pause();
            convert.playPauseView.setImageResource(R.drawable.play_main);
        } else {
            convert.videoView.start();
            convert.playPauseView.setImageResource(R.drawable.pause_main);
        }
    }
}
