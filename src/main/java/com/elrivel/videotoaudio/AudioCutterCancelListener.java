/*
 * Runs when the cutter's progress dialog is cancelled. It flips the two flags that
 * AudioCutterItemClickListener sets before starting a load.
 */
package com.elrivel.videotoaudio;

import android.content.DialogInterface;

class AudioCutterCancelListener implements DialogInterface.OnCancelListener {
    final AudioCutterItemClickListener itemListener;

    AudioCutterCancelListener(AudioCutterItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        itemListener.cutter.keepLoading = false;
        itemListener.cutter.closeAfterLoad = true;
    }
}
