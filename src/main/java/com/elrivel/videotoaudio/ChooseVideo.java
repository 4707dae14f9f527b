/*
 * Lists the videos whose stored path contains a folder path passed in the launching intent, and
 * narrows that list as the user types. loadVideos runs one media-store query that fills four
 * parallel arrays and the shown videoItems. filterVideos later rebuilds videoItems only from those
 * arrays, so after loading the arrays are the source of every row. Taps and text changes go to
 * listener classes that receive this activity.
 */
package com.elrivel.videotoaudio;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class ChooseVideo extends AppCompatActivity {

    /**
     * Backs the AlbumAdapter; rows added here appear after notifyDataSetChanged.
     */
    private List<AudioFile> videoItems = new ArrayList<AudioFile>();

    String[] displayNames;
    long[] videoIds;
    String[] dataPaths;
    private long[] durations;

    EditText searchBox;
    private TextWatcher searchWatcher;

    /**
     * Maps each shown row to its index in the parallel arrays; only filterVideos sets it.
     */
    int[] filteredIndices;

    /**
     * The LIKE pattern %folderPath% matches any stored path that contains folderPath anywhere. A
     * sibling folder whose name extends folderPath therefore matches too, and any % or _ inside
     * folderPath acts as a wildcard. Rows arrive sorted by title, descending. videoItems is not
     * cleared first, so a second call appends to it.
     */
    public void loadVideos(Context context, String folderPath) {
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

        String[] selectionArgs = {
                "%" + folderPath + "%"
        };

        String[] projection = {
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DURATION
        };

        String sortOrder = MediaStore.Video.Media.TITLE + " DESC";

        Cursor cursor;
        cursor = context.getContentResolver().query(
                uri,
                projection,
                MediaStore.Video.Media.DATA + " like?",
                selectionArgs,
                sortOrder
        );

        // The four arrays are parallel. Index n in each holds the nth row, in the same order as
        // videoItems. A null cursor leaves them empty.
        int rows = cursor != null ? cursor.getCount() : 0;
        displayNames = new String[rows];
        dataPaths = new String[rows];
        videoIds = new long[rows];
        durations = new long[rows];

        if (cursor != null) {
            int total = cursor.getCount();
            int count = 0;
            while(cursor.moveToNext()) {
                dataPaths[count] = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                videoIds[count] = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                durations[count] = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                displayNames[count] = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));

                AudioFile audioFile = new AudioFile();
                // The item's path holds the display name and its title holds the file path, the
                // same layout that filterVideos builds.
                audioFile.setPath(cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)));
                audioFile.setTitle(cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA)));
                audioFile.setMediaId(cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID)));
                audioFile.setDuration(cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION)));

                videoItems.add(audioFile);

                count++;
            }
            cursor.close();
        }
        videoAdapter.notifyDataSetChanged();
    }

    private RecyclerView videoRecycler;

    private AlbumAdapter videoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_video);

        // searchBox
        searchBox = findViewById(R.id.search);

        // album layout
        videoRecycler = findViewById(R.id.video_recy);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        videoRecycler.setLayoutManager(linearLayoutManager);
        videoAdapter= new AlbumAdapter(this, videoItems);
        videoRecycler.setAdapter(videoAdapter);

        // Cache
        videoRecycler.setHasFixedSize(true);
        videoRecycler.setItemViewCacheSize(20);
        videoRecycler.setDrawingCacheEnabled(true);
        videoRecycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // album data
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras with a "path" string. With no extras, getExtras
        // returns null and this line throws.
        String folderPath = extras.getString("path");
        loadVideos(this, folderPath);

        // Search music
        searchWatcher = new VideoSearchWatcher(this);
        searchBox.addTextChangedListener(searchWatcher);

        // item click
        videoRecycler.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), videoRecycler, new VideoItemClickListener(this)));
    }

    /**
     * Rebuilds videoItems from the parallel arrays. Empty text keeps every video in loaded order;
     * otherwise only display names that start with text, ignoring case, are kept. For example,
     * "ho" keeps "Holiday.mp4" but not "Photo.mp4". filteredIndices has room for 10000 matches and
     * maps each shown row to its array index.
     */
    public void filterVideos(String text) {
        videoAdapter.clearItems();
        filteredIndices = new int[10000];
        int x = 0;
        int index = 0;
        for (String item : displayNames) {
            if (!text.equals("")) {
                if (item.toLowerCase().startsWith(text.toLowerCase())) {
                    AudioFile audioFile = new AudioFile();
                    audioFile.setPath(displayNames[index]);
                    audioFile.setTitle(dataPaths[index]);
                    audioFile.setMediaId(videoIds[index]);
                    audioFile.setDuration(durations[index]);
                    videoItems.add(audioFile);
                    filteredIndices[x] = index;
                    x++;
                }
            } else {
                AudioFile audioFile = new AudioFile();
                audioFile.setPath(displayNames[index]);
                audioFile.setTitle(dataPaths[index]);
                audioFile.setMediaId(videoIds[index]);
                audioFile.setDuration(durations[index]);
                videoItems.add(audioFile);
                filteredIndices[x] = index;
                x++;
            }
            index++;
        }
        videoAdapter.notifyDataSetChanged();
    }
}
