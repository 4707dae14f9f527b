package com.elrivel.videotoaudio;

import android.os.Handler;
import android.os.Message;

/**
 * Handles timer ticks by storing playback progress as a percent, and pauses once that equals
 * pausePercent.
 */
class PlaybackHandler extends Handler{
    final AudioCutter cutter;

    PlaybackHandler(AudioCutter cutter){
        this.cutter = cutter;
    }
    @Override
    public void handleMessage(Message msg) {
        if (cutter.mediaPlayer != null) {
            try {
                // Integer math, so position 30000 of 120000 ms gives 25.
                cutter.playbackPercent = cutter.mediaPlayer.getCurrentPosition() * 100 / cutter.mediaPlayer.getDuration();
                if (cutter.playbackPercent == cutter.pausePercent) {
                    cutter.mediaPlayer.pause();
                }
            }catch (ArithmeticException e){
                //A zero duration gives a division by zero; nothing to update
            }
        }
    }
}
