/*
 * Adds no behaviour of its own. The three constructors pass straight to AppCompatSeekBar, so
 * layouts can declare the slider with or without attributes and a default style.
 */
package com.melnovex.waqt_al_salaah.lockscreen_alarm;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The "swipe to stop" slider of the alarm screens.
 */
public class SmoothSeekBar extends AppCompatSeekBar {
    public SmoothSeekBar(Context context) {
        super(context);
    }

    public SmoothSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmoothSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
