/*
 * Holds typed references to the views of the fragment_hijri_calender layout: a Hijri calendar
 * view, a spinner, two date texts and a shimmer list. Unlike the activity layouts its root is a
 * NestedScrollView, so the calendar, texts and list scroll as one. inflate builds the tree from
 * that layout and passes it to bind, which checks each required child by id and only then
 * constructs the holder. A fragment would usually call the three-argument inflate with its
 * container and false.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.github.eltohamy.materialhijricalendarview.MaterialHijriCalendarView;

public final class FragmentHijriCalenderBinding implements ViewBinding {
  /**
   * The scrolling root; getRoot returns this typed as NestedScrollView, so callers get the scroll
   * container without a cast.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MaterialHijriCalendarView calendarView;

  @NonNull
  public final ShimmerRecyclerView rvPrayerList;

  @NonNull
  public final AppCompatSpinner spCalenderType;

  @NonNull
  public final TextView tvGregorianDate;

  @NonNull
  public final TextView tvHijriDate;

  /**
   * Stores the views unchecked; bind is the path that makes sure each one was found.
   */
  public FragmentHijriCalenderBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialHijriCalendarView calendarView, @NonNull ShimmerRecyclerView rvPrayerList,
      @NonNull AppCompatSpinner spCalenderType, @NonNull TextView tvGregorianDate,
      @NonNull TextView tvHijriDate) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.rvPrayerList = rvPrayerList;
    this.spCalenderType = spCalenderType;
    this.tvGregorianDate = tvGregorianDate;
    this.tvHijriDate = tvHijriDate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHijriCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHijriCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The container is used only for layout params; with attachToParent false the fragment's own
    // machinery can attach the root later, and with true the root is added here, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_hijri_calender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHijriCalenderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order with id set first, so a break leaves id on the first absent view;
    // with both tvGregorianDate and tvHijriDate absent, tvGregorianDate is reported.
    missingId: {
      id = R.id.calendarView;
      MaterialHijriCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.rvPrayerList;
      ShimmerRecyclerView rvPrayerList = ViewBindings.findChildViewById(rootView, id);
      if (rvPrayerList == null) {
        break missingId;
      }

      id = R.id.spCalenderType;
      AppCompatSpinner spCalenderType = ViewBindings.findChildViewById(rootView, id);
      if (spCalenderType == null) {
        break missingId;
      }

      id = R.id.tvGregorianDate;
      TextView tvGregorianDate = ViewBindings.findChildViewById(rootView, id);
      if (tvGregorianDate == null) {
        break missingId;
      }

      id = R.id.tvHijriDate;
      TextView tvHijriDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHijriDate == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; any other root type fails here with a
      // ClassCastException even though every child was found.
      return new FragmentHijriCalenderBinding((NestedScrollView) rootView, calendarView,
          rvPrayerList, spCalenderType, tvGregorianDate, tvHijriDate);
    }
    // Reached only by a break, so id still refers to the view that was not found, and the resource
    // name turns it into a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
