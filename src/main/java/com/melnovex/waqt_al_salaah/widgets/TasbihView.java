package com.melnovex.waqt_al_salaah.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.melnovex.waqt_al_salaah.models.TasbihModel;
import com.melnovex.waqt_al_salaah.utils.AppUtils;

/**
 * Circular counter for one TasbihModel. The ring and the large number show progress within the
 * current round, and the small top-left circle shows completed rounds. Nothing is drawn until
 * setDhikr supplies a model.
 */
public class TasbihView extends View {

    public final Paint paint = new Paint();
    public final RectF arcBounds = new RectF();
    public MotionEvent touchEvent;
    public TasbihModel dhikr;

    public TasbihView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public TasbihView(Context context) {
        this(context, null);
    }

    public TasbihView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public TasbihModel getDhikr() {
        return this.dhikr;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        if (this.dhikr == null) {
            return;
        }
        int width = getWidth();
        // onMeasure makes the view square, so half the width is also half the height.
        int radius = width / 2;
        float center = (float) radius;
        // This shrinks everything by 5% around the centre so the stroke is not clipped at the
        // edges. For width 300 the stroke is 10, half of it (5) falls outside the circle, and the
        // margin is 7.5.
        canvas.scale(0.95f, 0.95f, center, center);
        Paint paint = this.paint;
        paint.setAntiAlias(true);
        paint.setStrokeWidth(center / 15.0f);
        paint.setColor(AppUtils.getColorWithAlpha(AppUtils.getPrimaryColor(getContext()),0.12f));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Small circle in the top-left corner that shows the number of completed rounds
        float smallRadius = center / 10.0f;
        canvas.drawCircle(smallRadius, smallRadius, smallRadius, paint);
        canvas.drawCircle(center, center, center, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(AppUtils.getPrimaryColor(getContext()));
        if (this.dhikr.getMax() != 0) {
            // The arc starts at 12 o'clock and sweeps the fraction of the current round. For value
            // 40 and max 33 that is 7/33 × 360 ≈ 76°. It empties again at every completed round.
            // arcBounds comes from onMeasure.
            canvas.drawArc(this.arcBounds, -90.0f, (((float) (this.dhikr.getValue() % this.dhikr.getMax())) / ((float) this.dhikr.getMax())) * 360.0f, false, paint);
        }
        paint.setStrokeWidth(1.0f);
        paint.setColor(AppUtils.getPrimaryColor(getContext()));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(((float) (radius * 2)) / 5.0f);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The text baseline sits on the centre line, so the digits are drawn just above the
        // middle. With max 0 there are no rounds, so the plain count shows.
        canvas.drawText("" + (this.dhikr.getMax() != 0 ? this.dhikr.getValue() % this.dhikr.getMax() : this.dhikr.getValue()), center, center, paint);
        paint.setTextSize(((float) (radius * 2)) / 20.0f);
        // Completed rounds use integer division, e.g. 40 / 33 = 1.
        canvas.drawText("" + (this.dhikr.getMax() != 0 ? this.dhikr.getValue() / this.dhikr.getMax() : 0), smallRadius, center * 0.13f, paint);
        paint.setTextSize(((float) (radius * 2)) / 10.0f);
        paint.setColor(AppUtils.getPrimaryColor(getContext()));
        paint.setAlpha(150);
        // The "/max" label sits at two thirds of the width, below the centre number.
        canvas.drawText("/" + this.dhikr.getMax(), center, ((float) (width * 2)) / 3.0f, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both sides take the smaller measured side, and the arc bounds match that square.
        int min = Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(min, min);
        this.arcBounds.set(0.0f, 0.0f, (float) min, (float) min);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // The last event is kept because performClick has no event of its own. It reads
        // coordinates from whatever touch came before it, if any.
        this.touchEvent = motionEvent;
        return super.onTouchEvent(motionEvent);
    }

    @Override
    public boolean performClick() {
        // A click from accessibility or code before any touch has no position to test.
        if (this.touchEvent == null) {
            return super.performClick();
        }
        // Half the width is the circle radius in unscaled pixels.
        int width = getWidth() / 2;
        int[] location = new int[2];
        getLocationInWindow(location);
        // Touch offset from the view centre, taken from the stored event.
        float rawX = (this.touchEvent.getRawX() - ((float) location[0])) - ((float) width);
        float rawY = (this.touchEvent.getRawY() - ((float) location[1])) - ((float) width);
        // Only accept clicks inside the circle
        if (Math.sqrt((double) ((rawX * rawX) + (rawY * rawY))) >= ((double) width) * 0.9d || !super.performClick()) {
            // Taps in the outer 10% of the radius are rejected, e.g. beyond 135 px for width 300.
            // So are taps where super.performClick() called no click listener.
            return false;
        }
        return true;
    }

    public void setDhikr(TasbihModel dhikrModel) {
        this.dhikr = dhikrModel;
    }
}
