/*
 * The DENY button of the dialog shown by StorageAccessClickListener. It finishes MainActivity
 * rather than only closing the dialog.
 */
package com.elrivel.videotoaudio;

import android.content.DialogInterface;

class PermissionDenyListener implements DialogInterface.OnClickListener {
    final StorageAccessClickListener parent;

    PermissionDenyListener(StorageAccessClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.finish();
    }
}
