/*
 * Wraps the weekday legend layout, whose root is a LinearLayout, and exposes it through getRoot.
 * Both inflate overloads end in bind, and bind only casts the root because this binding looks up
 * no child views.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.melnovex.waqt_al_salaah.R;

/**
 * Typed reference to the root of calendar_week_day_legend, the weekday header of a month.
 */
public final class CalendarWeekDayLegendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public CalendarWeekDayLegendBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarWeekDayLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarWeekDayLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and the parent only supplies layout params; attaching is
    // done by addView below, so attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.calendar_week_day_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarWeekDayLegendBinding bind(@NonNull View rootView) {
    // This explicit check makes a null root fail with a NullPointerException named rootView, even
    // though the parameter is marked NonNull. A root that is not a LinearLayout fails the cast
    // with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new CalendarWeekDayLegendBinding((LinearLayout) rootView);
  }
}
