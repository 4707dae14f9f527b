/*
 * RecyclerView adapter that shows each AudioFile as a row with the last path segment as its name,
 * the video count as "N Videos" and the full path, and marks the row at selectedPosition as
 * selected. clearItems empties the list passed to the constructor and redraws.
 */
package com.elrivel.videotoaudio;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListViewHolder> {


    private List<AudioFile> items;


    /**
     * Nothing here changes it, so it stays 0 and the first row is the selected one.
     */
    private int selectedPosition = 0;
    private int lastPosition = 0;
    private boolean isFirstBind = true;
    private AudioFile currentItem;
    private int currentPosition;

    Context context;


    public VideoListAdapter(Context context, List<AudioFile> items) {
        this.items = items;
        this.context = context;
    }

    public void clearItems() {

        items.clear();

        notifyDataSetChanged();
    }

    @Override
    public VideoListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cheelalist, null);
        VideoListViewHolder listHolder = new VideoListViewHolder(this, view, context);
        // Here i is the view type, not a row index; the bind step overwrites currentItem.
        currentItem = items.get(i);
        return listHolder;
    }

    @Override
    public void onBindViewHolder(VideoListViewHolder viewHolder, int i) {
        viewHolder.itemView.setSelected(selectedPosition == i);
        currentPosition = i;
        currentItem = items.get(currentPosition);

        // For example /storage/Movies gives the name Movies, the info text from getVideoCount, and
        // the whole path on the third line.
        int idx = currentItem.toString().lastIndexOf("/");
        String name = currentItem.toString().substring(idx + 1, currentItem.toString().length());
        viewHolder.nameView.setText(name);
        viewHolder.infoView.setText(currentItem.getVideoCount() + " Videos");
        viewHolder.pathView.setText(currentItem.toString());


        lastPosition = i;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (items != null) ? items.size() : 0;
    }
}
