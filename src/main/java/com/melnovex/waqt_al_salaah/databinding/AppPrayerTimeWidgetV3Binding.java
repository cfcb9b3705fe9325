/*
 * Holds final, typed references to the views of R.layout.app_prayer_time_widget_v3, built along
 * the same path as the V2 binding in this package. Either inflate produces the root and passes it
 * to bind, or bind receives an existing root. bind checks each required child by id and throws a
 * NullPointerException naming the first one it cannot find. Compared with V2, this layout binds no
 * clock, sunrise, sunset or midnight views, and it adds ivWidget and tvWidgetCityName. The root
 * must be a LinearLayout and is stored as both rootView and layWidgetMain.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;

public final class AppPrayerTimeWidgetV3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivWidget;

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

  /**
   * Same object as rootView. bind takes it from the root by cast, so it is never looked up and
   * never reported as missing.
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
   * Assigns fields strictly by parameter position. Views passed out of order still compile
   * whenever the types match; for example, swapping tvAsr and tvAsrTime is accepted because both
   * are TextView.
   */
  public AppPrayerTimeWidgetV3Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivWidget,
      @NonNull LinearLayout layAsrPray, @NonNull LinearLayout layDuhrPray,
      @NonNull LinearLayout layFjrPray, @NonNull LinearLayout layIshaPray,
      @NonNull LinearLayout layMagribPray, @NonNull LinearLayout layWidgetMain,
      @NonNull TextView tvAsr, @NonNull TextView tvAsrTime, @NonNull TextView tvDhuhr,
      @NonNull TextView tvDhuhrTime, @NonNull TextView tvFajor, @NonNull TextView tvFajorTime,
      @NonNull TextView tvIsha, @NonNull TextView tvIshaTime, @NonNull TextView tvMagrib,
      @NonNull TextView tvMagribTime, @NonNull TextView tvWidgetCityName,
      @NonNull TextView tvWidgetDate) {
    this.rootView = rootView;
    this.ivWidget = ivWidget;
    this.layAsrPray = layAsrPray;
    this.layDuhrPray = layDuhrPray;
    this.layFjrPray = layFjrPray;
    this.layIshaPray = layIshaPray;
    this.layMagribPray = layMagribPray;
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
    this.tvWidgetCityName = tvWidgetCityName;
    this.tvWidgetDate = tvWidgetDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received as its root.
    return rootView;
  }

  @NonNull
  public static AppPrayerTimeWidgetV3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as layout parameters, and the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPrayerTimeWidgetV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout root and not the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.app_prayer_time_widget_v3, parent, false);
    // If attachToParent is true, parent must be non-null. The root is added as the parent's last
    // child before bind checks its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPrayerTimeWidgetV3Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with id set to the view that was not found.
    int id;
    // Lookup order sets which id is reported when several views are missing. For example, if
    // layAsrPray and tvWidgetDate are both absent, the exception names layAsrPray.
    missingId: {
      id = R.id.ivWidget;
      // The target type comes from the assignment. A view of a different class with this id causes
      // a ClassCastException rather than the missing-view exception.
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

      // Cast instead of looked up, since the lookup only searches below the root. A root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout layWidgetMain = (LinearLayout) rootView;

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

      // Reached only after all lookups found their views. The root is passed both as rootView and
      // as layWidgetMain.
      return new AppPrayerTimeWidgetV3Binding((LinearLayout) rootView, ivWidget, layAsrPray,
          layDuhrPray, layFjrPray, layIshaPray, layMagribPray, layWidgetMain, tvAsr, tvAsrTime,
          tvDhuhr, tvDhuhrTime, tvFajor, tvFajorTime, tvIsha, tvIshaTime, tvMagrib, tvMagribTime,
          tvWidgetCityName, tvWidgetDate);
    }
    // Converts the id of the failed lookup to its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, not as a layout-specific exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
