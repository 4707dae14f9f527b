/*
 * Dialog click handler that finishes the listener's activity whichever button was pressed,
 * ignoring both arguments.
 */
package com.elrivel.videotoaudio;

import android.content.DialogInterface;

class FinishClickListener implements DialogInterface.OnClickListener{

    final AudioCutterClickListener listener;

    FinishClickListener(AudioCutterClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.activity.finish();
    }
}
