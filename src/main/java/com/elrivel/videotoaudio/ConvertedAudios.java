/*
 * Lists earlier conversions saved in the "val" preferences, where PlaySongClickListener keeps two
 * JSON string lists under "path" and "name". onCreate hides the empty view, attaches an adapter
 * over audioItems and then calls loadConvertedAudios, which parses both lists and adds one
 * AudioFile per name. Taps go through AudioRecyclerTouchListener to a ConvertedAudioClickListener
 * that holds this activity.
 */
package com.elrivel.videotoaudio;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ConvertedAudios extends AppCompatActivity {
    private List<AudioFile> audioItems = new ArrayList<>();
    private RecyclerView recyclerView;
    private ConvertedListAdapter adapter;
    private RelativeLayout emptyLayout;
    /**
     * Replaced with the parsed lists on load; package-visible, so classes holding this activity
     * can read them.
     */
    List<String> paths = new ArrayList<>();
    List<String> names = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_converted_audios);
        recyclerView = findViewById(R.id.reccard);
        emptyLayout = findViewById(R.id.hide);
        emptyLayout.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ConvertedListAdapter(this, audioItems);
        recyclerView.setAdapter(adapter);
        loadConvertedAudios();
        recyclerView.addOnItemTouchListener(new AudioRecyclerTouchListener(getApplicationContext(), recyclerView,
                new ConvertedAudioClickListener(this)));
    }



    /**
     * Each stored name becomes an AudioFile whose path field holds that name, e.g. names ["a","b"]
     * give two items with paths "a" and "b".
     */
    void loadConvertedAudios() {
        adapter.clearItems();
        SharedPreferences preferences = getSharedPreferences("val", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String pathsJson = preferences.getString("path", null);
        String namesJson = preferences.getString("name", null);
        // The empty view appears only when a key is missing; stored but empty lists keep it hidden
        // and leave the list empty.
        if(pathsJson != null && namesJson != null) {
            // Gson with a raw List.class yields a list whose JSON strings come back as String,
            // which the loop below relies on.
            paths = gson.fromJson(pathsJson, List.class);
            names = gson.fromJson(namesJson, List.class);
            for (String name : names) {
                AudioFile item = new AudioFile();
                item.setPath(name);
                audioItems.add(item);
            }
        }
        else {
            // Nothing converted yet: show the empty view
            emptyLayout.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }
}
