/*
 * Reacts to a tap in the cutter's song list. It copies the chosen item's details into shared
 * AudioCutter fields, resets the load flags, shows a cancelable progress dialog and starts a
 * SaveThread.
 */
package com.elrivel.videotoaudio;

import android.app.ProgressDialog;
import android.view.View;

import java.io.File;

/**
 * Loads the tapped song behind a cancelable progress dialog.
 */
class AudioCutterItemClickListener implements MusicClickListener {
    final AudioCutter cutter;

    AudioCutterItemClickListener(AudioCutter cutter) {
        this.cutter = cutter;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position is a row of the filtered list, so it is mapped through filteredIndices; for
        // example, row 0 with filteredIndices[0] == 7 reads allMusicItems item 7.
        cutter.songTitle = cutter.allMusicItems.get(cutter.filteredIndices[position]).toString();
        cutter.songPath = cutter.allMusicItems.get(cutter.filteredIndices[position]).getTitle();
        cutter.songDuration = cutter.allMusicItems.get(cutter.filteredIndices[position]).getDuration();
        // songPath and sourcePath both come from getTitle(); sourcePath also has each "%20"
        // replaced by a space.
        cutter.sourcePath = cutter.allMusicItems.get(cutter.filteredIndices[position]).getTitle().replaceAll("%20", " ");
        cutter.sourceFile = new File(cutter.sourcePath);
        cutter.lastProgressUpdateMs = cutter.nowMillis();
        // Both flags are reset before the thread starts, so a cancel left over from an earlier
        // load does not stop this one.
        cutter.keepLoading = true;
        cutter.closeAfterLoad = false;
        cutter.progressDialog = new ProgressDialog(cutter);
        cutter.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        cutter.progressDialog.setTitle("Working on it, Please wait....");
        cutter.progressDialog.setCancelable(true);
        cutter.progressDialog.setOnCancelListener(new AudioCutterCancelListener(this));
        cutter.progressDialog.show();
        ProgressListener listener = new ProgressListener(this);
        cutter.saveThread = new SaveThread(this, listener);
        cutter.saveThread.start();
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
