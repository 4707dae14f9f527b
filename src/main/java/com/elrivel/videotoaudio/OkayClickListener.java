/*
 * Handles OKAY on the success dialog by finishing the Convert activity reached through the
 * conversion handler; unlike PLAY SONG it saves nothing.
 */
package com.elrivel.videotoaudio;

import android.content.DialogInterface;

class OkayClickListener implements DialogInterface.OnClickListener {
    final ConversionResponseHandler conversionHandler;

    OkayClickListener(ConversionResponseHandler conversionHandler) {
        this.conversionHandler = conversionHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        conversionHandler.convertActivity.finish();
    }
}
