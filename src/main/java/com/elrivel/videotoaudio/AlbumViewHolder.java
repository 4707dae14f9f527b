/*
 * View holder that looks up a row's name, duration, thumbnail and mini views once at creation, so
 * AlbumAdapter can fill them on each bind.
 */
package com.elrivel.videotoaudio;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AlbumViewHolder extends RecyclerView.ViewHolder {

    protected TextView nameView;
    protected TextView timeView;
    ImageView thumbnailView;

    final AlbumAdapter adapter;

    protected LayoutInflater inflater;
    private RelativeLayout miniLayout;


    public AlbumViewHolder(AlbumAdapter adapter, View itemView, Context context) {
        super(itemView);
        this.adapter = adapter;
        // The inflater is built from the adapter's context, not from the context argument.
        inflater = LayoutInflater.from(adapter.context);


        nameView = itemView.findViewById(R.id.name);
        timeView = itemView.findViewById(R.id.time);
        thumbnailView = itemView.findViewById(R.id.thumbnail);
        miniLayout = itemView.findViewById(R.id.mini);


    }
}
