/*
 * Gathers the views of the fragment_sehri_iftar_time layout into one object with a final field per
 * view, so a fragment looks each one up only once. Both inflate overloads inflate the layout and
 * pass its root to bind. bind finds each required child by id in a fixed order, then either builds
 * the holder or throws, naming the first id it could not find. bind uses the root itself for
 * laySehriIftar, so that field and rootView point to the same LinearLayout.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentSehriIftarTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout laySehriIftar;

  @NonNull
  public final LinearLayout llLocationAndDateInfo;

  @NonNull
  public final LinearLayout llSetNotification;

  @NonNull
  public final ShimmerRecyclerView rvNaflPrayerList;

  @NonNull
  public final MaterialTextView tvDateToday;

  @NonNull
  public final MaterialTextView tvHijriDate;

  @NonNull
  public final TextView tvHijriMonthName;

  @NonNull
  public final MaterialTextView tvLocation;

  /**
   * Stores the references as given, with no null checks. bind calls this only after every lookup
   * has succeeded, so the instances it returns have no null fields.
   */
  public FragmentSehriIftarTimeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout laySehriIftar, @NonNull LinearLayout llLocationAndDateInfo,
      @NonNull LinearLayout llSetNotification, @NonNull ShimmerRecyclerView rvNaflPrayerList,
      @NonNull MaterialTextView tvDateToday, @NonNull MaterialTextView tvHijriDate,
      @NonNull TextView tvHijriMonthName, @NonNull MaterialTextView tvLocation) {
    this.rootView = rootView;
    this.laySehriIftar = laySehriIftar;
    this.llLocationAndDateInfo = llLocationAndDateInfo;
    this.llSetNotification = llSetNotification;
    this.rvNaflPrayerList = rvNaflPrayerList;
    this.tvDateToday = tvDateToday;
    this.tvHijriDate = tvHijriDate;
    this.tvHijriMonthName = tvHijriMonthName;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSehriIftarTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSehriIftarTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies matching LayoutParams. Attaching is
    // done by hand below, so bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_sehri_iftar_time, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSehriIftarTimeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the id just tried. The
    // code after the block then reports exactly the first missing view, and the remaining lookups
    // are skipped.
    missingId: {
      // The root needs no lookup. The cast throws ClassCastException if the inflated root is not a
      // LinearLayout.
      LinearLayout laySehriIftar = (LinearLayout) rootView;

      id = R.id.llLocationAndDateInfo;
      // findChildViewById returns null when no view with this id exists under the root, and that
      // is the only way the break is reached.
      LinearLayout llLocationAndDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (llLocationAndDateInfo == null) {
        break missingId;
      }

      id = R.id.llSetNotification;
      LinearLayout llSetNotification = ViewBindings.findChildViewById(rootView, id);
      if (llSetNotification == null) {
        break missingId;
      }

      id = R.id.rvNaflPrayerList;
      ShimmerRecyclerView rvNaflPrayerList = ViewBindings.findChildViewById(rootView, id);
      if (rvNaflPrayerList == null) {
        break missingId;
      }

      id = R.id.tvDateToday;
      MaterialTextView tvDateToday = ViewBindings.findChildViewById(rootView, id);
      if (tvDateToday == null) {
        break missingId;
      }

      id = R.id.tvHijriDate;
      MaterialTextView tvHijriDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHijriDate == null) {
        break missingId;
      }

      id = R.id.tvHijriMonthName;
      TextView tvHijriMonthName = ViewBindings.findChildViewById(rootView, id);
      if (tvHijriMonthName == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      MaterialTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      return new FragmentSehriIftarTimeBinding((LinearLayout) rootView, laySehriIftar,
          llLocationAndDateInfo, llSetNotification, rvNaflPrayerList, tvDateToday, tvHijriDate,
          tvHijriMonthName, tvLocation);
    }
    // Converts the numeric id into its full resource name in package:type/entry form, so the
    // message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
