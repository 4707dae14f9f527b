/*
 * Opens the tapped row's file in an app that handles audio, using ACTION_VIEW with a file URI
 * taken from audios.paths.
 */
package com.elrivel.videotoaudio;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import java.io.File;

class ConvertedAudioClickListener implements RecyclerClickListener{
    final ConvertedAudios audios;

    ConvertedAudioClickListener(ConvertedAudios audios) {
        this.audios = audios;
    }

    @Override
    public void onItemClick(View view, int position) {
        Log.d("PATH",audios.paths.get(position));
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // position indexes paths directly, so paths must stay in the same order as the list rows.
        intent.setDataAndType(Uri.fromFile(new File(audios.paths.get(position))), "audio/*");
        audios.startActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
