/*
 * Gesture callbacks for RecyclerTouchListener's GestureDetector. onSingleTapUp returns true so the
 * detector reports a finished tap, which RecyclerTouchListener turns into onItemClick. onLongPress
 * looks up the row under the press and calls onItemLongClick with its adapter position, skipping
 * presses between rows or when there is no listener.
 */
package com.elrivel.videotoaudio;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class RecyclerGestureListener extends GestureDetector.SimpleOnGestureListener {

    final RecyclerTouchListener touchListener;
    final RecyclerView recyclerView;
    final RecyclerItemListener listener;

    RecyclerGestureListener(RecyclerTouchListener touchListener, RecyclerView recyclerView, RecyclerItemListener listener) {
        this.touchListener = touchListener;
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null && listener != null) {
            listener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
        }
    }
}
