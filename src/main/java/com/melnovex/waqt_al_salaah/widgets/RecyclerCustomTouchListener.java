/*
 * Forwards every touch event the RecyclerView intercepts to a GestureDetectorCompat. The
 * detector's RecyclerGestureListener gets this object and the list, and this object holds the
 * OnTouchActionListener that receives swipe and click callbacks.
 */
package com.melnovex.waqt_al_salaah.widgets;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerCustomTouchListener implements RecyclerView.OnItemTouchListener {

    public final OnTouchActionListener touchActionListener;
    public final GestureDetectorCompat gestureDetector;

    public RecyclerCustomTouchListener(Context context, final RecyclerView recyclerView, final OnTouchActionListener onTouchActionListener) {
        this.touchActionListener = onTouchActionListener;
        gestureDetector = new GestureDetectorCompat(context, new RecyclerGestureListener(this, recyclerView));
    }


    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, MotionEvent motionEvent) {
        gestureDetector.onTouchEvent(motionEvent);
        // Returning false never claims the event stream, so child views and scrolling still
        // receive the events and this class's onTouchEvent is never called.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }

    /**
     * Each callback receives the touched view and an int position.
     */
    public interface OnTouchActionListener {
        void onLeftSwipe(View view, int position);

        void onRightSwipe(View view, int position);

        void onClick(View view, int position);
    }
}
