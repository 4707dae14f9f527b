/*
 * View holder that finds a row's name, info and path text views once, so VideoListAdapter can fill
 * them on each bind.
 */
package com.elrivel.videotoaudio;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public class VideoListViewHolder extends RecyclerView.ViewHolder {

    protected TextView nameView;
    protected TextView infoView;
    protected TextView pathView;

    final VideoListAdapter adapter;

    protected LayoutInflater inflater;

    public VideoListViewHolder(VideoListAdapter adapter, View itemView, Context context) {
        super(itemView);
        this.adapter = adapter;
        inflater = LayoutInflater.from(adapter.context);


        nameView = itemView.findViewById(R.id.songname);
        // These are the same ids the audio row uses, with wwww holding the video count and arrtrec
        // the path.
        infoView = itemView.findViewById(R.id.wwww);
        pathView = itemView.findViewById(R.id.arrtrec);


    }
}
