/*
 * Draws a face and three hand drawables, each stretched over the same centred square and rotated
 * about the view's centre by the angle for the current time. initializeCustom must run before
 * anything shows: until then every drawable is null and draw skips it. The setters return this for
 * chaining, and each one triggers a redraw or a relayout. Each onDraw reads the system clock and
 * schedules the next frame for the next second boundary, or for the next minute boundary when
 * seconds are hidden.
 */
package com.melnovex.waqt_al_salaah.widgets_analog_clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import java.util.Calendar;

/**
 * Analog clock drawn from four images of the same size: the face and the hour, minute and second
 * hands, each hand pointing at twelve. The hands turn about the centre to the current time.
 */
public class VectorAnalogClock extends View {
    private Drawable face, hourHand, minuteHand, secondHand;
    private Calendar calendar = Calendar.getInstance();
    private float diameter = -1f;
    private float scale = 1f;
    private boolean showSeconds = true;

    public VectorAnalogClock(Context context) {
        super(context);
    }

    public VectorAnalogClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VectorAnalogClock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VectorAnalogClock(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void initializeCustom(int faceRes, int hourRes, int minuteRes, int secondRes) {
        face = load(faceRes);
        hourHand = load(hourRes);
        minuteHand = load(minuteRes);
        secondHand = load(secondRes);
        invalidate();
    }

    private Drawable load(int res) {
        Drawable d = AppCompatResources.getDrawable(getContext(), res);
        // mutate gives each loaded drawable its own state, so the tints set later do not change
        // other drawables loaded from the same resource.
        return d == null ? null : DrawableCompat.wrap(d).mutate();
    }

    /** Tints the face with faceColor and the hour and minute hands with handsColor. */
    public void setClockFaceColor(int faceColor, int handsColor) {
        // The second hand is not tinted here and keeps its own colours.
        if (face != null) DrawableCompat.setTint(face, faceColor);
        if (hourHand != null) DrawableCompat.setTint(hourHand, handsColor);
        if (minuteHand != null) DrawableCompat.setTint(minuteHand, handsColor);
        invalidate();
    }

    public VectorAnalogClock setCalendar(Calendar calendar) {
        // A null argument keeps the current calendar. onDraw resets whichever calendar is held to
        // the current time, so only the calendar's time zone and settings affect the hands.
        if (calendar != null) this.calendar = calendar;
        invalidate();
        return this;
    }

    public VectorAnalogClock setDiameterInDp(float diameterInDp) {
        // The diameter is converted to pixels here, and onMeasure uses it as the wanted size. For
        // example, 100 dp at density 2 asks for 200 px.
        diameter = diameterInDp * getResources().getDisplayMetrics().density;
        requestLayout();
        return this;
    }

    public VectorAnalogClock setOpacity(float opacity) {
        setAlpha(opacity);
        return this;
    }

    public VectorAnalogClock setShowSeconds(boolean showSeconds) {
        this.showSeconds = showSeconds;
        invalidate();
        return this;
    }

    public VectorAnalogClock setScale(float scale) {
        this.scale = scale;
        invalidate();
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a diameter the view asks for 200 dp. The smaller of the resolved width and
        // height is used for both, so the measured view is square.
        int want = diameter > 0 ? (int) diameter : (int) (200 * getResources().getDisplayMetrics().density);
        int size = Math.min(resolveSize(want, widthMeasureSpec), resolveSize(want, heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        calendar.setTimeInMillis(System.currentTimeMillis());
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // scale sets the size of the square the drawables fill. At scale 0.8 in a 500 px view,
        // half is 200, so each drawable is drawn 400 px wide around the centre.
        int half = (int) (Math.min(getWidth(), getHeight()) * scale / 2f);
        int l = (int) cx - half, t = (int) cy - half, r = (int) cx + half, b = (int) cy + half;
        int seconds = calendar.get(Calendar.SECOND);
        float minutes = calendar.get(Calendar.MINUTE) + seconds / 60f;
        // HOUR runs from 0 to 11 and gains the fraction from the minutes. At 3:30 the hour hand
        // turns 3.5 × 30 = 105 degrees and the minute hand 30 × 6 = 180 degrees.
        float hours = calendar.get(Calendar.HOUR) + minutes / 60f;
        draw(canvas, face, 0f, cx, cy, l, t, r, b);
        draw(canvas, hourHand, hours * 30f, cx, cy, l, t, r, b);
        draw(canvas, minuteHand, minutes * 6f, cx, cy, l, t, r, b);
        if (showSeconds) draw(canvas, secondHand, seconds * 6f, cx, cy, l, t, r, b);
        // The next frame waits for the next whole second, or for the next whole minute when
        // seconds are hidden. At 12.400 s the delay is 600 ms with seconds shown and 48000 ms with
        // them hidden.
        postInvalidateDelayed(showSeconds ? 1000 - calendar.get(Calendar.MILLISECOND) : 60000L - seconds * 1000L);
    }

    private static void draw(Canvas canvas, Drawable d, float degrees, float cx, float cy, int l, int t, int r, int b) {
        if (d == null) return;
        // save and restore stop each hand's rotation from adding to the next hand's rotation.
        canvas.save();
        canvas.rotate(degrees, cx, cy);
        d.setBounds(l, t, r, b);
        d.draw(canvas);
        canvas.restore();
    }
}
