/*
 * Dialog click handler that finishes the cutter activity whichever button was pressed, ignoring
 * both arguments.
 */
package com.elrivel.videotoaudio;

import android.content.DialogInterface;

class CloseCutterClickListener implements DialogInterface.OnClickListener{

    final AudioCutter cutter;

    CloseCutterClickListener(AudioCutter cutter) {
        this.cutter = cutter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        cutter.finish(); // exit activity
    }
}
