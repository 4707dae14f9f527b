/*
 * Click handler for the rating dialog's not-now button that finishes the dialog's mainActivity,
 * not only the dialog.
 */
package com.elrivel.videotoaudio;

import android.view.View;

class NotNowClickListener implements View.OnClickListener {
    final RatingDialog dialog;
    NotNowClickListener(RatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.mainActivity.finish();
    }
}
