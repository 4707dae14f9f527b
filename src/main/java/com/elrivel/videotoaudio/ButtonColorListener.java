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

    /**
     * An AlertDialog's buttons are only available once it is shown, so the accent color is applied
     * here rather than when the dialog is built.
     */
    @Override
    public void onShow(DialogInterface dialogInterface) {
        Button button = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        button.setTextColor(listener.activity.getResources().getColor(R.color.accent));
        Button button1 = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        button1.setTextColor(listener.activity.getResources().getColor(R.color.accent));
    }
}
