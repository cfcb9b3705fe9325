/*
 * Wraps the alarm settings layout, activity_alarm_settings, in an object that holds a typed
 * reference to each of its views. Both inflate overloads end in bind. bind walks the inflated tree
 * and checks that every required child exists. Only then does it call the constructor, so an
 * instance built that way never holds a null view. The root ConstraintLayout is stored twice, as
 * rootLayout and mainLayDisplay, and getRoot returns it. A layout lacking any required id makes
 * bind throw rather than return a partial object.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityAlarmSettingsBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialCardView cvLayAlarmVolume;

  @NonNull
  public final MaterialCardView cvLaySetAlarm;

  @NonNull
  public final ImageView ivAdDamardaash;

  @NonNull
  public final ImageView ivBeep1;

  @NonNull
  public final ImageView ivBeep2;

  @NonNull
  public final ImageView ivBeep3;

  @NonNull
  public final ImageView ivBeep4;

  @NonNull
  public final ImageView ivBeep5;

  @NonNull
  public final ImageView ivNaajjQazzaaz;

  @NonNull
  public final ImageView ivSekhAbdullah;

  @NonNull
  public final ImageView ivSekhMohammodMagribi;

  @NonNull
  public final ImageView ivSekhSami;

  @NonNull
  public final LinearLayoutCompat layDownload;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this is the same object as
   * rootLayout and getRoot().
   */
  @NonNull
  public final ConstraintLayout mainLayDisplay;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbAdhanHunaini;

  @NonNull
  public final RadioButton rbAdhanRayees;

  @NonNull
  public final RadioButton rbAdhanSheikhMagribi;

  @NonNull
  public final RadioButton rbBeep1;

  @NonNull
  public final RadioButton rbBeep2;

  @NonNull
  public final RadioButton rbBeep3;

  @NonNull
  public final RadioButton rbBeep4;

  @NonNull
  public final RadioButton rbBeep5;

  @NonNull
  public final RadioButton rbMishary;

  @NonNull
  public final RadioButton rbNaajiQazzaaz;

  @NonNull
  public final RadioButton rbSubhanAllah;

  @NonNull
  public final RadioButton rbmuhammadAdDamardaash;

  @NonNull
  public final AppCompatSeekBar seekBarAlarm;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tvAlarmSound;

  @NonNull
  public final MaterialTextView tvAlarmVolume;

  public final ConstraintLayout rootLayout;

  /**
   * Stores its arguments without checking them; the non-null guarantee comes from bind, which
   * reaches this constructor only after every lookup succeeded. The argument order must match
   * bind's call exactly. Many parameters share a type: ten ImageView, twelve RadioButton, two
   * MaterialCardView and two MaterialTextView. Swapping two of them would still compile but wire
   * the wrong view to a field.
   */
  public ActivityAlarmSettingsBinding(ConstraintLayout rootLayout, AppBarLayout appBar,
      MaterialCardView cvLayAlarmVolume, MaterialCardView cvLaySetAlarm, ImageView ivAdDamardaash,
      ImageView ivBeep1, ImageView ivBeep2, ImageView ivBeep3, ImageView ivBeep4, ImageView ivBeep5,
      ImageView ivNaajjQazzaaz, ImageView ivSekhAbdullah, ImageView ivSekhMohammodMagribi,
      ImageView ivSekhSami, LinearLayoutCompat layDownload, ConstraintLayout mainLayDisplay,
      RadioGroup radioGroup, RadioButton rbAdhanHunaini, RadioButton rbAdhanRayees,
      RadioButton rbAdhanSheikhMagribi, RadioButton rbBeep1, RadioButton rbBeep2,
      RadioButton rbBeep3, RadioButton rbBeep4, RadioButton rbBeep5, RadioButton rbMishary,
      RadioButton rbNaajiQazzaaz, RadioButton rbSubhanAllah, RadioButton rbmuhammadAdDamardaash,
      AppCompatSeekBar seekBarAlarm, MaterialToolbar toolbar, MaterialTextView tvAlarmSound,
      MaterialTextView tvAlarmVolume) {
    this.rootLayout = rootLayout;
    this.appBar = appBar;
    this.cvLayAlarmVolume = cvLayAlarmVolume;
    this.cvLaySetAlarm = cvLaySetAlarm;
    this.ivAdDamardaash = ivAdDamardaash;
    this.ivBeep1 = ivBeep1;
    this.ivBeep2 = ivBeep2;
    this.ivBeep3 = ivBeep3;
    this.ivBeep4 = ivBeep4;
    this.ivBeep5 = ivBeep5;
    this.ivNaajjQazzaaz = ivNaajjQazzaaz;
    this.ivSekhAbdullah = ivSekhAbdullah;
    this.ivSekhMohammodMagribi = ivSekhMohammodMagribi;
    this.ivSekhSami = ivSekhSami;
    this.layDownload = layDownload;
    this.mainLayDisplay = mainLayDisplay;
    this.radioGroup = radioGroup;
    this.rbAdhanHunaini = rbAdhanHunaini;
    this.rbAdhanRayees = rbAdhanRayees;
    this.rbAdhanSheikhMagribi = rbAdhanSheikhMagribi;
    this.rbBeep1 = rbBeep1;
    this.rbBeep2 = rbBeep2;
    this.rbBeep3 = rbBeep3;
    this.rbBeep4 = rbBeep4;
    this.rbBeep5 = rbBeep5;
    this.rbMishary = rbMishary;
    this.rbNaajiQazzaaz = rbNaajiQazzaaz;
    this.rbSubhanAllah = rbSubhanAllah;
    this.rbmuhammadAdDamardaash = rbmuhammadAdDamardaash;
    this.seekBarAlarm = seekBarAlarm;
    this.toolbar = toolbar;
    this.tvAlarmSound = tvAlarmSound;
    this.tvAlarmVolume = tvAlarmVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the top of the layout, the same ConstraintLayout that mainLayDisplay refers to.
    return rootLayout;
  }

  @NonNull
  public static ActivityAlarmSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching is requested. The parent, if any, is still used to
    // build the root's layout params, while attaching is done by hand below. That way the inflater
    // returns the inflated root, not the parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.activity_alarm_settings, parent, false);
    // attachToParent true with a null parent fails on the next line with a NullPointerException,
    // so callers asking to attach must pass a container. The view is added before bind checks it,
    // so if bind then throws, the view stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All inflation paths pass through this same check of the required children.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout and must contain every id listed below. The checks run in
   * the order shown, and the first failure stops the method.
   */
  @NonNull
  public static ActivityAlarmSettingsBinding bind(@NonNull View rootView) {
    // Look up every required child view; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still
    // holding the id being searched. The success path returns from inside the block and never
    // reaches the throw.
    missingId: {
      // id is set before each lookup, not after, so that when break fires it names the view that
      // was not found.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cvLayAlarmVolume;
      MaterialCardView cvLayAlarmVolume = ViewBindings.findChildViewById(rootView, id);
      if (cvLayAlarmVolume == null) {
        break missingId;
      }

      id = R.id.cvLaySetAlarm;
      MaterialCardView cvLaySetAlarm = ViewBindings.findChildViewById(rootView, id);
      if (cvLaySetAlarm == null) {
        break missingId;
      }

      id = R.id.ivAdDamardaash;
      ImageView ivAdDamardaash = ViewBindings.findChildViewById(rootView, id);
      if (ivAdDamardaash == null) {
        break missingId;
      }

      id = R.id.ivBeep1;
      ImageView ivBeep1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBeep1 == null) {
        break missingId;
      }

      id = R.id.ivBeep2;
      ImageView ivBeep2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBeep2 == null) {
        break missingId;
      }

      id = R.id.ivBeep3;
      ImageView ivBeep3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBeep3 == null) {
        break missingId;
      }

      id = R.id.ivBeep4;
      ImageView ivBeep4 = ViewBindings.findChildViewById(rootView, id);
      if (ivBeep4 == null) {
        break missingId;
      }

      id = R.id.ivBeep5;
      ImageView ivBeep5 = ViewBindings.findChildViewById(rootView, id);
      if (ivBeep5 == null) {
        break missingId;
      }

      id = R.id.ivNaajjQazzaaz;
      ImageView ivNaajjQazzaaz = ViewBindings.findChildViewById(rootView, id);
      if (ivNaajjQazzaaz == null) {
        break missingId;
      }

      id = R.id.ivSekhAbdullah;
      ImageView ivSekhAbdullah = ViewBindings.findChildViewById(rootView, id);
      if (ivSekhAbdullah == null) {
        break missingId;
      }

      id = R.id.ivSekhMohammodMagribi;
      ImageView ivSekhMohammodMagribi = ViewBindings.findChildViewById(rootView, id);
      if (ivSekhMohammodMagribi == null) {
        break missingId;
      }

      id = R.id.ivSekhSami;
      ImageView ivSekhSami = ViewBindings.findChildViewById(rootView, id);
      if (ivSekhSami == null) {
        break missingId;
      }

      id = R.id.layDownload;
      LinearLayoutCompat layDownload = ViewBindings.findChildViewById(rootView, id);
      if (layDownload == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById does not match the
      // view it starts from. No null check is needed here. A root of another type throws
      // ClassCastException at this point, after the first fourteen lookups have passed.
      ConstraintLayout mainLayDisplay = (ConstraintLayout) rootView;

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbAdhanHunaini;
      RadioButton rbAdhanHunaini = ViewBindings.findChildViewById(rootView, id);
      if (rbAdhanHunaini == null) {
        break missingId;
      }

      id = R.id.rbAdhanRayees;
      RadioButton rbAdhanRayees = ViewBindings.findChildViewById(rootView, id);
      if (rbAdhanRayees == null) {
        break missingId;
      }

      id = R.id.rbAdhanSheikhMagribi;
      RadioButton rbAdhanSheikhMagribi = ViewBindings.findChildViewById(rootView, id);
      if (rbAdhanSheikhMagribi == null) {
        break missingId;
      }

      id = R.id.rbBeep1;
      RadioButton rbBeep1 = ViewBindings.findChildViewById(rootView, id);
      if (rbBeep1 == null) {
        break missingId;
      }

      id = R.id.rbBeep2;
      RadioButton rbBeep2 = ViewBindings.findChildViewById(rootView, id);
      if (rbBeep2 == null) {
        break missingId;
      }

      id = R.id.rbBeep3;
      RadioButton rbBeep3 = ViewBindings.findChildViewById(rootView, id);
      if (rbBeep3 == null) {
        break missingId;
      }

      id = R.id.rbBeep4;
      RadioButton rbBeep4 = ViewBindings.findChildViewById(rootView, id);
      if (rbBeep4 == null) {
        break missingId;
      }

      id = R.id.rbBeep5;
      RadioButton rbBeep5 = ViewBindings.findChildViewById(rootView, id);
      if (rbBeep5 == null) {
        break missingId;
      }

      id = R.id.rbMishary;
      RadioButton rbMishary = ViewBindings.findChildViewById(rootView, id);
      if (rbMishary == null) {
        break missingId;
      }

      id = R.id.rbNaajiQazzaaz;
      RadioButton rbNaajiQazzaaz = ViewBindings.findChildViewById(rootView, id);
      if (rbNaajiQazzaaz == null) {
        break missingId;
      }

      id = R.id.rbSubhanAllah;
      RadioButton rbSubhanAllah = ViewBindings.findChildViewById(rootView, id);
      if (rbSubhanAllah == null) {
        break missingId;
      }

      id = R.id.rbmuhammadAdDamardaash;
      RadioButton rbmuhammadAdDamardaash = ViewBindings.findChildViewById(rootView, id);
      if (rbmuhammadAdDamardaash == null) {
        break missingId;
      }

      id = R.id.seekBarAlarm;
      AppCompatSeekBar seekBarAlarm = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAlarm == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAlarmSound;
      MaterialTextView tvAlarmSound = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmSound == null) {
        break missingId;
      }

      id = R.id.tvAlarmVolume;
      MaterialTextView tvAlarmVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmVolume == null) {
        break missingId;
      }

      // Reached only when all 31 lookups returned non-null. rootView is passed twice, once as
      // rootLayout and once as mainLayDisplay.
      return new ActivityAlarmSettingsBinding((ConstraintLayout) rootView, appBar, cvLayAlarmVolume,
          cvLaySetAlarm, ivAdDamardaash, ivBeep1, ivBeep2, ivBeep3, ivBeep4, ivBeep5,
          ivNaajjQazzaaz, ivSekhAbdullah, ivSekhMohammodMagribi, ivSekhSami, layDownload,
          mainLayDisplay, radioGroup, rbAdhanHunaini, rbAdhanRayees, rbAdhanSheikhMagribi, rbBeep1,
          rbBeep2, rbBeep3, rbBeep4, rbBeep5, rbMishary, rbNaajiQazzaaz, rbSubhanAllah,
          rbmuhammadAdDamardaash, seekBarAlarm, toolbar, tvAlarmSound, tvAlarmVolume);
    }
    // Example: a layout that has every earlier view but lacks seekBarAlarm leaves id equal to
    // R.id.seekBarAlarm. getResourceName turns it into the package:type/name form ending in
    // id/seekBarAlarm. If several views are missing, only the first in lookup order is named:
    // appBar would be reported before toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so an incomplete layout never yields
    // an instance whose fields hold null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
