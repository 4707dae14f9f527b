/*
 * View holder for a converted-file row that finds its single name text view once at creation, for
 * ConvertedListAdapter to fill. The inflater is built from the adapter's context, and the context
 * argument is not read.
 */
package com.elrivel.videotoaudio;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public class ConvertedListViewHolder extends RecyclerView.ViewHolder {

    protected TextView nameView;

    final ConvertedListAdapter adapter;

    protected LayoutInflater inflater;


    public ConvertedListViewHolder(ConvertedListAdapter adapter, View itemView, Context context) {
        super(itemView);
        this.adapter = adapter;
        inflater = LayoutInflater.from(adapter.context);


        nameView = itemView.findViewById(R.id.songname);


    }
}
