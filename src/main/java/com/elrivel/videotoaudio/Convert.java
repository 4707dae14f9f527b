/*
 * Screen that turns one chosen video into an audio file with ffmpeg. onCreate reads the video's
 * "name" and "path" extras, fills the folder spinner and wires listeners; the format listeners
 * write outputExtension and the five format flags. convertVideo joins the external-storage root,
 * selectedFolder, the name field and outputExtension into the output path, then hands the command
 * with a ConversionResponseHandler to a(...) on the object from libffmpeg d.a(this). That handler
 * later writes progressDialog and interstitialAd back onto this activity, and its retry button
 * calls convertVideo again.
 */
package com.elrivel.videotoaudio;

import android.app.ProgressDialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Convert extends AppCompatActivity {

    ImageView playPauseView;
    VideoView videoView;
    private String videoPath;
    TextView mp3Text;
    TextView m4aText;
    TextView wavText;
    TextView accText;
    TextView wmaText;
    EditText nameEdit;
    private Spinner folderSpinner;
    private Button convertButton;
    /**
     * Created and shown by ConversionResponseHandler.c() and dismissed by its other callbacks;
     * null until a run starts.
     */
    ProgressDialog progressDialog;
    private List<String> unusedFolders = new ArrayList<String>();
    private List<String> folderNames = new ArrayList<String>();
    /**
     * Empty until a format is tapped, so a conversion before any choice names the output with no
     * extension.
     */
    String outputExtension = "";
    /**
     * Compared in convertVideo with "Root directory", the first spinner entry; any other value is
     * used as a folder name under the storage root.
     */
    String selectedFolder = "";
    /**
     * The Mp3 and M4a listeners each set their own flag and clear the other four, leaving at most
     * one true after such a tap.
     */
    boolean mp3Selected = false;
    boolean m4aSelected = false;
    boolean wavSelected = false;
    boolean wmaSelected = false;
    boolean accSelected = false;

    /**
     * Assigned by ConversionResponseHandler.a(String) after a successful run; null before that.
     */
    com.google.android.gms.ads.k interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_convert);
        try {
            // Passes a FfmpegLoadHandler for this activity to a(...) on the object from d.a(this);
            // any exception is only printed, so the screen still opens.
            com.github.hiteshsondhi88.libffmpeg.d.a(this).a(new FfmpegLoadHandler(this));
        } catch (com.github.hiteshsondhi88.libffmpeg.a.b e) {
            // Handle if FFmpeg is not supported by device
            e.printStackTrace();
        }   catch (Exception e) {
            e.printStackTrace();
        }

        // Folder choices for the spinner: the root plus every top-level directory
        folderNames.add("Root directory");

        // Only directories directly under external storage are offered. Plain files are skipped
        // and nested folders are not walked; storage that cannot be listed offers the root alone.
        File[] files = Environment.getExternalStorageDirectory().listFiles();
        for(File f : files != null ? files : new File[0]) {
            if(f.isDirectory()) {

                String dirName = f.getName();
                folderNames.add(dirName);

            }
        }

        videoView = findViewById(R.id.play_video);
        folderSpinner = findViewById(R.id.folder_spinner);
        nameEdit = findViewById(R.id.name);
        convertButton = findViewById(R.id.convert);
        playPauseView = findViewById(R.id.play_pause);
        mp3Text = findViewById(R.id.mp3);
        m4aText = findViewById(R.id.m4a);
        wmaText = findViewById(R.id.wma);
        accText = findViewById(R.id.acc);
        wavText = findViewById(R.id.wav);

        mp3Text.setOnClickListener(new Mp3ClickListener(this));
        m4aText.setOnClickListener(new M4aClickListener(this));
        wmaText.setOnClickListener(new WmaFormatClickListener(this));
        accText.setOnClickListener(new AccFormatClickListener(this));
        wavText.setOnClickListener(new WavFormatClickListener(this));

        // Both extras must be present, since a null from getExtras() or getString("name") would
        // throw here. The default output name strips only the last extension: "clip.final.mp4"
        // gives pos 10 and "clip.final", while "clip" gives pos -1 and stays "clip".
        String video_title = getIntent().getExtras().getString("name").toString();
        int pos = video_title.lastIndexOf(".");
        String outputname = pos >= 0 ? video_title.substring(0,pos) : video_title;
        nameEdit.setText(outputname);
        videoPath = getIntent().getExtras().getString("path");

        folderSpinner.getBackground().setColorFilter(getResources().getColor(R.color.accent), PorterDuff.Mode.SRC_ATOP);

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, folderNames);

        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        folderSpinner.setAdapter(dataAdapter);

        folderSpinner.setOnItemSelectedListener(new LocationSpinnerListener(this));

        // Reads "path" again from the extras; it is the same value kept in videoPath.
        videoView.setVideoPath(getIntent().getExtras().getString("path"));
        playPauseView.setOnClickListener(new PlayPauseClickListener(this));

        convertButton.setOnClickListener(new ConvertClickListener(this));
    }

    @Override
    public void onBackPressed() {

        // YES is the negative button and finishes the screen; NO is positive and only closes the
        // dialog.
        AlertDialog exitDialog = new AlertDialog.Builder(Convert.this)
                .setTitle("Are you sure you want to quit")
                .setNegativeButton("YES", new ExitClickListener(this))
                .setPositiveButton("NO", new NoClickListener(this))
                .create();

        // Button colors are set on show because the AlertDialog's buttons exist only once it is
        // shown.
        exitDialog.setOnShowListener(new ExitDialogShowListener(this, exitDialog));

        exitDialog.show();

    }

    final void showInterstitialAd()
    {
        // Calls b() only when a() returns true; interstitialAd must already be set, which happens
        // after a successful run.
        if (interstitialAd.a())
            interstitialAd.b();
    }

    /**
     * Builds the output path from the current field values on each call, so RetryClickListener's
     * rerun picks up any edits made since the failed attempt.
     */
    public void convertVideo() {

        try {

            String file_location_and_name = "";
            // This literal must match the first entry added to folderNames in onCreate. Example:
            // folder "Music", name "song", extension ".mp3" gives <storage root>/Music/song.mp3,
            // while choosing the root gives <storage root>/song.mp3.
            if(selectedFolder.equals("Root directory")) {
                file_location_and_name = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + nameEdit.getText().toString() + outputExtension;
            }
            else {
                file_location_and_name = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + selectedFolder + "/" + nameEdit.getText().toString() + outputExtension;
            }
            // "-y" lets ffmpeg overwrite an existing file of that name; "-vn" leaves the video
            // stream out, so the file holds audio only. The output format follows the file
            // extension.
            String[] cmd = {"-y", "-i", videoPath, "-vn", file_location_and_name };

            // The handler keeps the full path so a later PLAY SONG tap can save it. Exceptions
            // here are only printed, so no dialog appears for them.
            com.github.hiteshsondhi88.libffmpeg.d.a(this).a(cmd, new ConversionResponseHandler(this, file_location_and_name));
        } catch (Exception e) {
            // Handle if there is any problem with executing binary
            e.printStackTrace();
        }

    }

}
