/*
 * Colors both buttons of Convert's quit dialog with the accent color when it appears. It works in
 * onShow because getButton returns the buttons only after the dialog is shown, and it uses the
 * dialog passed to the constructor rather than the callback's argument.
 */
package com.elrivel.videotoaudio;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.Button;

class ExitDialogShowListener implements DialogInterface.OnShowListener {
    final Convert convertActivity;
    final AlertDialog dialog;

    ExitDialogShowListener(Convert activity, AlertDialog dialog) {
        this.convertActivity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setTextColor(convertActivity.getResources().getColor(R.color.accent));
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setTextColor(convertActivity.getResources().getColor(R.color.accent));
    }
}
