/*
 * Each intercepted touch over a row is fed to a GestureDetector whose MusicGestureListener holds
 * the same RecyclerView and listener.
 */
package com.elrivel.videotoaudio;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns gestures on RecyclerView rows into MusicClickListener calls without taking over the
 * touch stream.
 */
public class MusicRecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private MusicClickListener listener;

    public MusicRecyclerTouchListener(Context context, final RecyclerView recycleView, final MusicClickListener listener) {

        this.listener=listener;
        gestureDetector=new GestureDetector(context,new MusicGestureListener(this,recycleView,listener));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Only events over a row reach the detector; a click is reported when the detector says it
        // handled the event, using the row's adapter position, which can be
        // RecyclerView.NO_POSITION while the layout is changing.
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(child, rv.getChildAdapterPosition(child));
        }
        // Returning false leaves every event to the RecyclerView, so scrolling keeps working and
        // the onTouchEvent below is not called.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
