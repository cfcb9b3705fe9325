/*
 * Sets up a VectorAnalogClock when it is built. It uses the app's hour, minute and second hand
 * drawables, a value from VariousTask.INSTANCE.getInitClock for the current app language, and the
 * app primary colour for the face. Every constructor calls setupClock after its superclass
 * constructor, so each way of creating the view gets the same setup.
 */
package com.melnovex.waqt_al_salaah.widgets_analog_clock;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.RequiresApi;

import com.melnovex.waqt_al_salaah.R;
import com.melnovex.waqt_al_salaah.utils.AppUtils;
import com.melnovex.waqt_al_salaah.utils.VariousTask;

public class MyAnalogClock extends VectorAnalogClock {
    public MyAnalogClock(Context context) {
        super(context);
        setupClock(context);
    }

    public MyAnalogClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupClock(context);
    }

    public MyAnalogClock(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupClock(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MyAnalogClock(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        setupClock(context);
    }

    public final void setupClock(Context context){
        String language = AppUtils.getApplicationCurrentLanguage(context);
        initializeCustom(VariousTask.INSTANCE.getInitClock(language),
                R.drawable.watch_face_hour1,
                R.drawable.watch_face_minute1,
                R.drawable.watch_face_second1);
        // The primary colour is passed for both face colour arguments. It is read from the view's
        // own context, while the language comes from the context argument.
        setClockFaceColor(AppUtils.getPrimaryColor(getContext()), AppUtils.getPrimaryColor(getContext()));
    }
}
