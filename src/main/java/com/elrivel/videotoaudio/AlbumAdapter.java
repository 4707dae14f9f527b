/*
 * RecyclerView adapter that shows each AudioFile as a row with its name cut at the last dot, its
 * duration as mm:ss or h:mm:ss, and a video thumbnail loaded in the background. onBindViewHolder
 * records the row being bound in currentPosition, which ThumbnailLoader reads when it finishes to
 * decide whether its bitmap still belongs near the bound rows. Each loader also stores its bitmap
 * in the shared thumbnail field.
 */
package com.elrivel.videotoaudio;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumViewHolder> {


    private List<AudioFile> items;


    private int selectedPosition = 0;
    private int lastPosition = 0;
    private boolean isFirstBind = true;
    private AudioFile currentItem;
    /**
     * Position most recently bound; ThumbnailLoader compares it with its own position to drop late
     * thumbnails.
     */
    int currentPosition;

    Context context;
    /**
     * Last bitmap any ThumbnailLoader produced; each load overwrites it.
     */
    Bitmap thumbnail;


    public AlbumAdapter(Context context, List<AudioFile> items) {
        this.items = items;
        this.context = context;
    }


    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View albumView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.albumb_list, null);
        AlbumViewHolder aholder = new AlbumViewHolder(this, albumView, context);

        return aholder;
    }

    /**
     * Converts milliseconds to text and drops the hour part when it is zero: 3725000 ms is 3725 s,
     * so 1 h, 2 min, 5 s and "1:02:05", while 65000 ms gives "01:05". Minutes and seconds are
     * padded to two digits, hours are not.
     */
    public String formatDuration(long duration) {
        String time = null;
        long totalSeconds = duration / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        String secondsString = seconds < 10 ? "0" + seconds : "" + seconds;
        String minutesString = minutes < 10 ? "0" + minutes : "" + minutes;
        String hoursString = hours + "";
        if (hours > 0) {
            time = hoursString + ":" + minutesString + ":" + secondsString;
        } else {
            time = minutesString + ":" + secondsString;
        }
        return time;
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder viewHolder, int i) {

        currentPosition = i;
        currentItem = items.get(currentPosition);

        // The shown name is the path up to its last dot, so /a/clip.mp4 gives /a/clip and the
        // directories stay in the name.
        int index = currentItem.toString().lastIndexOf(".");

        String name = currentItem.toString().substring(0, index);
        viewHolder.nameView.setText(name);

        viewHolder.timeView.setText(formatDuration(currentItem.getDuration()));

        // A new loader for each bind, given the row position i so its result can be checked
        // against currentPosition when it completes.
        new ThumbnailLoader(this, viewHolder.thumbnailView, currentItem.getMediaId(), i, context).execute();
    }

    public void clearItems() {

        items.clear();

        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (items != null) ? items.size() : 0;
    }

}
