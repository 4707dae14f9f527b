/*
 * Receives taps and long presses on folder list rows, by adapter position.
 */
package com.elrivel.videotoaudio;

import android.view.View;

public interface FolderClickListener {
    void onItemClick(View view,int position);
    void onItemLongClick(View view,int position);
}
