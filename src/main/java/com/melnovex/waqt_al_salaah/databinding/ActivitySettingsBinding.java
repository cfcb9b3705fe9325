/*
 * Holds typed references to the views of R.layout.activity_settings that this class names, so a
 * screen can reach them without its own lookups. A caller gets an instance from either inflate
 * method, which builds the view tree and hands its root to bind, or calls bind directly on a root
 * it already has. bind looks up each required child in a fixed order and either returns a binding
 * with every field set or throws on the first absent id, so an instance never holds a null field.
 * All fields are final and set once in the constructor.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it was given, so a root that is not a
   * ConstraintLayout fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView cvAS;

  @NonNull
  public final CardView cvCMS;

  @NonNull
  public final CardView cvDS;

  @NonNull
  public final CardView cvDTS;

  @NonNull
  public final CardView cvLNS;

  @NonNull
  public final CardView cvLS;

  @NonNull
  public final CardView cvTS;

  @NonNull
  public final LinearLayout llAlarmSettings;

  @NonNull
  public final LinearLayout llCalculationMethod;

  @NonNull
  public final LinearLayout llDateTimeSettings;

  @NonNull
  public final LinearLayout llDisplaySettings;

  @NonNull
  public final LinearLayout llLanguageSettings;

  @NonNull
  public final LinearLayout llLocationSetting;

  @NonNull
  public final LinearLayout llNotificationSettings;

  @NonNull
  public final LinearLayout llThemeSettings;

  /**
   * Same object as rootView: bind takes it from the root itself rather than looking it up by id.
   */
  @NonNull
  public final ConstraintLayout mainLaySetting;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only stores its arguments and checks nothing. Seven parameters are CardViews and seven are
   * LinearLayouts, so swapping two of the same type compiles yet binds the wrong view.
   */
  public ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CardView cvAS, @NonNull CardView cvCMS, @NonNull CardView cvDS,
      @NonNull CardView cvDTS, @NonNull CardView cvLNS, @NonNull CardView cvLS,
      @NonNull CardView cvTS, @NonNull LinearLayout llAlarmSettings,
      @NonNull LinearLayout llCalculationMethod, @NonNull LinearLayout llDateTimeSettings,
      @NonNull LinearLayout llDisplaySettings, @NonNull LinearLayout llLanguageSettings,
      @NonNull LinearLayout llLocationSetting, @NonNull LinearLayout llNotificationSettings,
      @NonNull LinearLayout llThemeSettings, @NonNull ConstraintLayout mainLaySetting,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cvAS = cvAS;
    this.cvCMS = cvCMS;
    this.cvDS = cvDS;
    this.cvDTS = cvDTS;
    this.cvLNS = cvLNS;
    this.cvLS = cvLS;
    this.cvTS = cvTS;
    this.llAlarmSettings = llAlarmSettings;
    this.llCalculationMethod = llCalculationMethod;
    this.llDateTimeSettings = llDateTimeSettings;
    this.llDisplaySettings = llDisplaySettings;
    this.llLanguageSettings = llLanguageSettings;
    this.llLocationSetting = llLocationSetting;
    this.llNotificationSettings = llNotificationSettings;
    this.llThemeSettings = llThemeSettings;
    this.mainLaySetting = mainLaySetting;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater does not turn the root's layout attributes into layout
   * params.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a given parent still shapes the
    // root's layout params. Attaching happens below only on request, and true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so they fail the same way when the layout lacks a view.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // After a break, id still names the view whose lookup returned null.
    int id;
    // Each lookup that returns null breaks out of this block, skipping the constructor and
    // reaching the throw below; success returns from inside the block.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cvAS;
      CardView cvAS = ViewBindings.findChildViewById(rootView, id);
      if (cvAS == null) {
        break missingId;
      }

      id = R.id.cvCMS;
      CardView cvCMS = ViewBindings.findChildViewById(rootView, id);
      if (cvCMS == null) {
        break missingId;
      }

      id = R.id.cvDS;
      CardView cvDS = ViewBindings.findChildViewById(rootView, id);
      if (cvDS == null) {
        break missingId;
      }

      id = R.id.cvDTS;
      CardView cvDTS = ViewBindings.findChildViewById(rootView, id);
      if (cvDTS == null) {
        break missingId;
      }

      id = R.id.cvLNS;
      CardView cvLNS = ViewBindings.findChildViewById(rootView, id);
      if (cvLNS == null) {
        break missingId;
      }

      id = R.id.cvLS;
      CardView cvLS = ViewBindings.findChildViewById(rootView, id);
      if (cvLS == null) {
        break missingId;
      }

      id = R.id.cvTS;
      CardView cvTS = ViewBindings.findChildViewById(rootView, id);
      if (cvTS == null) {
        break missingId;
      }

      id = R.id.llAlarmSettings;
      LinearLayout llAlarmSettings = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmSettings == null) {
        break missingId;
      }

      id = R.id.llCalculationMethod;
      LinearLayout llCalculationMethod = ViewBindings.findChildViewById(rootView, id);
      if (llCalculationMethod == null) {
        break missingId;
      }

      id = R.id.llDateTimeSettings;
      LinearLayout llDateTimeSettings = ViewBindings.findChildViewById(rootView, id);
      if (llDateTimeSettings == null) {
        break missingId;
      }

      id = R.id.llDisplaySettings;
      LinearLayout llDisplaySettings = ViewBindings.findChildViewById(rootView, id);
      if (llDisplaySettings == null) {
        break missingId;
      }

      id = R.id.llLanguageSettings;
      LinearLayout llLanguageSettings = ViewBindings.findChildViewById(rootView, id);
      if (llLanguageSettings == null) {
        break missingId;
      }

      id = R.id.llLocationSetting;
      LinearLayout llLocationSetting = ViewBindings.findChildViewById(rootView, id);
      if (llLocationSetting == null) {
        break missingId;
      }

      id = R.id.llNotificationSettings;
      LinearLayout llNotificationSettings = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationSettings == null) {
        break missingId;
      }

      id = R.id.llThemeSettings;
      LinearLayout llThemeSettings = ViewBindings.findChildViewById(rootView, id);
      if (llThemeSettings == null) {
        break missingId;
      }

      // This cast runs before the toolbar check, so a root that is not a ConstraintLayout throws
      // ClassCastException even if the toolbar is also absent.
      ConstraintLayout mainLaySetting = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((ConstraintLayout) rootView, appBar, cvAS, cvCMS, cvDS,
          cvDTS, cvLNS, cvLS, cvTS, llAlarmSettings, llCalculationMethod, llDateTimeSettings,
          llDisplaySettings, llLanguageSettings, llLocationSetting, llNotificationSettings,
          llThemeSettings, mainLaySetting, toolbar);
    }
    // Gives the full resource name, e.g. "com.melnovex.waqt_al_salaah:id/toolbar", so the message
    // shows which id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown although nothing was dereferenced. It names only the first
    // id in check order that had no view: if cvDS and toolbar are both absent, the message ends in
    // id/cvDS.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
