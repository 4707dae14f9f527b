/*
 * Colors the RETRY and CANCEL buttons of the failed-conversion dialog with the accent color once
 * that dialog is shown, when getButton can return them. Resources come from the Convert activity
 * reached through the handler, and the stored dialog field is used, not the onShow parameter of
 * the same name.
 */
package com.elrivel.videotoaudio;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.Button;

class FailDialogShowListener implements DialogInterface.OnShowListener {

    final ConversionResponseHandler conversionHandler;
    final AlertDialog dialog;


    FailDialogShowListener(ConversionResponseHandler conversionHandler, AlertDialog dialog) {
        this.conversionHandler = conversionHandler;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        Button negativeButton = this.dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setTextColor(conversionHandler.convertActivity.getResources().getColor(R.color.accent));
        Button positiveButton = this.dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setTextColor(conversionHandler.convertActivity.getResources().getColor(R.color.accent));
    }
}
