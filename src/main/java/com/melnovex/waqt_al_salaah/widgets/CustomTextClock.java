/*
 * TextClock subclass that adds no behaviour of its own. Its three constructors pass straight to
 * the parent, so the view can be built from code or inflated from XML, with or without a default
 * style attribute.
 */
package com.melnovex.waqt_al_salaah.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextClock;

public class CustomTextClock extends TextClock {

    public CustomTextClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextClock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomTextClock(Context context) {
        super(context);
    }
}
