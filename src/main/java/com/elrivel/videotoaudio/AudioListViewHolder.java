/*
 * View holder that finds the song name, artist and album text views of one row once, so
 * AudioListAdapter can set their text on each bind.
 */
package com.elrivel.videotoaudio;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public class AudioListViewHolder extends RecyclerView.ViewHolder {

    protected TextView nameView;
    protected TextView artistView;
    protected TextView albumView;

    final AudioListAdapter adapter;

    protected LayoutInflater inflater;


    public AudioListViewHolder(AudioListAdapter adapter, View itemView, Context context) {
        super(itemView);
        this.adapter = adapter;
        inflater = LayoutInflater.from(adapter.context);


        nameView = itemView.findViewById(R.id.songname);
        // The artist text goes into the view with id wwww, and the album text into arrtrec.
        artistView = itemView.findViewById(R.id.wwww);
        albumView = itemView.findViewById(R.id.arrtrec);


    }
}
