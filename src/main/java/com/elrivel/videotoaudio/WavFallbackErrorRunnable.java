/*
 * Runs on the UI thread when the wav fallback gets no unique file name; it shows the same long
 * toast as UniqueNameErrorRunnable and ignores a ClassCastException.
 */
package com.elrivel.videotoaudio;

import android.util.Log;
import android.widget.Toast;

class WavFallbackErrorRunnable implements Runnable{

    final AudioSaveThread saveThread;

    WavFallbackErrorRunnable(AudioSaveThread saveThread) {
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
