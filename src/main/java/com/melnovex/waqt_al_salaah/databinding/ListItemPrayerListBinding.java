/*
 * Binds one row of a prayer list that also holds a layPrayerNotification layout. inflate builds
 * R.layout.list_item_prayer_list, and bind finds the button, that layout, the name and time texts,
 * and a separator by id. llWatchlistItem is the root LinearLayout itself, so it and rootView
 * always refer to the same object. bind throws on the first missing child, so no instance has a
 * null field.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;

public final class ListItemPrayerListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton ibPrayerNotification;

  @NonNull
  public final LinearLayout layPrayerNotification;

  @NonNull
  public final LinearLayout llWatchlistItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewLineSeparator;

  public ListItemPrayerListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton ibPrayerNotification,
      @NonNull LinearLayout layPrayerNotification, @NonNull LinearLayout llWatchlistItem,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull View viewLineSeparator) {
    this.rootView = rootView;
    this.ibPrayerNotification = ibPrayerNotification;
    this.layPrayerNotification = layPrayerNotification;
    this.llWatchlistItem = llWatchlistItem;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.viewLineSeparator = viewLineSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPrayerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPrayerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the row root, not the parent. A true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.list_item_prayer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPrayerListBinding bind(@NonNull View rootView) {
    // id holds the first child view that could not be found
    int id;
    // Lookups run ibPrayerNotification, layPrayerNotification, tvName, tvTime, viewLineSeparator,
    // each writing id first, so a break leaves id on the first view not found. For example, if
    // only tvTime is absent, the message names tvTime.
    missingId: {
      id = R.id.ibPrayerNotification;
      AppCompatImageButton ibPrayerNotification = ViewBindings.findChildViewById(rootView, id);
      if (ibPrayerNotification == null) {
        break missingId;
      }

      id = R.id.layPrayerNotification;
      LinearLayout layPrayerNotification = ViewBindings.findChildViewById(rootView, id);
      if (layPrayerNotification == null) {
        break missingId;
      }

      // The root is used as llWatchlistItem with no lookup and no change to id. A root that is not
      // a LinearLayout throws ClassCastException here.
      LinearLayout llWatchlistItem = (LinearLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewLineSeparator;
      View viewLineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewLineSeparator == null) {
        break missingId;
      }

      return new ListItemPrayerListBinding((LinearLayout) rootView, ibPrayerNotification,
          layPrayerNotification, llWatchlistItem, tvName, tvTime, viewLineSeparator);
    }
    // getResourceName expands id into a full resource name for the message thrown below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
