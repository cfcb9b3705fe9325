/*
 * Holds references to a widget layout that lists five prayers, each as a name label and a time
 * label, under a LinearLayout root. bind first treats the root itself as layWidgetMain. It then
 * resolves the ten labels pair by pair and aborts with a NullPointerException naming the first ID
 * it cannot find. The two inflate overloads differ only in whether a parent supplies layout params
 * and receives the view.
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

public final class AppHomeWidgetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same view as rootView; bind sets it from the cast root, not from a lookup.
   */
  @NonNull
  public final LinearLayout layWidgetMain;

  @NonNull
  public final TextView tvAsr;

  @NonNull
  public final TextView tvAsrTime;

  @NonNull
  public final TextView tvDhuhr;

  @NonNull
  public final TextView tvDhuhrTime;

  /**
   * Field names match the R.id names that bind looks up; for example, tvFajor comes from
   * R.id.tvFajor and tvMagribTime from R.id.tvMagribTime.
   */
  @NonNull
  public final TextView tvFajor;

  @NonNull
  public final TextView tvFajorTime;

  @NonNull
  public final TextView tvIsha;

  @NonNull
  public final TextView tvIshaTime;

  @NonNull
  public final TextView tvMagrib;

  @NonNull
  public final TextView tvMagribTime;

  public AppHomeWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layWidgetMain, @NonNull TextView tvAsr, @NonNull TextView tvAsrTime,
      @NonNull TextView tvDhuhr, @NonNull TextView tvDhuhrTime, @NonNull TextView tvFajor,
      @NonNull TextView tvFajorTime, @NonNull TextView tvIsha, @NonNull TextView tvIshaTime,
      @NonNull TextView tvMagrib, @NonNull TextView tvMagribTime) {
    this.rootView = rootView;
    this.layWidgetMain = layWidgetMain;
    this.tvAsr = tvAsr;
    this.tvAsrTime = tvAsrTime;
    this.tvDhuhr = tvDhuhr;
    this.tvDhuhrTime = tvDhuhrTime;
    this.tvFajor = tvFajor;
    this.tvFajorTime = tvFajorTime;
    this.tvIsha = tvIsha;
    this.tvIshaTime = tvIshaTime;
    this.tvMagrib = tvMagrib;
    this.tvMagribTime = tvMagribTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppHomeWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds without a parent, so layout attributes on the root that depend on a parent are not
    // resolved here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppHomeWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so inflate returns the inflated root rather than parent and
    // bind can use it. Attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.app_home_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppHomeWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout throws ClassCastException
      // before any child lookup runs.
      LinearLayout layWidgetMain = (LinearLayout) rootView;

      // Each prayer's name label is looked up before its time label, in the order Asr, Dhuhr,
      // Fajor, Isha, Magrib. If both tvDhuhr and tvIsha are absent, the message names tvDhuhr
      // because it is tried first.
      id = R.id.tvAsr;
      TextView tvAsr = ViewBindings.findChildViewById(rootView, id);
      if (tvAsr == null) {
        break missingId;
      }

      id = R.id.tvAsrTime;
      TextView tvAsrTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAsrTime == null) {
        break missingId;
      }

      id = R.id.tvDhuhr;
      TextView tvDhuhr = ViewBindings.findChildViewById(rootView, id);
      if (tvDhuhr == null) {
        break missingId;
      }

      id = R.id.tvDhuhrTime;
      TextView tvDhuhrTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDhuhrTime == null) {
        break missingId;
      }

      id = R.id.tvFajor;
      TextView tvFajor = ViewBindings.findChildViewById(rootView, id);
      if (tvFajor == null) {
        break missingId;
      }

      id = R.id.tvFajorTime;
      TextView tvFajorTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFajorTime == null) {
        break missingId;
      }

      id = R.id.tvIsha;
      TextView tvIsha = ViewBindings.findChildViewById(rootView, id);
      if (tvIsha == null) {
        break missingId;
      }

      id = R.id.tvIshaTime;
      TextView tvIshaTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIshaTime == null) {
        break missingId;
      }

      id = R.id.tvMagrib;
      TextView tvMagrib = ViewBindings.findChildViewById(rootView, id);
      if (tvMagrib == null) {
        break missingId;
      }

      id = R.id.tvMagribTime;
      TextView tvMagribTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMagribTime == null) {
        break missingId;
      }

      // Reached only when all ten labels were found. The root is passed twice, once as rootView
      // and once as layWidgetMain.
      return new AppHomeWidgetBinding((LinearLayout) rootView, layWidgetMain, tvAsr, tvAsrTime,
          tvDhuhr, tvDhuhrTime, tvFajor, tvFajorTime, tvIsha, tvIshaTime, tvMagrib, tvMagribTime);
    }
    // Runs only after a break, when id still holds the ID of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
