package com.elrivel.videotoaudio;

import android.util.Log;

/**
 * Shows RatingDialog on the UI thread with the cutter as both arguments. A ClassCastException is
 * ignored.
 */
class ShowDialogRunnable implements Runnable{

    final SaveThread thread;

    ShowDialogRunnable(SaveThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        try {
            Log.d("HERE", "HERE");
            RatingDialog dialog = new RatingDialog(thread.clickListener.cutter, thread.clickListener.cutter);
            dialog.show();
        }catch (ClassCastException e){
            //NOTHING TO HANDLE
        }
    }
}
