package com.elrivel.videotoaudio;

/**
 * Posted after a failed decode of the saved file; running it does nothing.
 */
class NoOpRunnable implements Runnable {

    final AudioSaveThread saveThread;

    NoOpRunnable(AudioSaveThread saveThread) {
        this.saveThread = saveThread;
    }

    @Override
    public void run() {

    }
}
