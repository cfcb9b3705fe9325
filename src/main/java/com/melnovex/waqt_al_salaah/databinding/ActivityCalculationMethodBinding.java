/*
 * Binds the views of the activity_calculation_method layout into typed final fields. inflate
 * builds the layout and passes it to bind. bind looks up each required child by id in a fixed
 * order and builds the binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException that names the first id it could not find. rlMainContent is the root view
 * itself, cast rather than looked up.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;
import com.melnovex.waqt_al_salaah.widgets.FButton;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityCalculationMethodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FButton btnConfirmCalculationMethod;

  @NonNull
  public final ConstraintLayout rlMainContent;

  /**
   * A LinearLayout found by id below the root, separate from rlMainContent, which holds the root
   * itself.
   */
  @NonNull
  public final LinearLayout rlMainContent2;

  @NonNull
  public final AppCompatSpinner spCalculationMethod;

  @NonNull
  public final AppCompatSpinner spMahdabName;

  @NonNull
  public final Toolbar toolbar;

  public ActivityCalculationMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FButton btnConfirmCalculationMethod,
      @NonNull ConstraintLayout rlMainContent, @NonNull LinearLayout rlMainContent2,
      @NonNull AppCompatSpinner spCalculationMethod, @NonNull AppCompatSpinner spMahdabName,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnConfirmCalculationMethod = btnConfirmCalculationMethod;
    this.rlMainContent = rlMainContent;
    this.rlMainContent2 = rlMainContent2;
    this.spCalculationMethod = spCalculationMethod;
    this.spMahdabName = spMahdabName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalculationMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so a given parent supplies layout
   * params without adding the view. It is added to parent only when attachToParent is true; true
   * with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityCalculationMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_calculation_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalculationMethodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnConfirmCalculationMethod;
      FButton btnConfirmCalculationMethod = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmCalculationMethod == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below rootView, so the root is taken by a
      // cast; a root of another type throws ClassCastException.
      ConstraintLayout rlMainContent = (ConstraintLayout) rootView;

      id = R.id.rlMainContent2;
      LinearLayout rlMainContent2 = ViewBindings.findChildViewById(rootView, id);
      if (rlMainContent2 == null) {
        break missingId;
      }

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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCalculationMethodBinding((ConstraintLayout) rootView, appBar,
          btnConfirmCalculationMethod, rlMainContent, rlMainContent2, spCalculationMethod,
          spMahdabName, toolbar);
    }
    // Reached only through a break, with id holding the lookup that failed; getResourceName gives
    // the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
