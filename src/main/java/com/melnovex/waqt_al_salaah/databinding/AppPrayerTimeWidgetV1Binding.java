/*
 * Binds the larger prayer-time widget layout: per-prayer rows with name and time labels, a
 * TextClock with a separate AM/PM label, city and date labels, two images and a LinearLayout root.
 * bind resolves 22 children by ID in a fixed order and treats the root itself as layWidgetMain. It
 * throws a NullPointerException naming the first ID it cannot find, so a binding exists only when
 * every field is set. The two inflate overloads differ only in whether a parent provides layout
 * params and receives the new view.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;

public final class AppPrayerTimeWidgetV1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up first, so when several views are missing and btnExp is one of them, the error names
   * btnExp.
   */
  @NonNull
  public final ImageView btnExp;

  @NonNull
  public final ImageView ivWidget;

  /**
   * Each lay*Pray field is a LinearLayout bound separately from the matching tvX and tvXTime
   * labels, which are looked up later.
   */
  @NonNull
  public final LinearLayout layAsrPray;

  @NonNull
  public final LinearLayout layDuhrPray;

  @NonNull
  public final LinearLayout layFjrPray;

  @NonNull
  public final LinearLayout layIshaPray;

  @NonNull
  public final LinearLayout layMagribPray;

  @NonNull
  public final LinearLayout layTimeBolt;

  /**
   * Not a child view: bind assigns the root itself here, so this field is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout layWidgetMain;

  /**
   * A TextClock shows the current time by itself; textClockAmPm is a separate plain TextView bound
   * next to it.
   */
  @NonNull
  public final TextClock textClock;

  @NonNull
  public final TextView textClockAmPm;

  @NonNull
  public final TextView tvAsr;

  @NonNull
  public final TextView tvAsrTime;

  @NonNull
  public final TextView tvDhuhr;

  @NonNull
  public final TextView tvDhuhrTime;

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

  @NonNull
  public final TextView tvWidgetCityName;

  @NonNull
  public final TextView tvWidgetDate;

  /**
   * Parameter order must match bind's constructor call. Most arguments share the TextView type, so
   * swapped arguments would still compile and bind the wrong views.
   */
  public AppPrayerTimeWidgetV1Binding(@NonNull LinearLayout rootView, @NonNull ImageView btnExp,
      @NonNull ImageView ivWidget, @NonNull LinearLayout layAsrPray,
      @NonNull LinearLayout layDuhrPray, @NonNull LinearLayout layFjrPray,
      @NonNull LinearLayout layIshaPray, @NonNull LinearLayout layMagribPray,
      @NonNull LinearLayout layTimeBolt, @NonNull LinearLayout layWidgetMain,
      @NonNull TextClock textClock, @NonNull TextView textClockAmPm, @NonNull TextView tvAsr,
      @NonNull TextView tvAsrTime, @NonNull TextView tvDhuhr, @NonNull TextView tvDhuhrTime,
      @NonNull TextView tvFajor, @NonNull TextView tvFajorTime, @NonNull TextView tvIsha,
      @NonNull TextView tvIshaTime, @NonNull TextView tvMagrib, @NonNull TextView tvMagribTime,
      @NonNull TextView tvWidgetCityName, @NonNull TextView tvWidgetDate) {
    this.rootView = rootView;
    this.btnExp = btnExp;
    this.ivWidget = ivWidget;
    this.layAsrPray = layAsrPray;
    this.layDuhrPray = layDuhrPray;
    this.layFjrPray = layFjrPray;
    this.layIshaPray = layIshaPray;
    this.layMagribPray = layMagribPray;
    this.layTimeBolt = layTimeBolt;
    this.layWidgetMain = layWidgetMain;
    this.textClock = textClock;
    this.textClockAmPm = textClockAmPm;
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
    this.tvWidgetCityName = tvWidgetCityName;
    this.tvWidgetDate = tvWidgetDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPrayerTimeWidgetV1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPrayerTimeWidgetV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the widget root for bind. When attachToParent is
    // true, parent must be non-null before addView.
    View root = inflater.inflate(R.layout.app_prayer_time_widget_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPrayerTimeWidgetV1Binding bind(@NonNull View rootView) {
    // Updated before every lookup, so the code after the labeled block knows which ID failed.
    int id;
    missingId: {
      id = R.id.btnExp;
      ImageView btnExp = ViewBindings.findChildViewById(rootView, id);
      if (btnExp == null) {
        break missingId;
      }

      id = R.id.ivWidget;
      ImageView ivWidget = ViewBindings.findChildViewById(rootView, id);
      if (ivWidget == null) {
        break missingId;
      }

      id = R.id.layAsrPray;
      LinearLayout layAsrPray = ViewBindings.findChildViewById(rootView, id);
      if (layAsrPray == null) {
        break missingId;
      }

      id = R.id.layDuhrPray;
      LinearLayout layDuhrPray = ViewBindings.findChildViewById(rootView, id);
      if (layDuhrPray == null) {
        break missingId;
      }

      id = R.id.layFjrPray;
      LinearLayout layFjrPray = ViewBindings.findChildViewById(rootView, id);
      if (layFjrPray == null) {
        break missingId;
      }

      id = R.id.layIshaPray;
      LinearLayout layIshaPray = ViewBindings.findChildViewById(rootView, id);
      if (layIshaPray == null) {
        break missingId;
      }

      id = R.id.layMagribPray;
      LinearLayout layMagribPray = ViewBindings.findChildViewById(rootView, id);
      if (layMagribPray == null) {
        break missingId;
      }

      id = R.id.layTimeBolt;
      LinearLayout layTimeBolt = ViewBindings.findChildViewById(rootView, id);
      if (layTimeBolt == null) {
        break missingId;
      }

      // The cast sits between the layTimeBolt and textClock lookups. A root of another type
      // therefore throws ClassCastException only after the first eight lookups succeed.
      LinearLayout layWidgetMain = (LinearLayout) rootView;

      id = R.id.textClock;
      TextClock textClock = ViewBindings.findChildViewById(rootView, id);
      if (textClock == null) {
        break missingId;
      }

      // Bound as a plain TextView even though its ID starts with textClock; only textClock has the
      // TextClock type.
      id = R.id.textClockAmPm;
      TextView textClockAmPm = ViewBindings.findChildViewById(rootView, id);
      if (textClockAmPm == null) {
        break missingId;
      }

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

      // The city and date labels are checked last, so a layout missing only these passes 20
      // lookups before failing.
      id = R.id.tvWidgetCityName;
      TextView tvWidgetCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetCityName == null) {
        break missingId;
      }

      id = R.id.tvWidgetDate;
      TextView tvWidgetDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetDate == null) {
        break missingId;
      }

      // Takes 24 arguments: the root, then the 23 views in field order, with the cast root passed
      // again as layWidgetMain.
      return new AppPrayerTimeWidgetV1Binding((LinearLayout) rootView, btnExp, ivWidget,
          layAsrPray, layDuhrPray, layFjrPray, layIshaPray, layMagribPray, layTimeBolt,
          layWidgetMain, textClock, textClockAmPm, tvAsr, tvAsrTime, tvDhuhr, tvDhuhrTime, tvFajor,
          tvFajorTime, tvIsha, tvIshaTime, tvMagrib, tvMagribTime, tvWidgetCityName, tvWidgetDate);
    }
    // For example, if only tvWidgetDate is missing, id is still R.id.tvWidgetDate, so the message
    // ends with "id/tvWidgetDate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
