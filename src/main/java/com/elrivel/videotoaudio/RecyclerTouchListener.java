/*
 * Turns raw touches on a RecyclerView into row clicks and long presses for a RecyclerItemListener.
 * A GestureDetector fed the intercepted events decides when a tap has ended, and long presses are
 * reported by RecyclerGestureListener itself.
 */
package com.elrivel.videotoaudio;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private RecyclerItemListener listener;

    public RecyclerTouchListener(Context context,
                                 final RecyclerView recyclerView,
                                 final RecyclerItemListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context,
                new RecyclerGestureListener(this, recyclerView, listener));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        final View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // The detector is fed only while a row is under the finger, since && stops evaluating
        // earlier; a true result marks a completed single tap.
        if (child != null && listener != null && gestureDetector.onTouchEvent(motionEvent)) {
            listener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
        }
        // Returning false leaves the event with the RecyclerView, so scrolling and the row views
        // still work.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }
}
