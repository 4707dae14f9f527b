/*
 * Opens the AudioCutter screen if storage permission was granted. Otherwise it shows a permission
 * dialog whose buttons go to FinishClickListener and PermissionRetryListener, with
 * ButtonColorListener attached on show.
 */
package com.elrivel.videotoaudio;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

class AudioCutterClickListener implements View.OnClickListener {
    final MainActivity activity;

    AudioCutterClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // permissionGranted is read on every tap, so a grant made later takes effect on the next
        // tap.
        if (activity.permissionGranted) {
            activity.startActivity(new Intent(activity, AudioCutter.class));
        } else {
            AlertDialog alert = new AlertDialog.Builder(activity)
                    .setTitle("PERMISSION REQUIRED")
                    .setMessage("We need read/write storage permission to fetch the videos and audios from storage")
                    .setNegativeButton("DENY", new FinishClickListener(this))
                    .setPositiveButton("GRANT PERMISSION", new PermissionRetryListener(this))
                    .create();
            // The show listener is attached before show() so that it fires for this showing.
            alert.setOnShowListener(new ButtonColorListener(this, alert));
            alert.show();
        }
    }
}
