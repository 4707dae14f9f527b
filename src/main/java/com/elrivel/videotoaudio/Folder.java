/*
 * Screen listing video entries in a RecyclerView backed by videoItems. onCreate attaches a
 * VideoListAdapter, starts a FolderScanTask with this activity and routes taps to a
 * FolderItemClickListener. queryVideos reads video rows from the media store into AudioFile
 * objects, and populateVideos rebuilds the list from the parallel paths and videoCounts fields.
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
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Video list screen. populateVideos reads paths and videoCounts, so both must be filled before it
 * runs.
 */
public class Folder extends AppCompatActivity {
    ArrayList<String> titles = new ArrayList<>();
    List<String> displayNames = new ArrayList<>();
    ArrayList<String> paths = new ArrayList<>();
    /**
     * videoCounts[i] pairs with paths.get(i). With 1000 slots, paths must stay within 1000 entries.
     */
    int videoCounts[] = new int[1000];
    /**
     * Shared with the adapter created in onCreate; populateVideos appends to it and then notifies
     * the adapter.
     */
    private List<AudioFile> videoItems = new ArrayList<>();
    private RecyclerView recyclerView;
    private VideoListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder);
        recyclerView = findViewById(R.id.reccard);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new VideoListAdapter(this, videoItems);
        recyclerView.setAdapter(adapter);
        FolderScanTask scanTask = new FolderScanTask(this);
        scanTask.execute();
        recyclerView.addOnItemTouchListener(new FolderRecyclerTouchListener(getApplicationContext(), recyclerView,
                new FolderItemClickListener(this)));
    }

    // Queries all videos from the media store
    public ArrayList<AudioFile> queryVideos(Context context) {

        // A null cursor, which query can return, yields an empty list.
        ArrayList<AudioFile> videos = new ArrayList<>();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

        String[] projection = new String[] {
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.SIZE
        };

        // Rows come in descending TITLE order, e.g. a title starting with "Z" before one starting
        // with "A".
        String sortOrder = MediaStore.Video.Media.TITLE+" DESC";
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, sortOrder);

        if(cursor != null) {
            cursor.getCount();

            while(cursor.moveToNext()) {
                AudioFile vi = new AudioFile();
                // path receives DISPLAY_NAME and title receives the DATA column, which holds the
                // file location; readers of these items must expect that pairing.
                vi.setPath(cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)));
                vi.setMediaId(cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID)));
                vi.setTitle(cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA)));
                videos.add(vi);
            }
            // Closing releases the cursor's database resources once every row has been read.
            cursor.close();
        }


        return videos;
    }

    //function to bind videos
    void populateVideos() {
        adapter.clearItems();
        // Entry i pairs paths.get(i) with videoCounts[i]; e.g. paths ["DCIM","Movies"] with counts
        // 3 and 5 give items (DCIM, 3) and (Movies, 5).
        for (int i = 0; i < paths.size(); i++) {
            Log.v("Path", paths.get(i));
            AudioFile vi = new AudioFile();
            vi.setPath(paths.get(i));
            vi.setVideoCount(videoCounts[i]);
            videoItems.add(vi);
        }
        adapter.notifyDataSetChanged();
    }
}
