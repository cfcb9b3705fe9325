/*
 * Holds final, typed references to the views of R.layout.app_prayer_time_widget_v2, so callers
 * read fields instead of looking views up by id. Callers get an instance in one of two ways: an
 * inflate overload inflates the layout and always ends in bind, or bind takes a root that is
 * already inflated. bind looks up each required child by its R.id in a fixed order and builds the
 * instance only when every lookup succeeds. The first lookup that fails ends the search with a
 * NullPointerException that names the missing id. The root must be a LinearLayout, and it is
 * stored twice, as rootView and as layWidgetMain.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;

public final class AppPrayerTimeWidgetV2Binding implements ViewBinding {
  /**
   * The root of the bound layout. getRoot returns this view, and it is the same object as
   * layWidgetMain.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSky;

  @NonNull
  public final ImageView ivWidgetIcon;

  @NonNull
  public final LinearLayout layAsr;

  @NonNull
  public final LinearLayout layDuhr;

  @NonNull
  public final LinearLayout layFjr;

  @NonNull
  public final LinearLayout layIsha;

  @NonNull
  public final LinearLayout layMagrib;

  @NonNull
  public final LinearLayout layWidgetMain;

  /**
   * Typed as TextClock. If the view with this id is a plain TextView or another class, bind fails
   * with a ClassCastException, not with a missing-view error.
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
  public final TextView tvMidNightTime;

  @NonNull
  public final TextView tvMidNightTxt;

  @NonNull
  public final TextView tvSunrise;

  @NonNull
  public final TextView tvSunriseTxt;

  @NonNull
  public final TextView tvSunset;

  @NonNull
  public final TextView tvSunsetTxt;

  @NonNull
  public final TextView tvWidgetDate;

  @NonNull
  public final RelativeLayout widgetLayTop;

  public AppPrayerTimeWidgetV2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivSky,
      @NonNull ImageView ivWidgetIcon, @NonNull LinearLayout layAsr, @NonNull LinearLayout layDuhr,
      @NonNull LinearLayout layFjr, @NonNull LinearLayout layIsha, @NonNull LinearLayout layMagrib,
      @NonNull LinearLayout layWidgetMain, @NonNull TextClock textClock,
      @NonNull TextView textClockAmPm, @NonNull TextView tvAsr, @NonNull TextView tvAsrTime,
      @NonNull TextView tvDhuhr, @NonNull TextView tvDhuhrTime, @NonNull TextView tvFajor,
      @NonNull TextView tvFajorTime, @NonNull TextView tvIsha, @NonNull TextView tvIshaTime,
      @NonNull TextView tvMagrib, @NonNull TextView tvMagribTime, @NonNull TextView tvMidNightTime,
      @NonNull TextView tvMidNightTxt, @NonNull TextView tvSunrise,
      @NonNull TextView tvSunriseTxt, @NonNull TextView tvSunset, @NonNull TextView tvSunsetTxt,
      @NonNull TextView tvWidgetDate, @NonNull RelativeLayout widgetLayTop) {
    this.rootView = rootView;
    this.ivSky = ivSky;
    this.ivWidgetIcon = ivWidgetIcon;
    this.layAsr = layAsr;
    this.layDuhr = layDuhr;
    this.layFjr = layFjr;
    this.layIsha = layIsha;
    this.layMagrib = layMagrib;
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
    this.tvMidNightTime = tvMidNightTime;
    this.tvMidNightTxt = tvMidNightTxt;
    this.tvSunrise = tvSunrise;
    this.tvSunriseTxt = tvSunriseTxt;
    this.tvSunset = tvSunset;
    this.tvSunsetTxt = tvSunsetTxt;
    this.tvWidgetDate = tvWidgetDate;
    this.widgetLayTop = widgetLayTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the View return type of ViewBinding to LinearLayout, so callers can use LinearLayout
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static AppPrayerTimeWidgetV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not turned into layout
    // parameters, and the view is never attached. The caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPrayerTimeWidgetV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, even with attach false, lets the inflater build layout parameters of
    // the parent's type for the root. Attaching is left to the next step because inflating with
    // attach true would return the parent, and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.app_prayer_time_widget_v2, parent, false);
    // If attachToParent is true, parent must be non-null. addView puts the root after the parent's
    // existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static AppPrayerTimeWidgetV2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with id set to the view that was not found.
    int id;
    // The order of the lookups below decides which id is reported when several views are missing,
    // because only the first failure is reported. For example, if ivSky and tvAsr are both absent,
    // the message names ivSky.
    missingId: {
      id = R.id.ivSky;
      // The result type is inferred from the local variable. If a view of another class carries
      // this id, the assignment raises ClassCastException instead of taking the null branch.
      ImageView ivSky = ViewBindings.findChildViewById(rootView, id);
      if (ivSky == null) {
        break missingId;
      }

      id = R.id.ivWidgetIcon;
      ImageView ivWidgetIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetIcon == null) {
        break missingId;
      }

      id = R.id.layAsr;
      LinearLayout layAsr = ViewBindings.findChildViewById(rootView, id);
      if (layAsr == null) {
        break missingId;
      }

      id = R.id.layDuhr;
      LinearLayout layDuhr = ViewBindings.findChildViewById(rootView, id);
      if (layDuhr == null) {
        break missingId;
      }

      id = R.id.layFjr;
      LinearLayout layFjr = ViewBindings.findChildViewById(rootView, id);
      if (layFjr == null) {
        break missingId;
      }

      id = R.id.layIsha;
      LinearLayout layIsha = ViewBindings.findChildViewById(rootView, id);
      if (layIsha == null) {
        break missingId;
      }

      id = R.id.layMagrib;
      LinearLayout layMagrib = ViewBindings.findChildViewById(rootView, id);
      if (layMagrib == null) {
        break missingId;
      }

      // The root is cast instead of looked up, since findChildViewById searches only the root's
      // descendants. The cast throws ClassCastException when the root is not a LinearLayout.
      // Because rootView is non-null, this entry can never be reported as missing.
      LinearLayout layWidgetMain = (LinearLayout) rootView;

      id = R.id.textClock;
      TextClock textClock = ViewBindings.findChildViewById(rootView, id);
      if (textClock == null) {
        break missingId;
      }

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

      id = R.id.tvMidNightTime;
      TextView tvMidNightTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMidNightTime == null) {
        break missingId;
      }

      id = R.id.tvMidNightTxt;
      TextView tvMidNightTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvMidNightTxt == null) {
        break missingId;
      }

      id = R.id.tvSunrise;
      TextView tvSunrise = ViewBindings.findChildViewById(rootView, id);
      if (tvSunrise == null) {
        break missingId;
      }

      id = R.id.tvSunriseTxt;
      TextView tvSunriseTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvSunriseTxt == null) {
        break missingId;
      }

      id = R.id.tvSunset;
      TextView tvSunset = ViewBindings.findChildViewById(rootView, id);
      if (tvSunset == null) {
        break missingId;
      }

      id = R.id.tvSunsetTxt;
      TextView tvSunsetTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvSunsetTxt == null) {
        break missingId;
      }

      id = R.id.tvWidgetDate;
      TextView tvWidgetDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetDate == null) {
        break missingId;
      }

      id = R.id.widgetLayTop;
      RelativeLayout widgetLayTop = ViewBindings.findChildViewById(rootView, id);
      if (widgetLayTop == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. rootView goes in as the root and
      // again, through layWidgetMain, as a second field.
      return new AppPrayerTimeWidgetV2Binding((LinearLayout) rootView, ivSky, ivWidgetIcon, layAsr,
          layDuhr, layFjr, layIsha, layMagrib, layWidgetMain, textClock, textClockAmPm, tvAsr,
          tvAsrTime, tvDhuhr, tvDhuhrTime, tvFajor, tvFajorTime, tvIsha, tvIshaTime, tvMagrib,
          tvMagribTime, tvMidNightTime, tvMidNightTxt, tvSunrise, tvSunriseTxt, tvSunset,
          tvSunsetTxt, tvWidgetDate, widgetLayTop);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // identifies the missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so callers that catch only other exception
    // types will not catch a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
