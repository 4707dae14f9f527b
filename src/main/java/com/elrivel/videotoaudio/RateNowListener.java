/*
 * Sends a view intent for the app's store page through the activity held by the
 * RateOrPermissionClickListener it was built with.
 */
package com.elrivel.videotoaudio;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * RATE NOW opens the app's store page.
 */
class RateNowListener implements DialogInterface.OnClickListener {
    final RateOrPermissionClickListener parent;

    RateNowListener(RateOrPermissionClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The intent names no component, so the system picks an installed app that handles the
        // link.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.elrivel.videotoaudio"));
        parent.activity.startActivity(browserIntent);
    }
}
