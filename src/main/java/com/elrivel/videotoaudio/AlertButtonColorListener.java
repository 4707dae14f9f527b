/*
 * Tints both buttons of an AlertDialog with the activity's accent color as the dialog appears.
 */
package com.elrivel.videotoaudio;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.Button;

class AlertButtonColorListener implements DialogInterface.OnShowListener {
    final MainActivity activity;
    final AlertDialog dialog;

    AlertButtonColorListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // The buttons are fetched in onShow because an AlertDialog's buttons exist only once the
        // dialog has been created.
        Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setTextColor(activity.getResources().getColor(R.color.accent));
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setTextColor(activity.getResources().getColor(R.color.accent));
    }
}
