package com.elrivel.videotoaudio;

/**
 * Posted after a save fails; shows the error text kept in errorMessage through onFormatError.
 */
class SaveErrorRunnable implements Runnable {

    final AudioSaveThread saveThread;

    SaveErrorRunnable(AudioSaveThread saveThread) {
        this.saveThread = saveThread;
    }

    @Override
    public void run() {
        saveThread.cutter.onFormatError(new Exception(), saveThread.cutter.errorMessage);
    }
}
