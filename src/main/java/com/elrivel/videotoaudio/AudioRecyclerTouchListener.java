package com.elrivel.videotoaudio;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns taps on RecyclerView rows into RecyclerClickListener calls; long presses go through
 * AudioGestureListener.
 */
public class AudioRecyclerTouchListener  implements RecyclerView.OnItemTouchListener {

    // An item touch listener for Recycler view can intercept the touch events before sending them to the child views and the RecyclerView.onTouchEvent(MotionEvent e). This is called as soon as the event is received by the RecyclerView before dispatching to its children.

    private GestureDetector gestureDetector;
    private RecyclerClickListener clickListener;

    public AudioRecyclerTouchListener(Context context, final RecyclerView recyclerView, final RecyclerClickListener clickListener) {
        this.clickListener = clickListener;
        gestureDetector = new GestureDetector(context, new AudioGestureListener(this, recyclerView, clickListener));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // The detector is fed last, so it only sees events over a row while a listener is set. It
        // returns true on the up of a single tap.
        if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
            clickListener.onItemClick(child, rv.getChildAdapterPosition(child));
        }
        // Returning false never takes over the gesture, so rows and scrolling still get every
        // event.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
