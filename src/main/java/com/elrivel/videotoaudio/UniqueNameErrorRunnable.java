/*
 * Runs on the UI thread when no unique m4a file name could be made, showing a long toast on the
 * cutter; a ClassCastException from that is ignored.
 */
package com.elrivel.videotoaudio;

import android.util.Log;
import android.widget.Toast;

class UniqueNameErrorRunnable implements Runnable{

    final AudioSaveThread saveThread;

    UniqueNameErrorRunnable(AudioSaveThread saveThread) {
        this.saveThread = saveThread;
    }

    @Override
    public void run() {
        try {
            Log.d("HERE", "HERE");
            Toast.makeText(saveThread.cutter, "No unique file name", Toast.LENGTH_LONG).show();
        }catch (ClassCastException e){
            //NOTHING TO HANDLE
        }
    }
}
