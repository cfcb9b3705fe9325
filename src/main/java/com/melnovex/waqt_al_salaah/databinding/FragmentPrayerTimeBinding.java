/*
 * Binds the prayer-time screen layout, including an embedded no-internet section, to typed fields.
 * bind looks up each child by ID in a fixed order and stops at the first absent one, throwing with
 * that ID's resource name. The included section is found as a plain View and then wrapped by
 * LayoutNoInternetBinding.bind, so this holder carries a nested binding rather than a raw view.
 * Both inflate overloads inflate the layout detached and then optionally add it to the parent
 * before binding. Callers get a fully populated, immutable set of view references tied to one
 * inflation.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentPrayerTimeBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageButton ibNextPrayerTime;

  @NonNull
  public final AppCompatImageButton ibPreviousPrayerTime;

  /**
   * Holds the included layout's own binding, so its children are reached through this object
   * rather than through this class's fields.
   */
  @NonNull
  public final LayoutNoInternetBinding lInternetConnectionView;

  @NonNull
  public final LinearLayout layPratersTime;

  @NonNull
  public final LinearLayout llLocationAndDateInfo;

  /**
   * Both prayer lists are ShimmerRecyclerView instances from the shimmer library rather than plain
   * RecyclerViews.
   */
  @NonNull
  public final ShimmerRecyclerView rvNaflPrayerList;

  @NonNull
  public final ShimmerRecyclerView rvPrayerList;

  @NonNull
  public final TextView tvDateToday;

  @NonNull
  public final TextView tvDayOfWeek;

  @NonNull
  public final TextView tvHijriDate;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final TextView tvMandatoryPrayerTimeTtl;

  @NonNull
  public final TextView tvNaflPrayerTimeTtl;

  @NonNull
  public final TextView tvPrayerTimes;

  @NonNull
  public final MaterialTextView tvToday;

  /**
   * The constructor performs no lookups or checks and trusts the caller to pass non-null views.
   * bind is the path that guarantees every reference has been found.
   */
  public FragmentPrayerTimeBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageButton ibNextPrayerTime,
      @NonNull AppCompatImageButton ibPreviousPrayerTime,
      @NonNull LayoutNoInternetBinding lInternetConnectionView,
      @NonNull LinearLayout layPratersTime, @NonNull LinearLayout llLocationAndDateInfo,
      @NonNull ShimmerRecyclerView rvNaflPrayerList,
      @NonNull ShimmerRecyclerView rvPrayerList, @NonNull TextView tvDateToday,
      @NonNull TextView tvDayOfWeek, @NonNull TextView tvHijriDate,
      @NonNull AppCompatTextView tvLocation, @NonNull TextView tvMandatoryPrayerTimeTtl,
      @NonNull TextView tvNaflPrayerTimeTtl, @NonNull TextView tvPrayerTimes,
      @NonNull MaterialTextView tvToday) {
    this.rootView = rootView;
    this.ibNextPrayerTime = ibNextPrayerTime;
    this.ibPreviousPrayerTime = ibPreviousPrayerTime;
    this.lInternetConnectionView = lInternetConnectionView;
    this.layPratersTime = layPratersTime;
    this.llLocationAndDateInfo = llLocationAndDateInfo;
    this.rvNaflPrayerList = rvNaflPrayerList;
    this.rvPrayerList = rvPrayerList;
    this.tvDateToday = tvDateToday;
    this.tvDayOfWeek = tvDayOfWeek;
    this.tvHijriDate = tvHijriDate;
    this.tvLocation = tvLocation;
    this.tvMandatoryPrayerTimeTtl = tvMandatoryPrayerTimeTtl;
    this.tvNaflPrayerTimeTtl = tvNaflPrayerTimeTtl;
    this.tvPrayerTimes = tvPrayerTimes;
    this.tvToday = tvToday;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrayerTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrayerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attachment is done explicitly in the next step so that
    // bind sees the root in the same state either way.
    View root = inflater.inflate(R.layout.fragment_prayer_time, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, because addView is called without a
      // null check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrayerTimeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order shown. Only the first absent ID is ever reported, even when several
    // are missing, because each failure breaks straight out of the block.
    missingId: {
      id = R.id.ibNextPrayerTime;
      AppCompatImageButton ibNextPrayerTime = ViewBindings.findChildViewById(rootView, id);
      if (ibNextPrayerTime == null) {
        break missingId;
      }

      id = R.id.ibPreviousPrayerTime;
      AppCompatImageButton ibPreviousPrayerTime = ViewBindings.findChildViewById(rootView, id);
      if (ibPreviousPrayerTime == null) {
        break missingId;
      }

      id = R.id.lInternetConnectionView;
      // The included root is fetched as a View instead of a specific widget type, because it is
      // immediately passed to the nested binding below.
      View lInternetConnectionView = ViewBindings.findChildViewById(rootView, id);
      if (lInternetConnectionView == null) {
        break missingId;
      }
      // This call happens only after the null check above, so the nested bind always receives a
      // found view. Any checks it applies to its own children are its own.
      LayoutNoInternetBinding binding_lInternetConnectionView = LayoutNoInternetBinding.bind(lInternetConnectionView);

      id = R.id.layPratersTime;
      LinearLayout layPratersTime = ViewBindings.findChildViewById(rootView, id);
      if (layPratersTime == null) {
        break missingId;
      }

      id = R.id.llLocationAndDateInfo;
      LinearLayout llLocationAndDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (llLocationAndDateInfo == null) {
        break missingId;
      }

      id = R.id.rvNaflPrayerList;
      ShimmerRecyclerView rvNaflPrayerList = ViewBindings.findChildViewById(rootView, id);
      if (rvNaflPrayerList == null) {
        break missingId;
      }

      id = R.id.rvPrayerList;
      ShimmerRecyclerView rvPrayerList = ViewBindings.findChildViewById(rootView, id);
      if (rvPrayerList == null) {
        break missingId;
      }

      id = R.id.tvDateToday;
      TextView tvDateToday = ViewBindings.findChildViewById(rootView, id);
      if (tvDateToday == null) {
        break missingId;
      }

      id = R.id.tvDayOfWeek;
      TextView tvDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOfWeek == null) {
        break missingId;
      }

      id = R.id.tvHijriDate;
      TextView tvHijriDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHijriDate == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMandatoryPrayerTimeTtl;
      TextView tvMandatoryPrayerTimeTtl = ViewBindings.findChildViewById(rootView, id);
      if (tvMandatoryPrayerTimeTtl == null) {
        break missingId;
      }

      id = R.id.tvNaflPrayerTimeTtl;
      TextView tvNaflPrayerTimeTtl = ViewBindings.findChildViewById(rootView, id);
      if (tvNaflPrayerTimeTtl == null) {
        break missingId;
      }

      id = R.id.tvPrayerTimes;
      TextView tvPrayerTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayerTimes == null) {
        break missingId;
      }

      id = R.id.tvToday;
      MaterialTextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      // The root must be a NestedScrollView. The nested binding object, not the raw included view,
      // is what gets stored.
      return new FragmentPrayerTimeBinding((NestedScrollView) rootView, ibNextPrayerTime,
          ibPreviousPrayerTime, binding_lInternetConnectionView, layPratersTime,
          llLocationAndDateInfo, rvNaflPrayerList, rvPrayerList, tvDateToday, tvDayOfWeek,
          tvHijriDate, tvLocation, tvMandatoryPrayerTimeTtl, tvNaflPrayerTimeTtl, tvPrayerTimes,
          tvToday);
    }
    // For example, if tvHijriDate is absent, the lookups before it succeed, id stops at
    // tvHijriDate, and that resource name is placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
