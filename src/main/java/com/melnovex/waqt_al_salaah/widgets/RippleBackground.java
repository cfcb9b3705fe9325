/*
 * One infinite ValueAnimator runs a phase from 0 to 1 every three seconds. onDraw uses that phase
 * to paint three concentric white circles, spaced a third of a cycle apart. startRippleAnimation
 * and stopRippleAnimation switch the animation on and off, and detaching from the window calls
 * stopRippleAnimation, so a detached view leaves no animator running.
 */
package com.melnovex.waqt_al_salaah.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Draws rings that grow from the centre and fade out, behind its children, while the ripple runs.
 */
public class RippleBackground extends RelativeLayout {
    private static final int RINGS = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float phase;

    public RippleBackground(Context context) {
        super(context);
        init();
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RippleBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Layouts skip onDraw by default; without this call the rings would not be painted.
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
    }

    public void startRippleAnimation() {
        // A second start while the animation runs is ignored, so the rings keep their phase.
        if (animator != null && animator.isRunning()) return;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(3000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopRippleAnimation() {
        if (animator != null) animator.cancel();
        animator = null;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopRippleAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A null animator means stopped, so the rings disappear on the redraw that
        // stopRippleAnimation requests.
        if (animator == null) return;
        float max = Math.min(getWidth(), getHeight()) / 2f;
        for (int i = 0; i < RINGS; i++) {
            // Each ring is offset by a third of a cycle and fades as it grows. At phase 0.5 the
            // rings sit at 0.5, 0.833 and 0.167 of the maximum radius, with alpha 45, 15 and 75.
            float f = (phase + (float) i / RINGS) % 1f;
            paint.setAlpha((int) (90 * (1f - f)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, max * f, paint);
        }
    }
}
