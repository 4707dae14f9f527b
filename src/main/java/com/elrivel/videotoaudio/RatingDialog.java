/*
 * Dialog that shows the rating layout without a title and wires its rating bar and two buttons.
 * Both buttons finish mainActivity, and a rating change goes to RatingChangeListener, which uses
 * mainActivity for preferences, toasts and the store intent.
 */
package com.elrivel.videotoaudio;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.RatingBar;

public class RatingDialog extends Dialog {

    final Activity mainActivity;
    private RatingBar ratingBar;
    private Button disButton;
    public Activity hostActivity;
    private Button notNowButton;

    public RatingDialog(Activity context,Activity hostActivity) {
        // The dialog window belongs to hostActivity, while the listeners act on mainActivity;
        // ShowDialogRunnable passes the cutter for both.
        super(hostActivity);
        this.mainActivity = context;
        this.hostActivity = hostActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.rating_dialog);

        ratingBar = findViewById(R.id.ratingBar);
        notNowButton = findViewById(R.id.notnow);
        disButton = findViewById(R.id.dis);

        notNowButton.setOnClickListener(new NotNowClickListener(this));

        disButton.setOnClickListener(new RatingExitClickListener(this));

        // Logs the starting rating; the change listener is attached after this, so only later
        // changes reach it.
        Log.d("Rating", ratingBar.getRating() + "");
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
    }
}
