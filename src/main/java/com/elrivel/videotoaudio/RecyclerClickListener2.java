package com.elrivel.videotoaudio;

import android.view.View;

/**
 * Callbacks for a touched row, given its child view and position.
 */
public interface RecyclerClickListener2 {

    public void onItemClick(View view, int position);
    public void onItemLongClick(View view, int position);

}
