/*
 * An AppCompatButton with no behaviour of its own. Its three constructors pass straight to the
 * superclass, so it can be inflated from XML with or without a style attribute.
 */
package com.melnovex.waqt_al_salaah.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Flat button used on the first-run and contact screens.
 */
public class FButton extends AppCompatButton {
    public FButton(Context context) {
        super(context);
    }

    public FButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
