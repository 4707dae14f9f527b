/*
 * The NOT NOW button of the rating dialog. It does nothing itself; the dialog closes as usual.
 */
package com.elrivel.videotoaudio;

import android.content.DialogInterface;

class NotNowListener implements DialogInterface.OnClickListener {
    final RateOrPermissionClickListener parent;

    NotNowListener(RateOrPermissionClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
