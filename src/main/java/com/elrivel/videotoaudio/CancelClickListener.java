/*
 * Handles the CANCEL button of the failed-conversion dialog; onClick is empty, so a tap only
 * closes the dialog through AlertDialog's own dismissal.
 */
package com.elrivel.videotoaudio;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

    final ConversionResponseHandler conversionHandler;

    CancelClickListener(ConversionResponseHandler conversionHandler) {
        this.conversionHandler = conversionHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
