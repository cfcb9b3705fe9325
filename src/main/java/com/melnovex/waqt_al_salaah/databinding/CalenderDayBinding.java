/*
 * Holds the day cell's card and its two text views, which bind fills in after inflate creates the
 * calender_day layout. bind looks up each required child by id in order and stops at the first one
 * missing. The root card doubles as bgColorCard, so both fields refer to the same
 * MaterialCardView.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.melnovex.waqt_al_salaah.R;

/**
 * Typed references to the views of calender_day, one day cell of the calendar.
 */
public final class CalenderDayBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView bgColorCard;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView dayText2;

  /**
   * This constructor is public, so a caller that already holds the views can build a binding
   * directly, without bind's id checks.
   */
  public CalenderDayBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView bgColorCard, @NonNull TextView dayText, @NonNull TextView dayText2) {
    this.rootView = rootView;
    this.bgColorCard = bgColorCard;
    this.dayText = dayText;
    this.dayText2 = dayText2;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CalenderDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalenderDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calender_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalenderDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dayText;
      // ViewBindings.findChildViewById searches only below the root, which is why bgColorCard is
      // taken from the root rather than looked up.
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.dayText2;
      TextView dayText2 = ViewBindings.findChildViewById(rootView, id);
      if (dayText2 == null) {
        break missingId;
      }

      MaterialCardView bgColorCard = (MaterialCardView) rootView;

      return new CalenderDayBinding((MaterialCardView) rootView, bgColorCard, dayText, dayText2);
    }
    // id still holds the last id tried, so a missing dayText2 yields a message ending in a name
    // like com.melnovex.waqt_al_salaah:id/dayText2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
