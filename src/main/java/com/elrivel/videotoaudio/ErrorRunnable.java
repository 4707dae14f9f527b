/*
 * Runs on the UI thread to pass the message, with a new empty Exception, to the cutter's
 * onFormatError.
 */
package com.elrivel.videotoaudio;

class ErrorRunnable implements Runnable{

    final String message;
    final SaveThread thread;

    ErrorRunnable(SaveThread thread, String message) {
        this.thread = thread;
        this.message = message;
    }

    @Override
    public void run() {
        thread.clickListener.cutter.onFormatError(new Exception(), message);
    }
}
