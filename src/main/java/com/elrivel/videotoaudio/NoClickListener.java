/*
 * Handles NO on Convert's quit dialog; its body is empty, so the tap only lets the dialog close
 * and the screen stays open.
 */
package com.elrivel.videotoaudio;

import android.content.DialogInterface;

class NoClickListener implements DialogInterface.OnClickListener {

    final Convert convertActivity;

    NoClickListener(Convert convert) {
        convertActivity = convert;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
