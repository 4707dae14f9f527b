/*
 * RecyclerView adapter that shows each AudioFile as a row with its file name, artist and album,
 * and marks the row at selectedPosition as selected. The rows come from the list passed in, which
 * clearItems empties in place before redrawing.
 */
package com.elrivel.videotoaudio;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class AudioListAdapter extends RecyclerView.Adapter<AudioListViewHolder> {


    private List<AudioFile> items;


    /**
     * Nothing here changes this after construction, so only row 0 is marked selected.
     */
    private int selectedPosition = 0;
    private int lastPosition = 0;
    private boolean isFirstBind = true;
    private AudioFile currentItem;
    private int currentPosition;

    Context context;


    public AudioListAdapter(Context context, List<AudioFile> items) {
        this.items = items;
        this.context = context;
    }

    public void clearItems() {

        items.clear();

        notifyDataSetChanged();
    }

    @Override
    public AudioListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.audio_list, null);
        AudioListViewHolder listHolder = new AudioListViewHolder(this, view, context);
        // Here i is the view type, not a row position; the item read is replaced on the next bind.
        currentItem = items.get(i);
        return listHolder;
    }

    @Override
    public void onBindViewHolder(AudioListViewHolder viewHolder, int i) {
        viewHolder.itemView.setSelected(selectedPosition == i);
        currentPosition = i;
        currentItem = items.get(currentPosition);


        // The file name is what follows the last slash, so /music/a.mp3 gives a.mp3; with no slash
        // idx is -1 and the whole path is used.
        int idx = currentItem.toString().lastIndexOf("/");
        String name = currentItem.toString().substring(idx + 1, currentItem.toString().length());
        viewHolder.nameView.setText(name);
        // A missing artist or album shows as the text null after its label.
        viewHolder.artistView.setText("Artist : " + currentItem.getArtist());
        viewHolder.albumView.setText("Album : " + currentItem.getAlbum());


        lastPosition = i;
    }

    @Override
    public int getItemCount() {
        return (items != null) ? items.size() : 0;
    }
}
