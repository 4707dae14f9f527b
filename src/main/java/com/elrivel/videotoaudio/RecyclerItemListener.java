/*
 * Row tap and long-press callbacks, each given the row view and its adapter position.
 */
package com.elrivel.videotoaudio;

import android.view.View;

public interface RecyclerItemListener {
    void onItemClick(View view, int position);
    void onItemLongClick(View view, int position);
}
