/*
 * Handles RETRY on the failed-conversion dialog by calling convertVideo again, which rebuilds the
 * path from the screen's current name, folder and format.
 */
package com.elrivel.videotoaudio;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener{

    final ConversionResponseHandler conversionHandler;

    RetryClickListener(ConversionResponseHandler conversionHandler) {
        this.conversionHandler = conversionHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        conversionHandler.convertActivity.convertVideo();
    }
}
