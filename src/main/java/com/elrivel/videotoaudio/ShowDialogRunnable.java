package com.elrivel.videotoaudio;

import android.util.Log;

/**
 * Shows RateDialog on the UI thread with the cutter as both arguments. A ClassCastException is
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
            RateDialog dialog = new RateDialog(thread.clickListener.cutter, thread.clickListener.cutter);
            dialog.show();
        }catch (ClassCastException e){
            //NOTHING TO HANDLE
        }
    }
}
