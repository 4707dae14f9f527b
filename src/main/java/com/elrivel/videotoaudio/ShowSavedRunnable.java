/*
 * Runs on the UI thread after a save and passes the thread's title and duration, plus the path
 * actually written (m4a, or wav after the fallback), to showFinalAlert.
 */
package com.elrivel.videotoaudio;

class ShowSavedRunnable implements Runnable{

    final AudioSaveThread saveThread;

    final String outPath;

    ShowSavedRunnable(AudioSaveThread saveThread, String outPath) {
        this.saveThread = saveThread;
        this.outPath = outPath;
    }

    @Override
    public void run() {
        saveThread.cutter.showFinalAlert(saveThread.title,
                outPath,
                saveThread.duration);
    }
}
