package com.elrivel.videotoaudio;

/**
 * Passes the decode error text to onFormatError on the UI thread.
 */
class ErrorRunnable implements Runnable{

    final String finalErr;
    final SaveThread thread;

    ErrorRunnable(SaveThread thread, String finalErr) {
        this.thread = thread;
        this.finalErr = finalErr;
    }

    @Override
    public void run() {
        thread.clickListener.cutter.onFormatError(new Exception(), finalErr);
    }
}
