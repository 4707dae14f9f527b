/*
 * Handles a rating change in RatingDialog. Both branches store status true in the
 * MainActivity.prefsName preferences, dismiss the dialog and show a thank-you toast. Ratings above
 * 4 also open the app's store page through a view intent.
 */
package com.elrivel.videotoaudio;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.RatingBar;
import android.widget.Toast;

class RatingChangeListener implements RatingBar.OnRatingBarChangeListener{

    final RatingDialog dialog;

    RatingChangeListener(RatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // A rating of 4 or lower only thanks the user; anything higher, such as 5, goes on to the
        // store page. fromUser is not checked, so a rating set from code also lands here.
        if (rating <= 4) {
            SharedPreferences prefs = dialog.mainActivity.getSharedPreferences(MainActivity.prefsName, Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean("status", true);
            // commit writes synchronously, so the flag is saved before the dialog is dismissed.
            edit.commit();
            dialog.dismiss();
            Toast.makeText(dialog.mainActivity, "Thank you for the rating. We will improve our application", Toast.LENGTH_SHORT).show();
        } else {
            SharedPreferences prefs = dialog.mainActivity.getSharedPreferences(MainActivity.prefsName, Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean("status", true);
            edit.commit();
            dialog.dismiss();
            Toast.makeText(dialog.mainActivity, "We are glad that you liked our application. Please do rate it in playstore", Toast.LENGTH_LONG).show();
            // ACTION_VIEW with a web address lets the system choose which app opens the store
            // page.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.elrivel.videotoaudio"));
            dialog.mainActivity.startActivity(browserIntent);
        }
    }
}
