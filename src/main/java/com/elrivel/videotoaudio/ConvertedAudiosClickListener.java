/*
 * Opens the ConvertedAudios screen if permission was granted. Otherwise it shows the storage
 * permission dialog: DENY finishes MainActivity, GRANT PERMISSION requests the permissions again,
 * and both buttons are tinted on show.
 */
package com.elrivel.videotoaudio;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

class ConvertedAudiosClickListener implements View.OnClickListener {
    final MainActivity activity;

    ConvertedAudiosClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.permissionGranted) {
            activity.startActivity(new Intent(activity, ConvertedAudios.class));
        } else {
            AlertDialog alert = new AlertDialog.Builder(activity)
                    .setTitle("PERMISSION REQUIRED")
                    .setMessage("We need read/write storage permission to fetch the videos and audios from storage")
                    .setNegativeButton("DENY", new ConvertedAudiosDenyListener(this))
                    .setPositiveButton("GRANT PERMISSION", new ConvertedAudiosGrantListener(this))
                    .create();
            // Attached before show() so that the tint applies to this showing.
            alert.setOnShowListener(new ConvertedAudiosColorListener(this, alert));
            alert.show();
        }
    }
}
