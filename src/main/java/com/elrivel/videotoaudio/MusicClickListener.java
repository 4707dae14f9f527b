/*
 * Callbacks for a tap or a long press on a list row position.
 */
package com.elrivel.videotoaudio;

import android.view.View;

public interface MusicClickListener {

    public void onItemClick(View view, int position);
    public void onItemLongClick(View view, int position);

}
