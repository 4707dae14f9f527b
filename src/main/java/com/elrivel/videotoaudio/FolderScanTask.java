package com.elrivel.videotoaudio;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * Groups the queried files by parent directory into folder.paths with per-directory counts in
 * folder.videoCounts, then calls populateVideos on the UI thread.
 */
class FolderScanTask extends AsyncTask<Void, Void, Void> {
    final Folder folder;

    FolderScanTask(Folder folder) {
        this.folder = folder;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            // A throw here skips the rest and leaves the lists as they were, and populateVideos
            // still runs. This happens on an empty result at get(0) or a title with no slash.
            ArrayList<AudioFile> allfiles = folder.queryVideos(folder);
            HashSet<String> paths = new HashSet<>();
            Log.d("Root", Environment.getExternalStorageDirectory().getPath());
            int index = allfiles.get(0).getTitle().lastIndexOf("/");
            // The directory is the text before the last slash, so "/sdcard/Movies/a.mp4" gives
            // "/sdcard/Movies".
            String firstFolder = allfiles.get(0).getTitle().substring(0, index);
            folder.paths.clear();

            SharedPreferences preferences = folder.getSharedPreferences("val", Context.MODE_PRIVATE);
            Gson gson = new Gson();
            // A stored JSON string array of directories to leave out; null means nothing was
            // saved.
            String dirs = preferences.getString("key", null);
            if (dirs == null) {
                folder.paths.add(firstFolder);
            } else {
                List<String> excludedDirs = Arrays.asList(gson.fromJson(dirs, String[].class));
                if (excludedDirs.contains(firstFolder)) {
                    // An empty entry holds slot 0 when the first directory is left out, and is
                    // dropped at the end.
                    folder.paths.add("");
                } else {
                    folder.paths.add(firstFolder);
                }
            }
            int lastFolder = 0;
            // Counts are reset in place, so videoCounts must be longer than the number of directories
            // added below.
            Arrays.fill(folder.videoCounts, 0);
            for (AudioFile file : allfiles) {
                index = file.getTitle().lastIndexOf("/");
                if (!folder.paths.contains(file.getTitle().substring(0, index))) {
                    folder.displayNames.add(file.getTitle());
                    // A directory joins paths exactly when lastFolder grows, so its index in paths
                    // matches its slot in videoCounts; a left-out directory takes neither.
                    if (dirs == null) {
                        lastFolder++;
                        folder.videoCounts[lastFolder]++;
                        folder.paths.add(file.getTitle().substring(0, index));
                    } else {
                        List<String> excludedDirs = Arrays.asList(gson.fromJson(dirs, String[].class));
                        if (!excludedDirs.contains(file.getTitle().substring(0, index))) {
                            lastFolder++;
                            folder.videoCounts[lastFolder]++;
                            folder.paths.add(file.getTitle().substring(0, index));
                        }
                    }
                    Log.d("Path", file.getTitle().substring(0, index));
                } else {
                    int position = folder.paths.indexOf(file.getTitle().substring(0, index));
                    folder.videoCounts[position]++;
                }
            }
            // Removes only the first empty entry, which is the placeholder, and moves the counts
            // down with the paths.
            if (folder.paths.remove(""))
                System.arraycopy(folder.videoCounts, 1, folder.videoCounts, 0, lastFolder);
            for (int i = 0; i < lastFolder; i++)
                Log.d("SONGS", "" + folder.videoCounts[i]);
            folder.titles.addAll(folder.paths);
        } catch (Exception ex) {
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void args) {
        super.onPostExecute(args);
        folder.populateVideos();

    }
}
