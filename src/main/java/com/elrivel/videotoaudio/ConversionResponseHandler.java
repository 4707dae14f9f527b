/*
 * Object passed along with the ffmpeg command in Convert.convertVideo; its methods drive the
 * Convert screen's dialogs through fields they write on that activity. c() creates and shows a
 * progress dialog and stores it in Convert.progressDialog. a(String), c(String) and d() each
 * dismiss that same dialog, so c() has to run before any of them. a(String) goes on to build the
 * success dialog and the object in Convert.interstitialAd, while c(String) builds the retry
 * dialog.
 */
package com.elrivel.videotoaudio;

import android.app.ProgressDialog;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.google.android.gms.ads.d_2;

class ConversionResponseHandler implements com.github.hiteshsondhi88.libffmpeg.g {

    final Convert convertActivity;
    /**
     * Full output file path given to ffmpeg; PlaySongClickListener saves it into the list of
     * converted files.
     */
    final String outputPath;

    ConversionResponseHandler(Convert convert, String outputPath) {
        convertActivity = convert;
        this.outputPath = outputPath;
    }


    @Override
    public void c() {
        // Stored on the activity so the other callbacks here dismiss this exact dialog; each new
        // run replaces it.
        convertActivity.progressDialog = new ProgressDialog(convertActivity, R.style.ProgressBarTheme);
        convertActivity.progressDialog.setTitle("Converting Video to Audio, Please wait.....");
        convertActivity.progressDialog.show();

    }

    @Override
    public void b(String s) {
        Log.d("progress", s);
    }

    @Override
    public void a(String s) {
        Log.d("success",s);
        convertActivity.progressDialog.dismiss();

        // A new object is made on every success and replaces the previous one, so
        // Convert.showInterstitialAd acts on the latest.
        convertActivity.interstitialAd = new com.google.android.gms.ads.k(convertActivity);

        convertActivity.interstitialAd.a(convertActivity.getString(R.string.interstitial_full_screen));

        d_2 adRequest = new com.google.android.gms.ads.f()
                .a();

        convertActivity.interstitialAd.a(adRequest);

        // InterstitialAdListener calls back into Convert.showInterstitialAd, which reads the field
        // set just above.
        convertActivity.interstitialAd.a(new InterstitialAdListener(this));

        // OKAY is the negative button and finishes Convert; PLAY SONG is the positive one and
        // records the output before opening ConvertedAudios.
        AlertDialog successDialog = new AlertDialog.Builder(convertActivity)
                .setTitle("Conversion was successful")
                .setNegativeButton("OKAY", new OkayClickListener(this))
                .setPositiveButton("PLAY SONG", new PlaySongClickListener(this))
                .create();

        successDialog.setOnShowListener(new SuccessDialogShowListener(this, successDialog));

        successDialog.show();


    }

    @Override
    public void c(String s) {
        Log.d("fail",s);
        convertActivity.progressDialog.dismiss();
        // RETRY reruns convertVideo with the screen's current values; CANCEL only closes the
        // dialog.
        AlertDialog failDialog = new AlertDialog.Builder(convertActivity)
                .setTitle("Conversion was unsuccessful")
                .setNegativeButton("RETRY", new RetryClickListener(this))
                .setPositiveButton("CANCEL", new CancelClickListener(this))
                .create();
        failDialog.setOnShowListener(new FailDialogShowListener(this, failDialog));

        failDialog.show();


    }

    @Override
    public void d() {
        Log.d("finish","d");
        convertActivity.progressDialog.dismiss();


    }
}
