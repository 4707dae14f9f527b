/*
 * The GRANT PERMISSION button of the ConvertedAudios dialog. It requests MainActivity.permissions
 * again with MainActivity's request code, so the result is delivered to MainActivity's
 * permission-result callback.
 */
package com.elrivel.videotoaudio;

import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

class ConvertedAudiosGrantListener implements DialogInterface.OnClickListener {
    final ConvertedAudiosClickListener parent;

    ConvertedAudiosGrantListener(ConvertedAudiosClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(
                parent.activity,
                parent.activity.permissions,
                parent.activity.permissionRequestCode
        );
    }
}
