/*
 * Handles YES on Convert's quit dialog by finishing that activity, which closes the conversion
 * screen.
 */
package com.elrivel.videotoaudio;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {

    final Convert convertActivity;

    ExitClickListener(Convert activity) {
        convertActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        convertActivity.finish();
    }
}
