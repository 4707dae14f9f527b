/*
 * Acts as the GestureDetector callback for AudioRecyclerTouchListener. Returning true from
 * onSingleTapUp is what lets that listener detect a tap and fire onItemClick. A long press is
 * resolved to the row under the finger and sent to onItemLongClick.
 */
package com.elrivel.videotoaudio;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class AudioGestureListener extends GestureDetector.SimpleOnGestureListener {
    final AudioRecyclerTouchListener touchListener;
    final RecyclerView recyclerView;
    final RecyclerClickListener clickListener;

    AudioGestureListener(AudioRecyclerTouchListener touchListener, RecyclerView recyclerView, RecyclerClickListener clickListener) {
        this.touchListener = touchListener;
        this.recyclerView = recyclerView;
        this.clickListener = clickListener;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // True makes GestureDetector.onTouchEvent return true for the tap's up event, which is the
        // signal AudioRecyclerTouchListener checks.
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // A press over empty space, or a missing listener, reports nothing.
        if (child != null && clickListener != null) {
            clickListener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
        }
    }
}
