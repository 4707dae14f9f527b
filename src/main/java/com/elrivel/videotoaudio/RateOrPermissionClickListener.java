package com.elrivel.videotoaudio;

import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * With permission granted, asks the user for a rating: NOT NOW does nothing and RATE NOW goes to
 * RateNowListener. Without permission, it shows the same storage permission dialog as the other
 * MainActivity buttons, where DENY finishes the activity and GRANT PERMISSION requests the
 * permissions again. Each dialog has its own show listener that tints its buttons.
 */
class RateOrPermissionClickListener implements View.OnClickListener {
    final MainActivity activity;

    RateOrPermissionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The rating prompt appears only after permission is granted; until then every tap shows
        // the permission dialog instead.
        if (activity.permissionGranted) {
            AlertDialog alert = new AlertDialog.Builder(activity)
                    .setTitle("Under Development")
                    .setMessage("Please support our development by providing a good rating and review in playstore :)")
                    .setNegativeButton("NOT NOW", new NotNowListener(this))
                    .setPositiveButton("RATE NOW", new RateNowListener(this))
                    .create();
            // Attached before show() so that the tint covers this showing.
            alert.setOnShowListener(new RateDialogColorListener(this, alert));
            alert.show();
        }else{
            AlertDialog alert = new AlertDialog.Builder(activity)
                    .setTitle("PERMISSION REQUIRED")
                    .setMessage("We need read/write storage permission to fetch the videos and audios from storage")
                    .setNegativeButton("DENY", new RatePermissionDenyListener(this))
                    .setPositiveButton("GRANT PERMISSION", new RatePermissionGrantListener(this))
                    .create();
            // Also attached before show(), for the same reason.
            alert.setOnShowListener(new RatePermissionColorListener(this, alert));
            alert.show();
        }

    }
}
