/*
 * Timer task that posts an empty message 0 to the cutter's uiHandler, moving each tick onto that
 * handler's thread.
 */
package com.elrivel.videotoaudio;

import java.util.TimerTask;

class PlaybackTimerTask extends TimerTask{
final AudioCutter cutter;

    PlaybackTimerTask(AudioCutter cutter){
        this.cutter = cutter;
    }

    @Override
    public void run() {
        cutter.uiHandler.sendEmptyMessage(0);
    }
}
