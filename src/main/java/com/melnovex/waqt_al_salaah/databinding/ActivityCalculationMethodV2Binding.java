/*
 * Binds the calculation-method layout, activity_calculation_method_v2, to an object holding a
 * typed reference to each of its views. It follows the same path as the alarm settings binding:
 * inflate hands the new tree to bind, and bind checks thirteen required children by id. Only after
 * those checks does bind call the constructor, which stores the root both as rootLayout and as
 * mainLayDisplay. If any id is absent, bind throws, naming the first absent view in lookup order.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityCalculationMethodV2Binding implements ViewBinding {
  @NonNull
  public final MaterialAutoCompleteTextView actvCalculationMethod;

  @NonNull
  public final MaterialAutoCompleteTextView actvMahdabName;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnConfirmCalculationMethod;

  @NonNull
  public final MaterialCardView cvLayCalMethod;

  @NonNull
  public final ImageView ivCalDropDown;

  @NonNull
  public final ImageView ivMadhapDropDown;

  /**
   * Unlike mainLayDisplay, this ConstraintLayout is a child found by id, so it is a different
   * object from the root.
   */
  @NonNull
  public final ConstraintLayout layManuallyLocation;

  /**
   * bind assigns the root view itself here, so this is the same object as rootLayout and
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout mainLayDisplay;

  @NonNull
  public final AppCompatSpinner spCalculationMethod;

  @NonNull
  public final AppCompatSpinner spMahdabName;

  @NonNull
  public final TextInputLayout tilCalculationMethod;

  @NonNull
  public final TextInputLayout tilMahdabName;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Unannotated, but bind always sets it to the cast root parameter, so it is non-null for every
   * instance bind returns.
   */
  public final ConstraintLayout rootLayout;

  /**
   * Assigns without checks; the non-null fields rely on bind. Three ConstraintLayout parameters
   * sit in this list, along with pairs of MaterialAutoCompleteTextView, ImageView,
   * AppCompatSpinner and TextInputLayout. Callers must keep bind's exact order, because a swap
   * among these would compile unnoticed.
   */
  public ActivityCalculationMethodV2Binding(ConstraintLayout rootLayout,
      MaterialAutoCompleteTextView actvCalculationMethod,
      MaterialAutoCompleteTextView actvMahdabName, AppBarLayout appBar,
      MaterialButton btnConfirmCalculationMethod, MaterialCardView cvLayCalMethod,
      ImageView ivCalDropDown, ImageView ivMadhapDropDown, ConstraintLayout layManuallyLocation,
      ConstraintLayout mainLayDisplay, AppCompatSpinner spCalculationMethod,
      AppCompatSpinner spMahdabName, TextInputLayout tilCalculationMethod,
      TextInputLayout tilMahdabName, MaterialToolbar toolbar) {
    this.rootLayout = rootLayout;
    this.actvCalculationMethod = actvCalculationMethod;
    this.actvMahdabName = actvMahdabName;
    this.appBar = appBar;
    this.btnConfirmCalculationMethod = btnConfirmCalculationMethod;
    this.cvLayCalMethod = cvLayCalMethod;
    this.ivCalDropDown = ivCalDropDown;
    this.ivMadhapDropDown = ivMadhapDropDown;
    this.layManuallyLocation = layManuallyLocation;
    this.mainLayDisplay = mainLayDisplay;
    this.spCalculationMethod = spCalculationMethod;
    this.spMahdabName = spMahdabName;
    this.tilCalculationMethod = tilCalculationMethod;
    this.tilMahdabName = tilMahdabName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityCalculationMethodV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalculationMethodV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the inflated root itself. A given parent still
    // shapes the layout params, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_calculation_method_v2, parent, false);
    // A true flag with a null parent throws a NullPointerException on addView. The view is
    // attached before bind runs, so it stays attached even if bind then fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalculationMethodV2Binding bind(@NonNull View rootView) {
    // Look up every required child view; the first one missing is reported by its resource name.
    int id;
    // Leaving this labeled block early means a lookup failed, and id then holds the id that was
    // searched last.
    missingId: {
      id = R.id.actvCalculationMethod;
      MaterialAutoCompleteTextView actvCalculationMethod = ViewBindings.findChildViewById(rootView, id);
      if (actvCalculationMethod == null) {
        break missingId;
      }

      id = R.id.actvMahdabName;
      MaterialAutoCompleteTextView actvMahdabName = ViewBindings.findChildViewById(rootView, id);
      if (actvMahdabName == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnConfirmCalculationMethod;
      MaterialButton btnConfirmCalculationMethod = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmCalculationMethod == null) {
        break missingId;
      }

      id = R.id.cvLayCalMethod;
      MaterialCardView cvLayCalMethod = ViewBindings.findChildViewById(rootView, id);
      if (cvLayCalMethod == null) {
        break missingId;
      }

      id = R.id.ivCalDropDown;
      ImageView ivCalDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivCalDropDown == null) {
        break missingId;
      }

      id = R.id.ivMadhapDropDown;
      ImageView ivMadhapDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivMadhapDropDown == null) {
        break missingId;
      }

      id = R.id.layManuallyLocation;
      ConstraintLayout layManuallyLocation = ViewBindings.findChildViewById(rootView, id);
      if (layManuallyLocation == null) {
        break missingId;
      }

      // Taken by cast because the child lookups do not match the root itself. A
      // non-ConstraintLayout root throws ClassCastException here, after the first eight lookups
      // pass.
      ConstraintLayout mainLayDisplay = (ConstraintLayout) rootView;

      id = R.id.spCalculationMethod;
      AppCompatSpinner spCalculationMethod = ViewBindings.findChildViewById(rootView, id);
      if (spCalculationMethod == null) {
        break missingId;
      }

      id = R.id.spMahdabName;
      AppCompatSpinner spMahdabName = ViewBindings.findChildViewById(rootView, id);
      if (spMahdabName == null) {
        break missingId;
      }

      id = R.id.tilCalculationMethod;
      TextInputLayout tilCalculationMethod = ViewBindings.findChildViewById(rootView, id);
      if (tilCalculationMethod == null) {
        break missingId;
      }

      id = R.id.tilMahdabName;
      TextInputLayout tilMahdabName = ViewBindings.findChildViewById(rootView, id);
      if (tilMahdabName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found their view. rootView fills both rootLayout
      // and mainLayDisplay.
      return new ActivityCalculationMethodV2Binding((ConstraintLayout) rootView,
          actvCalculationMethod, actvMahdabName, appBar, btnConfirmCalculationMethod,
          cvLayCalMethod, ivCalDropDown, ivMadhapDropDown, layManuallyLocation, mainLayDisplay,
          spCalculationMethod, spMahdabName, tilCalculationMethod, tilMahdabName, toolbar);
    }
    // Example: if tilMahdabName is absent but everything before it exists, the message ends in
    // id/tilMahdabName. Any later absent view, such as toolbar, goes unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
