/*
 * Lists the device's music from the media store, filters it as the user types, and saves a chosen
 * clip as a ringtone, notification, alarm or music file that is then registered back in the media
 * store. onCreate binds the list view to musicItems, fills it through loadAllMusic, and then hands
 * search and item taps to helper classes that receive this activity. Saving starts in
 * startRingtoneCreation, which shows a blocking spinner and starts an AudioSaveThread worker.
 * makeRingtoneFilename, showFinalAlert and onFormatError then choose the output name, register the
 * result and report the outcome.
 */
package com.elrivel.videotoaudio;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.elrivel.videotoaudio.soundfile.AudioDecoder;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class AudioCutter extends AppCompatActivity {
    /**
     * Queries every media-store row flagged as music, in the default sort order, and appends one
     * AudioFile per row to both musicItems (the shown rows) and allMusicItems (the full set that
     * filterMusic searches). Each item's path receives the TITLE column and its title receives the
     * DATA column, so every reader of these items sees them that way. allMusicItems is not cleared
     * first, so each call appends the whole set again. A null cursor returns early without
     * notifying the adapter.
     */
    public void loadAllMusic(Context context) {
        filteredIndices = new int[1000000];
        musicAdapter.clearItems();
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        ContentResolver cr = context.getContentResolver();
        String selection = MediaStore.Audio.Media.IS_MUSIC + " != 0";
        String sortOrder = MediaStore.Audio.Media.DEFAULT_SORT_ORDER;
        int x = 0;
        int i = 0;
        // A null projection returns all columns, and each one is looked up by name on every row.
        Cursor cursor = cr.query(uri, null, selection, null, sortOrder);
        if (cursor == null) return;
        while (cursor.moveToNext()) {
            AudioFile audioFile = new AudioFile();
            String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
            String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
            String album = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM));
            long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
            long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
            String mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.MIME_TYPE));
            long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
            audioFile.setPath(title);
            audioFile.setAlbum(album);
            audioFile.setArtist(artist);
            audioFile.setDuration(duration);
            audioFile.setTitle(path);
            audioFile.setMediaId(id);
            audioFile.setFileSize(size);
            audioFile.setMimeType(mimeType);
            musicItems.add(audioFile);
            allMusicItems.add(audioFile);
            // x and i always advance together here, so after loading every shown row maps to the
            // same index in allMusicItems.
            filteredIndices[x] = i;
            i++;
            x++;
        }

        cursor.close();
        Log.d("SIZE", "SIZE: " + allMusicItems.size());
        musicAdapter.notifyDataSetChanged();
    }

    private List<AudioFile> musicItems = new ArrayList<AudioFile>();
    ArrayList<AudioFile> allMusicItems = new ArrayList<AudioFile>();
    private RecyclerView musicRecyclerView;
    private AudioListAdapter musicAdapter;

    /**
     * Maps each position in the shown list to that item's index in allMusicItems; loadAllMusic and
     * filterMusic each replace it with a new array.
     */
    int[] filteredIndices;

    EditText searchBox;

    private TextWatcher searchWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_cutter);

        // searchBox
        searchBox = findViewById(R.id.search);

        // list layout
        musicRecyclerView = findViewById(R.id.music_recy);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        musicRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is built over musicItems, so rows added to that list are what
        // notifyDataSetChanged displays.
        musicAdapter = new AudioListAdapter(this, musicItems);
        musicRecyclerView.setAdapter(musicAdapter);
        // Cache
        musicRecyclerView.setHasFixedSize(true);
        musicRecyclerView.setItemViewCacheSize(20);
        musicRecyclerView.setDrawingCacheEnabled(true);
        musicRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // Must come after the adapter is set, because loadAllMusic calls musicAdapter directly and
        // would throw on a null adapter.
        loadAllMusic(this);

        // Search music
        searchWatcher = new SearchTextWatcher(this);
        // Registered after the synchronous load, so the first text change already finds
        // allMusicItems filled.
        searchBox.addTextChangedListener(searchWatcher);

        // item click
        musicRecyclerView.addOnItemTouchListener(new MusicRecyclerTouchListener(getApplicationContext(), musicRecyclerView, new AudioCutterItemClickListener(this)));
    }


    /**
     * Shows a dialog that cannot be cancelled and closes only through its OKAY button. A non-null
     * exception marks a failure: it logs an error and sets result code 0, the value of
     * RESULT_CANCELED. A null exception is reported as success and leaves the result as it was.
     * The exception is only tested for null and is never logged.
     */
    void onFormatError(Exception exception, CharSequence message) {
        String title;
        if (exception != null) {
            Log.e("Ringdroid", "Error: " + message);
            title = "Failure";
            setResult(0, new Intent());
        } else {
            Log.v("Ringdroid", "Success: " + message);
            title = "Success";
        }
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton("OKAY", new CloseCutterClickListener(this)).setCancelable(false).show();
    }

    /**
     * Rebuilds musicItems from allMusicItems, keeping items whose toString starts with text,
     * ignoring case. Each string is cut to text's length before the contains test, so only a
     * prefix can match, and a string shorter than text becomes empty and fails for any non-empty
     * text. Example: text "ab" against "Abba" gives "Ab", then "ab", which matches; against "Cab"
     * it gives "Ca" and fails. Empty text keeps every item. filteredIndices[x] records each kept
     * row's index i in allMusicItems.
     */
    void filterMusic(String text) {
        filteredIndices = new int[1000000];
        musicAdapter.clearItems();
        int x = 0, i = 0;
        for (AudioFile item : allMusicItems) {
            String itemText = (item.toString()).length() >= text.length() ? (item.toString()).substring(0, (text.length())) : "";
            if (itemText.toLowerCase().contains(text.toLowerCase())) {
                musicItems.add(item);
                filteredIndices[x] = i;
                x++;
            }
            i++;
        }
        musicAdapter.notifyDataSetChanged();
    }

    /**
     * Formats a millisecond count as mm:ss, or as h:mm:ss once it reaches an hour. Leftover
     * milliseconds are dropped and hours are not zero-padded. Example: 3725000 ms is 3725 s, so 1
     * h, 2 min and 5 s, printed as "1:02:05"; 65000 ms prints as "01:05".
     */
    public static String formatTime(long miliSeconds) {
        String output = "";

        long totalSecs = miliSeconds / 1000;
        long seconds = totalSecs % 60;
        long minutes = (totalSecs / 60) % 60;
        long hours = totalSecs / 3600;

        String secondsText;
        String minutesText;
        if (seconds < 10) {
            secondsText = "0"+seconds;
        } else {
            secondsText = ""+seconds;
        }
        if (minutes < 10) {
            minutesText = "0"+minutes;
        } else {
            minutesText = ""+minutes;
        }
        String hoursText = ""+hours;
        if (hours > 0) {
            output = hoursText + ":" + minutesText + ":" + secondsText;
        } else {
            output = minutesText + ":" + secondsText;
        }

        return output;
    }

    ProgressDialog progressDialog;
    File sourceFile;

    /**
     * Monotonic milliseconds derived from System.nanoTime, usable only for measuring intervals and
     * not as a wall-clock time.
     */
    final long nowMillis() {
        return System.nanoTime() / 1000000;
    }

    int startMarker, endMarker;
    int samplesPerFrame;
    int sampleRate;

    /**
     * Shows a spinner that the user cannot dismiss, then passes the title, the start and end
     * values and their duration to an AudioSaveThread. ringtoneType must be set before this call,
     * because the dialog title reads it.
     */
    private void startRingtoneCreation(CharSequence title, long end, long start) {
        double startTime = start;
        double endTime = end;
        // Adding 0.5 before the cast rounds to the nearest whole number. Because start and end
        // arrive as whole longs, the result equals end minus start; for example, start 12 and end
        // 40 give 28.
        int duration = (int) (endTime - startTime + 0.5);
        Log.d("Duration", "" + duration);


        // Create an indeterminate progress dialog
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle("Creating " + this.ringtoneType);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();



        AudioSaveThread worker = new AudioSaveThread(this, title, start, end, duration);
        worker.start();
    }

    AudioDecoder soundSamples;
    String ringtoneType;
    /**
     * Returns an output path that does not yet exist under external storage, in a subfolder chosen
     * by ringtoneType, with unknown types falling back to the music folder. ringtoneType must not
     * be null, since a switch on a null String throws NullPointerException. extension is appended
     * exactly as given, so it must include its leading dot. Returns null only when all 100
     * candidate names already open.
     */
    String makeRingtoneFilename(CharSequence title, String extension) {
        String subdir;
        String path = Environment.getExternalStorageDirectory().getPath();
        if (!path.endsWith("/")) {
            path = path + "/";
        }
        switch (this.ringtoneType) {
            case "Ringtone":
                subdir = "media/audio/ringtones/";
                break;
            case "Notification":
                subdir = "media/audio/notifications/";
                break;
            case "Alarm":
                subdir = "media/audio/alarms/";
                break;
            case "Music":
            default:
                subdir = "media/audio/music/";
                break;
        }
        String subdirPath = path + subdir;
        File dirObj = new File(subdirPath);
        // mkdirs returns false when the folder already exists, so success is checked with
        // isDirectory instead of its return value.
        dirObj.mkdirs();
        // Without the subfolder the file goes to the storage root
        if (dirObj.isDirectory()) {
            path = subdirPath;
        }
        // Keep only the letters and digits of the title
        String result = "";
        // Example: the title "My Song #1" becomes "MySong1".
        for (int i = 0; i < title.length(); i++) {
            if (Character.isLetterOrDigit(title.charAt(i))) {
                result = result + title.charAt(i);
            }
        }
        // Use the first name that does not exist yet
        for (int i2 = 0; i2 < 100; i2++) {
            String fileName;
            // Candidates run MySong.mp3, MySong1.mp3, MySong2.mp3 and so on, up to the suffix 99.
            if (i2 > 0) {
                fileName = path + result + i2 + extension;
            } else {
                fileName = path + result + extension;
            }
            try {
                // Opening for read serves as the existence probe: any failure, whether the file is
                // missing or unreadable, counts the name as free and returns it.
                RandomAccessFile f = new RandomAccessFile(new File(fileName), "r");
                f.close();
            } catch (Exception e) {
                return fileName;
            }
        }
        return null;
    }

    /**
     * Rejects outputs of 512 bytes or less by deleting them and showing a failure dialog.
     * File.length returns 0 for a missing file, so an absent output also takes this path.
     * Otherwise the file goes into the media store with its size, duration, a MIME type chosen by
     * extension and the app name as artist. Its is_* flags have exactly one true when ringtoneType
     * is one of the four known types.
     */
    void showFinalAlert(CharSequence title, String outputPath, int duration) {
        File outFile = new File(outputPath);
        long fileSize = outFile.length();
        if (fileSize <= 512) {
            outFile.delete();
            new AlertDialog.Builder(this)
                    .setTitle("Failure")
                    .setMessage("Too small to make as ringtone")
                    .setPositiveButton("OKAY", null)
                    .setCancelable(false)
                    .show();
            return;
        }

        String mimeType;
        if (outputPath.endsWith(".m4a")) {
            mimeType = "audio/mp4a-latm";
        } else if (outputPath.endsWith(".wav")) {
            mimeType = "audio/wav";
        } else {
            mimeType = "audio/mpeg";
        }
        String artist = "" + getResources().getText(R.string.app_name);
        ContentValues values = new ContentValues();
        values.put("_data", outputPath);
        values.put("title", title.toString());
        values.put("_size", fileSize);
        values.put("mime_type", mimeType);
        values.put("artist", artist);
        values.put("duration", duration);
        values.put("is_ringtone", Boolean.valueOf(this.ringtoneType.equals("Ringtone")));
        values.put("is_notification", Boolean.valueOf(this.ringtoneType.equals("Notification")));
        values.put("is_alarm", Boolean.valueOf(this.ringtoneType.equals("Alarm")));
        values.put("is_music", Boolean.valueOf(this.ringtoneType.equals("Music")));

        // Chooses the internal or the external audio table according to where outputPath lies.
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(outputPath);
        Uri newUri = getContentResolver().insert(uri, values);
        // -1 is the value of RESULT_OK. The Intent carries the new media-store URI, which is null
        // if the insert returned none.
        setResult(-1, new Intent().setData(newUri));
        Toast.makeText(this, "Successfully created the " + ringtoneType, Toast.LENGTH_LONG).show();
    }

    long mLoadingLastUpdateTime;
    Thread saveThread;
    String mSoundFilePath;
    String mAlbum;
    String mArtist;

    /**
     * Built during construction of the activity, before onCreate runs.
     */
    final Handler uiHandler = new PlaybackHandler(this);

    // Converts a time in seconds to a frame count of the sound file
    public int secondsToFrames(double time) {
        // Overwrites the fields sampleRate and samplesPerFrame on every call.
        sampleRate = soundSamples.getSampleRate();
        samplesPerFrame = soundSamples.getSamplesPerFrame();
        // Example: 2.0 s at 44100 Hz with 1024 samples per frame gives 86.13 frames, and adding
        // 0.5 before truncating rounds that to 86. soundSamples must be loaded before any call.
        double frames = 1.0 * time * sampleRate / samplesPerFrame;
        return (int) (0.5 + frames);
    }



    long mPlayStartMsec;

    boolean keepLoading;
    MediaPlayer mediaPlayer;
    Timer mTimer;
    int mPlayStartOffset;

    DurationCalculator mWaveformView;

    String mFilename;

    int mStartPos;
    int endOffset;

    boolean mEndVisible;

    String songTitle;
    String songPath;
    long songDuration;
    String sourcePath;
    long lastProgressUpdateMs;
    boolean closeAfterLoad;
    String errorMessage;
    int playbackPercent;
    int pausePercent;
}
