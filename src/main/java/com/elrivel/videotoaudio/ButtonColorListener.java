/*
 * When the dialog is shown, colors its negative and positive button text with the accent color
 * from the listener's activity. AlertDialog.getButton returns null until the dialog has been
 * created, which is why this runs on show.
 */
package com.elrivel.videotoaudio;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.Button;

class ButtonColorListener implements DialogInterface.OnShowListener {

    final AudioCutterClickListener listener;
    final AlertDialog dialog;

    ButtonColorListener(AudioCutterClickListener listener, AlertDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negativeButton.setTextColor(listener.activity.getResources().getColor(R.color.accent));
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setTextColor(listener.activity.getResources().getColor(R.color.accent));
    }
}
