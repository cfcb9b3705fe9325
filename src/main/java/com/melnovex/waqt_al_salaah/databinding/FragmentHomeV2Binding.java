package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.melnovex.waqt_al_salaah.R;
import com.melnovex.waqt_al_salaah.widgets_analog_clock.MyAnalogClock;

/**
 * Typed references to the views of fragment_home_v2.
 */
public final class FragmentHomeV2Binding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MyAnalogClock analogClockSalah;

  @NonNull
  public final CircularProgressIndicator cpbPayerTimeLeft;

  @NonNull
  public final CircularProgressIndicator cpbPayerTimeRange;

  @NonNull
  public final LinearLayout layCurrentPrayer;

  @NonNull
  public final LinearLayout layNextPrayer;

  @NonNull
  public final LinearLayout layPastPrayer;

  @NonNull
  public final LayoutNoInternetBinding lInternetConnectionView;

  @NonNull
  public final MaterialTextView tvCurrentPrayerApiTime;

  @NonNull
  public final MaterialTextView tvCurrentPrayerName;

  @NonNull
  public final MaterialTextView tvDateToday;

  @NonNull
  public final MaterialTextView tvLocation;

  @NonNull
  public final MaterialTextView tvNextPrayerApiTime;

  @NonNull
  public final MaterialTextView tvNextPrayerNameTxt;

  @NonNull
  public final MaterialTextView tvNextPrayerTimeTtl;

  @NonNull
  public final MaterialTextView tvNextRemainingPrayerTime;

  @NonNull
  public final MaterialTextView tvPastPrayerApiTime;

  @NonNull
  public final MaterialTextView tvPastPrayerName;

  @NonNull
  public final MaterialTextView tvRemainingPrayerTime;

  private FragmentHomeV2Binding(@NonNull NestedScrollView rootView, @NonNull MyAnalogClock analogClockSalah, @NonNull CircularProgressIndicator cpbPayerTimeLeft, @NonNull CircularProgressIndicator cpbPayerTimeRange, @NonNull LinearLayout layCurrentPrayer, @NonNull LinearLayout layNextPrayer, @NonNull LinearLayout layPastPrayer, @NonNull LayoutNoInternetBinding lInternetConnectionView, @NonNull MaterialTextView tvCurrentPrayerApiTime, @NonNull MaterialTextView tvCurrentPrayerName, @NonNull MaterialTextView tvDateToday, @NonNull MaterialTextView tvLocation, @NonNull MaterialTextView tvNextPrayerApiTime, @NonNull MaterialTextView tvNextPrayerNameTxt, @NonNull MaterialTextView tvNextPrayerTimeTtl, @NonNull MaterialTextView tvNextRemainingPrayerTime, @NonNull MaterialTextView tvPastPrayerApiTime, @NonNull MaterialTextView tvPastPrayerName, @NonNull MaterialTextView tvRemainingPrayerTime) {
    this.rootView = rootView;
    this.analogClockSalah = analogClockSalah;
    this.cpbPayerTimeLeft = cpbPayerTimeLeft;
    this.cpbPayerTimeRange = cpbPayerTimeRange;
    this.layCurrentPrayer = layCurrentPrayer;
    this.layNextPrayer = layNextPrayer;
    this.layPastPrayer = layPastPrayer;
    this.lInternetConnectionView = lInternetConnectionView;
    this.tvCurrentPrayerApiTime = tvCurrentPrayerApiTime;
    this.tvCurrentPrayerName = tvCurrentPrayerName;
    this.tvDateToday = tvDateToday;
    this.tvLocation = tvLocation;
    this.tvNextPrayerApiTime = tvNextPrayerApiTime;
    this.tvNextPrayerNameTxt = tvNextPrayerNameTxt;
    this.tvNextPrayerTimeTtl = tvNextPrayerTimeTtl;
    this.tvNextRemainingPrayerTime = tvNextRemainingPrayerTime;
    this.tvPastPrayerApiTime = tvPastPrayerApiTime;
    this.tvPastPrayerName = tvPastPrayerName;
    this.tvRemainingPrayerTime = tvRemainingPrayerTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.analogClockSalah;
      MyAnalogClock analogClockSalah = ViewBindings.findChildViewById(rootView, id);
      if (analogClockSalah == null) {
        break missingId;
      }

      id = R.id.cpbPayerTimeLeft;
      CircularProgressIndicator cpbPayerTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (cpbPayerTimeLeft == null) {
        break missingId;
      }

      id = R.id.cpbPayerTimeRange;
      CircularProgressIndicator cpbPayerTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (cpbPayerTimeRange == null) {
        break missingId;
      }

      id = R.id.layCurrentPrayer;
      LinearLayout layCurrentPrayer = ViewBindings.findChildViewById(rootView, id);
      if (layCurrentPrayer == null) {
        break missingId;
      }

      id = R.id.layNextPrayer;
      LinearLayout layNextPrayer = ViewBindings.findChildViewById(rootView, id);
      if (layNextPrayer == null) {
        break missingId;
      }

      id = R.id.layPastPrayer;
      LinearLayout layPastPrayer = ViewBindings.findChildViewById(rootView, id);
      if (layPastPrayer == null) {
        break missingId;
      }

      id = R.id.lInternetConnectionView;
      View lInternetConnectionView = ViewBindings.findChildViewById(rootView, id);
      if (lInternetConnectionView == null) {
        break missingId;
      }
      LayoutNoInternetBinding binding_lInternetConnectionView = LayoutNoInternetBinding.bind(lInternetConnectionView);

      id = R.id.tvCurrentPrayerApiTime;
      MaterialTextView tvCurrentPrayerApiTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrayerApiTime == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrayerName;
      MaterialTextView tvCurrentPrayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrayerName == null) {
        break missingId;
      }

      id = R.id.tvDateToday;
      MaterialTextView tvDateToday = ViewBindings.findChildViewById(rootView, id);
      if (tvDateToday == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      MaterialTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvNextPrayerApiTime;
      MaterialTextView tvNextPrayerApiTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPrayerApiTime == null) {
        break missingId;
      }

      id = R.id.tvNextPrayerNameTxt;
      MaterialTextView tvNextPrayerNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPrayerNameTxt == null) {
        break missingId;
      }

      id = R.id.tvNextPrayerTimeTtl;
      MaterialTextView tvNextPrayerTimeTtl = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPrayerTimeTtl == null) {
        break missingId;
      }

      id = R.id.tvNextRemainingPrayerTime;
      MaterialTextView tvNextRemainingPrayerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextRemainingPrayerTime == null) {
        break missingId;
      }

      id = R.id.tvPastPrayerApiTime;
      MaterialTextView tvPastPrayerApiTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPastPrayerApiTime == null) {
        break missingId;
      }

      id = R.id.tvPastPrayerName;
      MaterialTextView tvPastPrayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPastPrayerName == null) {
        break missingId;
      }

      id = R.id.tvRemainingPrayerTime;
      MaterialTextView tvRemainingPrayerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingPrayerTime == null) {
        break missingId;
      }

      return new FragmentHomeV2Binding((NestedScrollView) rootView, analogClockSalah, cpbPayerTimeLeft, cpbPayerTimeRange, layCurrentPrayer, layNextPrayer, layPastPrayer, binding_lInternetConnectionView, tvCurrentPrayerApiTime, tvCurrentPrayerName, tvDateToday, tvLocation, tvNextPrayerApiTime, tvNextPrayerNameTxt, tvNextPrayerTimeTtl, tvNextRemainingPrayerTime, tvPastPrayerApiTime, tvPastPrayerName, tvRemainingPrayerTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
