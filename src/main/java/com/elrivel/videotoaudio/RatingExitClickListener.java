/*
 * Click handler for the rating dialog's dis button that finishes mainActivity without dismissing
 * the dialog itself.
 */
package com.elrivel.videotoaudio;

import android.view.View;

class RatingExitClickListener implements View.OnClickListener {

    final RatingDialog dialog;

    RatingExitClickListener(RatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.mainActivity.finish();
    }
}
