/*
 * Reads gestures on a RecyclerView. A confirmed single tap becomes a click on the child under the
 * finger. A mostly horizontal, fast fling becomes a left or right swipe on the child where the
 * fling began. Both paths read the action listener from the owning RecyclerCustomTouchListener at
 * event time, and skip the call when that listener or the child is null. Both handlers return
 * false on every path, so the gesture is never reported as consumed.
 */
package com.melnovex.waqt_al_salaah.widgets;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final RecyclerCustomTouchListener listener;
    public final RecyclerView recyclerView;

    public RecyclerGestureListener(RecyclerCustomTouchListener listener, RecyclerView recyclerView) {
        super();
        this.listener = listener;
        this.recyclerView = recyclerView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        RecyclerView recyclerView = this.recyclerView;
        try {
            Log.d("WaqtAlSalaah", "ONFLING: MAX FLING: " + Math.abs(e1.getY() - e2.getY()));
            // Vertical travel over 150 counts as a scroll, not a swipe; for example, start y 100
            // and end y 300 gives 200 and is rejected.
            if (Math.abs(e1.getY() - e2.getY()) > 150) {
                return false;
            }

            // The child is taken at the fling's start point, not its end.
            View child = recyclerView.findChildViewUnder(e1.getX(), e1.getY());
            int childPosition = recyclerView.getChildPosition(child);
            Log.d("WaqtAlSalaah", "ONFLING: MIN FLING: " + Math.abs(e2.getX() - e1.getX()) + ",,,,," + Math.abs(velocityX));
            RecyclerCustomTouchListener listener = this.listener;
            try {
                // A left swipe needs more than 120 of leftward travel and a horizontal speed above
                // 200; for example, x 400 to 250 gives 150, which qualifies if fast enough. The
                // mirror test below handles right swipes.
                if ((e1.getX() - e2.getX()) > 120 && Math.abs(velocityX) > 200) {
                    RecyclerCustomTouchListener.OnTouchActionListener actionListener = listener.touchActionListener;
                    if (actionListener != null && child != null) {
                        actionListener.onLeftSwipe(child, childPosition);
                    }
                } else if ((e2.getX() - e1.getX()) > 120 && Math.abs(velocityX) > 200) {
                    RecyclerCustomTouchListener.OnTouchActionListener actionListener = listener.touchActionListener;
                    if (actionListener != null && child != null) {
                        actionListener.onRightSwipe(child, childPosition);
                    }
                }

                return false;
            } catch (Exception ignored) {
                return false;
            }
        } catch (Exception ignored) {
            return false;
        }
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        RecyclerView recyclerView = this.recyclerView;
        // The detector confirms a single tap only after ruling out a double tap. A tap in a gap
        // between children finds no view and is dropped below.
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        int childPosition = recyclerView.getChildPosition(child);
        RecyclerCustomTouchListener.OnTouchActionListener actionListener = this.listener.touchActionListener;
        if (actionListener != null && child != null) {
            actionListener.onClick(child, childPosition);
        }
        return false;
    }
}
