/*
 * Draws a round toggle with a vibration icon and cycles a stored mode through -1, 0 and 1 on each
 * click. The mode lives outside the view and is read and written through a PrefsFunctions object
 * given with setPrefFunctions. Without one, reads give 0 and writes are dropped. Mode -1 draws a
 * faded circle and icon; any other mode draws a solid primary circle with a white icon. Each click
 * stores the next mode, redraws and plays a key-tap haptic.
 */
package com.melnovex.waqt_al_salaah.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.annotation.NonNull;

import com.melnovex.waqt_al_salaah.R;
import com.melnovex.waqt_al_salaah.utils.AppUtils;

public class VibrationModeView extends View implements View.OnClickListener {
    static {
        PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
        new PorterDuffColorFilter(-1, mode);
        new PorterDuffColorFilter(-6250336, mode);
    }

    public final Paint paint;
    public final Drawable icon;
    public PrefsFunctions prefs;

    public VibrationModeView(@NonNull Context context) {
        this(context, null, 0);
    }

    public VibrationModeView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VibrationModeView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        icon = context.getResources().getDrawable(R.drawable.ic_baseline_vibration);
        this.setOnClickListener(this);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        super.draw(canvas);
        // Everything drawn after this shrinks to 90% around the centre, leaving a margin; the
        // background drawn by super.draw is not scaled.
        canvas.scale(0.9f, 0.9f, canvas.getWidth() / 2.0f, canvas.getHeight() / 2.0f);
        boolean isOff = Integer.valueOf(getValue()).equals(-1);
        int primeColor = AppUtils.getPrimaryColor(getContext());
        paint.setColor(isOff ? AppUtils.getColorWithAlpha(primeColor, 0.2f) : primeColor);

        int h = getHeight();
        // Both centre coordinates come from the height, which relies on onMeasure keeping the view
        // square.
        float wf = ((float) h / 2), hf = ((float) h / 2);
        canvas.drawCircle(wf, hf, wf, paint);

        // The icon is inset by a seventh of the side on each edge; for example, h 140 gives bounds
        // 20 to 120.
        int is = h / 7;
        int ie = h - is;
        this.icon.setBounds(is, is, ie, ie);

        if (!isOff)
            this.icon.setColorFilter(new PorterDuffColorFilter(-1, PorterDuff.Mode.SRC_ATOP));
        else
            this.icon.setColorFilter(new PorterDuffColorFilter(AppUtils.getColorWithAlpha(AppUtils.getPrimaryColor(getContext()), 0.1f), PorterDuff.Mode.SRC_ATOP));
        this.icon.draw(canvas);
    }

    public int getValue() {
        if (this.prefs == null)
            return 0;
        return this.prefs.getValue();
    }

    @Override
    public void onClick(View view) {

        int sValue = getValue() + 1;
        // Steps are -1 to 0, 0 to 1, and 1 to 2, which wraps to -1. Any stored value outside the
        // range also lands on -1; for example, 5 becomes 6 and then -1.
        if (sValue < -1 || sValue > 1) {
            sValue = -1;
        }

        setValue(sValue);

        performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The smaller of the two spec sizes is used for both sides, whatever the spec modes, so
        // the view is always square.
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    public void setPrefFunctions(PrefsFunctions prefsFunctions) {
        this.prefs = prefsFunctions;
    }

    public void setValue(int sValue) {
        if (this.prefs != null) {
            this.prefs.setValue(sValue);
        }
        // The redraw happens even without prefs, and the view then shows mode 0.
        this.invalidate();
    }

    /**
     * The host supplies storage for the mode through this contract.
     */
    public interface PrefsFunctions {
        void setValue(int sValue);

        int getValue();
    }
}
