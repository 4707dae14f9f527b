/*
 * Dialog button handler that requests the permissions in MainActivity.permissions with
 * MainActivity's request code, so the answer arrives in MainActivity's permission callback.
 */
package com.elrivel.videotoaudio;

import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

class PermissionRequestListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    PermissionRequestListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(activity, activity.permissions, activity.permissionRequestCode);
    }
}
