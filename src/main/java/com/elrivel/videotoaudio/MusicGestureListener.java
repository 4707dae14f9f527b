/*
 * Serves the GestureDetector that MusicRecyclerTouchListener owns. Accepting single taps lets that
 * listener fire onItemClick itself, while a long press is resolved here to the row under the
 * finger and handed to onItemLongClick with that row's adapter position.
 */
package com.elrivel.videotoaudio;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Supplies tap detection and long-press dispatch for MusicRecyclerTouchListener.
 */
class MusicGestureListener extends GestureDetector.SimpleOnGestureListener {
    final MusicRecyclerTouchListener touchListener;
    final RecyclerView recyclerView;
    final MusicClickListener listener;

    MusicGestureListener(MusicRecyclerTouchListener touchListener, RecyclerView recyclerView, MusicClickListener listener) {
        this.touchListener = touchListener;
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Returning true is what makes the detector report the tap that fires onItemClick.
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // With no row under the press, such as empty space below the last item, the view is null
        // and no callback fires.
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null && listener != null) {
            listener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
        }
    }
}
