/*
 * Binds one row of a prayer list. inflate builds R.layout.list_item_nfl_prayer_list, and bind
 * finds the notification button, the name and time texts, and a separator view by id.
 * llWatchlistItem is the root LinearLayout itself, so it and rootView always refer to the same
 * object. bind throws on the first missing child, so every field of an instance is non-null.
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

public final class ListItemNflPrayerListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton ibPrayerNotification;

  @NonNull
  public final LinearLayout llWatchlistItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewLineSeparator;

  public ListItemNflPrayerListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton ibPrayerNotification, @NonNull LinearLayout llWatchlistItem,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull View viewLineSeparator) {
    this.rootView = rootView;
    this.ibPrayerNotification = ibPrayerNotification;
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
  public static ListItemNflPrayerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNflPrayerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the row root, which bind needs. Attaching
    // follows and then requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_nfl_prayer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNflPrayerListBinding bind(@NonNull View rootView) {
    // id holds the first child view that could not be found
    int id;
    // Views are checked in the order ibPrayerNotification, tvName, tvTime, viewLineSeparator. id
    // is written before each search, so a break leaves id on the first one not found.
    missingId: {
      id = R.id.ibPrayerNotification;
      AppCompatImageButton ibPrayerNotification = ViewBindings.findChildViewById(rootView, id);
      if (ibPrayerNotification == null) {
        break missingId;
      }

      // The root stands in as llWatchlistItem without any id check, so id is not changed here. A
      // root that is not a LinearLayout throws ClassCastException.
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
      // The separator is looked up as a plain View, so any view type with this id is accepted.
      View viewLineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewLineSeparator == null) {
        break missingId;
      }

      return new ListItemNflPrayerListBinding((LinearLayout) rootView, ibPrayerNotification,
          llWatchlistItem, tvName, tvTime, viewLineSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
