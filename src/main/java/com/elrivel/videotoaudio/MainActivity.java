/*
 * Home screen: onCreate asks for read and write storage permission on API 23 and above, then gives
 * each of the four layout sections its own click listener holding this activity.
 * onRequestPermissionsResult records a grant in permissionGranted or shows a dialog offering DENY
 * or GRANT PERMISSION. A back press reads the "status" flag from the "stt" preferences to choose
 * between finishing and showing RatingDialog.
 */
package com.elrivel.videotoaudio;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.RelativeLayout;

public class MainActivity extends AppCompatActivity {

    private RelativeLayout videoToAudioLayout;
    private RelativeLayout convertedAudiosLayout;
    private RelativeLayout audioConverterLayout;
    private RelativeLayout videoCutterLayout;
    int permissionRequestCode = 1;
    /**
     * Stays false on devices below API 23, where no request is made; only
     * onRequestPermissionsResult sets it true.
     */
    boolean permissionGranted = false;
    String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Name of the preferences file holding the "status" flag read on back press.
     */
    static final String prefsName = "stt";
    @Override
    public void onBackPressed() {
        SharedPreferences p = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        boolean status = p.getBoolean("status", false);
        // A missing flag reads as false, so the rating dialog shows until "status" is stored as
        // true.
        if(status) {
            finish();
        }
        else {
            RatingDialog dialog = new RatingDialog(this, this);
            dialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, for READ_EXTERNAL_STORAGE, is checked; e.g. [GRANTED, DENIED]
        // sets permissionGranted, while an empty array from a cancelled request shows the dialog.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionGranted = true;
        } else {
            AlertDialog permissionDialog = new AlertDialog.Builder(MainActivity.this)
                    .setTitle("PERMISSION REQUIRED")
                    .setMessage("We need read/write storage permission to fetch the videos and audios from storage")
                    .setNegativeButton("DENY", new ExitAppListener(this))
                    .setPositiveButton("GRANT PERMISSION", new PermissionRequestListener(this))
                    .create();

            // Button colors are applied on show, once the dialog's buttons exist.
            permissionDialog.setOnShowListener(new AlertButtonColorListener(this, permissionDialog));

            permissionDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runtime permission requests apply from API 23; older versions grant these permissions at
        // install.
        if(Build.VERSION.SDK_INT >= 23) {
            ActivityCompat.requestPermissions(this, permissions, permissionRequestCode);
        }
        videoToAudioLayout = findViewById(R.id.vtoa);
        convertedAudiosLayout = findViewById(R.id.ca);
        audioConverterLayout = findViewById(R.id.ac);
        videoCutterLayout = findViewById(R.id.vc);
        videoToAudioLayout.setOnClickListener(new StorageAccessClickListener(this));
        videoCutterLayout.setOnClickListener(new RateOrPermissionClickListener(this));
        convertedAudiosLayout.setOnClickListener(new ConvertedAudiosClickListener(this));
        audioConverterLayout.setOnClickListener(new AudioCutterClickListener(this));
    }


}
