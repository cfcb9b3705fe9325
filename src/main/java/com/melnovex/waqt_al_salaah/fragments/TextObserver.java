/*
 * Observer that casts each emitted value to String and sets it as the given TextView's text.
 */
package com.melnovex.waqt_al_salaah.fragments;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

public final class TextObserver implements Observer {
    public final TextView textView;

    @Override
    public final void onChanged(@Nullable Object o) {
        final String str = (String)(o);
        textView.setText(str);
    }

    public TextObserver(TextView textView) {
        this.textView = textView;
    }
}
