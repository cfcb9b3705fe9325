/*
 * Shows a test alarm screen with fixed snooze and stop labels, a styled seek bar at its midpoint
 * and a shaking image. The shake starts at once and is handed to DelayedShakeRunnable after 3000
 * ms. The seek bar listener receives the image and both labels so that dragging can act on them.
 */
package com.melnovex.waqt_al_salaah.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.content.res.AppCompatResources;

import com.melnovex.waqt_al_salaah.R;
import com.melnovex.waqt_al_salaah.databinding.ActivityTestAlarmBinding;

import unnamed.AnimationEndListener;
import unnamed.DelayedShakeRunnable;
import unnamed.TestSeekBarListener;

public class TestAlarmActivity extends BaseActivity {
    public final String snoozeLabel = "Snooze";
    public final String stopLabel = "Stop";
    public final boolean animate = true;
    public TestAlarmActivity activity;
    public ActivityTestAlarmBinding binding;
    public Handler handler;
    /**
     * Starting position of the seek bar, halfway on the default 0–100 range.
     */
    public int seekProgress = 50;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTestAlarmBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        activity = this;

        binding.tvSnooze.setText(snoozeLabel);
        binding.tvStop.setText(stopLabel);

        binding.seekBar.setThumb(AppCompatResources.getDrawable(activity, R.drawable.seek_bar_thumb));
        binding.seekBar.setProgress(seekProgress);

        View view1 = binding.ivAnim;
        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.shake_anim);
        // The end listener is attached before the first start, so it also receives the end of the
        // immediate shake.
        anim.setAnimationListener(new AnimationEndListener(1, view1));

        if (animate) {
            view1.startAnimation(anim);
        }
        // The no-argument Handler uses the looper of the creating thread, so the delayed runnable
        // runs on the main thread.
        handler = new Handler();
        handler.postDelayed(new DelayedShakeRunnable(this, view1, 9, anim), 3000);

        // Attached last, after the thumb and the initial progress are set, so that setup does not
        // reach this listener.
        binding.seekBar.setOnSeekBarChangeListener(new TestSeekBarListener(this, binding.ivAnim
                , binding.tvSnooze, binding.tvStop));
    }
}
