/*
 * Tints both buttons of the dialog built by ConvertedAudiosClickListener with the accent color
 * once it appears, reading resources through the parent listener's activity.
 */
package com.elrivel.videotoaudio;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.Button;

class ConvertedAudiosColorListener implements DialogInterface.OnShowListener {
    final ConvertedAudiosClickListener parent;
    final AlertDialog dialog;

    ConvertedAudiosColorListener(ConvertedAudiosClickListener parent, AlertDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // The buttons are fetched here because they exist only after the dialog has been created.
        Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setTextColor(parent.activity.getResources().getColor(R.color.accent));
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setTextColor(parent.activity.getResources().getColor(R.color.accent));
    }
}
