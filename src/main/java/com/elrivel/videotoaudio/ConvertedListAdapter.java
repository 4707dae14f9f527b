/*
 * RecyclerView adapter that lists AudioFile items by file name only, taken from the path after its
 * last slash, and marks the row at selectedPosition as selected. clearItems empties the list given
 * to the constructor and redraws.
 */
package com.elrivel.videotoaudio;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ConvertedListAdapter extends RecyclerView.Adapter<ConvertedListViewHolder> {


    private List<AudioFile> items;


    /**
     * Stays 0, so only the first row is shown selected.
     */
    private int selectedPosition = 0;
    private int lastPosition = 0;
    private boolean isFirstBind = true;
    private AudioFile currentItem;
    private int currentPosition;

    Context context;


    public ConvertedListAdapter(Context context, List<AudioFile> items) {
        this.items = items;
        this.context = context;
    }

    public void clearItems() {

        items.clear();

        notifyDataSetChanged();
    }

    @Override
    public ConvertedListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.converted_list, null);
        ConvertedListViewHolder listHolder = new ConvertedListViewHolder(this, view, context);
        // Here i is the view type, not a row; the bind step reads the real item.
        currentItem = items.get(i);
        return listHolder;
    }

    @Override
    public void onBindViewHolder(ConvertedListViewHolder viewHolder, int i) {
        viewHolder.itemView.setSelected(selectedPosition == i);
        currentPosition = i;
        currentItem = items.get(currentPosition);


        // For example /out/song.m4a gives song.m4a; a path with no slash gives idx -1, so the
        // whole path shows.
        int idx = currentItem.toString().lastIndexOf("/");
        String name = currentItem.toString().substring(idx + 1, currentItem.toString().length());
        viewHolder.nameView.setText(name);


        lastPosition = i;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return (items != null) ? items.size() : 0;
    }
}
