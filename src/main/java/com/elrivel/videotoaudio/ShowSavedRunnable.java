package com.elrivel.videotoaudio;

/**
 * Shows the final saved alert on the UI thread, passing the save's name, path and output type.
 */
class ShowSavedRunnable implements Runnable{

    final AudioSaveThread saveThread;

    final String finalOutPath;

    ShowSavedRunnable(AudioSaveThread saveThread, String finalOutPath) {
        this.saveThread = saveThread;
        this.finalOutPath = finalOutPath;
    }

    @Override
    public void run() {
        saveThread.cutter.showFinalAlert(saveThread.sequence,
                finalOutPath,
                saveThread.outputType);
    }
}
