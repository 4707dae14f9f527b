/*
 * Handles PLAY SONG on the success dialog. It appends the finished file's path and the name
 * field's text to the JSON lists under "path" and "name" in the "val" preferences, then opens
 * ConvertedAudios and finishes Convert. The two lists grow together, so index i in each refers to
 * the same conversion.
 */
package com.elrivel.videotoaudio;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

class PlaySongClickListener implements DialogInterface.OnClickListener {

    final ConversionResponseHandler conversionHandler;

    PlaySongClickListener(ConversionResponseHandler conversionHandler) {
        this.conversionHandler = conversionHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences preferences = conversionHandler.convertActivity.getSharedPreferences("val", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String pathsJson = preferences.getString("path", null);
        String namesJson = preferences.getString("name", null);
        List<String> paths;
        List<String> names;
        // New lists are made only when both keys are absent; otherwise both stored lists are
        // parsed and extended. E.g. stored ["/a.mp3"] and ["a"] plus a run named "b" give
        // ["/a.mp3", <output path>] and ["a", "b"].
        if(pathsJson == null && namesJson == null) {
            paths = new ArrayList<String>();
            names = new ArrayList<String>();
            paths.add(conversionHandler.outputPath);
            // The name is read at tap time, so any edit to the field after the run started is what
            // gets saved.
            names.add(conversionHandler.convertActivity.nameEdit.getText().toString());
            SharedPreferences.Editor prefsEditor = conversionHandler.convertActivity.getSharedPreferences("val", Context.MODE_PRIVATE).edit();
            prefsEditor.putString("path", gson.toJson(paths));
            prefsEditor.putString("name", gson.toJson(names));
            // commit writes synchronously, so the lists are stored before ConvertedAudios reads
            // the same keys in its onCreate.
            prefsEditor.commit();
            conversionHandler.convertActivity.startActivity(new Intent(conversionHandler.convertActivity, ConvertedAudios.class));
            conversionHandler.convertActivity.finish();
        } else {
            paths = gson.fromJson(pathsJson, List.class);
            names = gson.fromJson(namesJson, List.class);
            paths.add(conversionHandler.outputPath);
            names.add(conversionHandler.convertActivity.nameEdit.getText().toString());
            SharedPreferences.Editor prefsEditor = conversionHandler.convertActivity.getSharedPreferences("val", Context.MODE_PRIVATE).edit();
            prefsEditor.putString("path", gson.toJson(paths));
            prefsEditor.putString("name", gson.toJson(names));
            prefsEditor.commit();
            conversionHandler.convertActivity.startActivity(new Intent(conversionHandler.convertActivity, ConvertedAudios.class));
            conversionHandler.convertActivity.finish();
        }
    }
}
