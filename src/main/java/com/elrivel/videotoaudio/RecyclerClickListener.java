/*
 * Receives taps and long presses on list rows, by adapter position.
 */
package com.elrivel.videotoaudio;

import android.view.View;

public interface RecyclerClickListener {
    void onItemClick(View view,int position);
    void onItemLongClick(View view,int position);
}
