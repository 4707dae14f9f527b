/*
 * The DENY button of the rating screen's permission dialog. It finishes MainActivity rather than
 * only closing the dialog.
 */
package com.elrivel.videotoaudio;

import android.content.DialogInterface;

class RatePermissionDenyListener implements DialogInterface.OnClickListener {
    final RateOrPermissionClickListener parent;

    RatePermissionDenyListener(RateOrPermissionClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.finish();
    }
}
