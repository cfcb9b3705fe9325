/*
 * Binds one item of the upcoming-events list. inflate builds R.layout.layout_upcoming_event_item,
 * and bind finds the date card and three text views by id, keeping them with the ConstraintLayout
 * root. bind throws rather than return a binding with a missing view, so every field of an
 * instance is non-null and can be used without checks.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutUpcomingEventItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardGregoryDate;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvGregoryDateMonth;

  @NonNull
  public final TextView tvHijriDate;

  public LayoutUpcomingEventItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardGregoryDate, @NonNull TextView tvEventName,
      @NonNull TextView tvGregoryDateMonth, @NonNull TextView tvHijriDate) {
    this.rootView = rootView;
    this.cardGregoryDate = cardGregoryDate;
    this.tvEventName = tvEventName;
    this.tvGregoryDateMonth = tvGregoryDateMonth;
    this.tvHijriDate = tvHijriDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpcomingEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpcomingEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return the item root, which bind needs. Attachment, if
    // requested, follows and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_upcoming_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpcomingEventItemBinding bind(@NonNull View rootView) {
    // id holds the first child view that could not be found
    int id;
    // Lookups run in the order cardGregoryDate, tvEventName, tvGregoryDateMonth, tvHijriDate, each
    // writing id first, so a break leaves id on the first view not found.
    missingId: {
      id = R.id.cardGregoryDate;
      MaterialCardView cardGregoryDate = ViewBindings.findChildViewById(rootView, id);
      if (cardGregoryDate == null) {
        break missingId;
      }

      id = R.id.tvEventName;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tvGregoryDateMonth;
      TextView tvGregoryDateMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvGregoryDateMonth == null) {
        break missingId;
      }

      id = R.id.tvHijriDate;
      TextView tvHijriDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHijriDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the item root is not a ConstraintLayout.
      return new LayoutUpcomingEventItemBinding((ConstraintLayout) rootView, cardGregoryDate,
          tvEventName, tvGregoryDateMonth, tvHijriDate);
    }
    // getResourceName expands id into its full resource name for the message; for example, the
    // name ends in id/tvHijriDate when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
