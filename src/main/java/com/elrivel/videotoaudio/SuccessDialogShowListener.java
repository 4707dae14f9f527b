/*
 * Colors the OKAY and PLAY SONG buttons of the success dialog with the accent color. This runs in
 * onShow because getButton returns the dialog's buttons only once it is shown; the color comes
 * from the Convert activity held by the conversion handler.
 */
package com.elrivel.videotoaudio;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.Button;

class SuccessDialogShowListener implements DialogInterface.OnShowListener {

    final ConversionResponseHandler conversionHandler;
    final AlertDialog dialog;

    SuccessDialogShowListener(ConversionResponseHandler conversionHandler, AlertDialog dialog) {
        this.conversionHandler = conversionHandler;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setTextColor(conversionHandler.convertActivity.getResources().getColor(R.color.accent));
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setTextColor(conversionHandler.convertActivity.getResources().getColor(R.color.accent));
    }
}
