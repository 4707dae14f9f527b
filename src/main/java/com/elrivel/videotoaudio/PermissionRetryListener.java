/*
 * Dialog click handler that asks again for the permissions listed in the activity's permissions
 * field with its permissionRequestCode, so the answer comes back to that activity's permission
 * result callback under the same code.
 */
package com.elrivel.videotoaudio;

import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

class PermissionRetryListener implements DialogInterface.OnClickListener{

    final AudioCutterClickListener listener;

    PermissionRetryListener(AudioCutterClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(listener.activity,
                listener.activity.permissions,
                listener.activity.permissionRequestCode);
    }
}
