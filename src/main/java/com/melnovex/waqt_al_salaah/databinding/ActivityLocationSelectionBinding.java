/*
 * Holds typed references to the views of the activity_location_selection layout, so callers reach
 * the app bar, toolbar, country and city spinners, image and confirm button without their own
 * lookups. Both inflate overloads build the view tree from that layout and pass it to bind, which
 * finds each required child by id and then constructs the holder. A caller that already has the
 * tree can call bind directly. Every field is final and points into the one tree whose top is
 * rootView.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ActivityLocationSelectionBinding implements ViewBinding {
  /**
   * Top of the bound tree; bind casts its argument to ConstraintLayout and stores that same object
   * here, so getRoot returns exactly the view bind was given.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FButton btnConfirmLocation;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout rlMainContent;

  @NonNull
  public final AppCompatSpinner spCityList;

  @NonNull
  public final AppCompatSpinner spCountryList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views as given with no lookup or null check, so it is the static bind that makes
   * sure every view is present before an instance exists.
   */
  public ActivityLocationSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FButton btnConfirmLocation,
      @NonNull ImageView ivLocation, @NonNull LinearLayout rlMainContent,
      @NonNull AppCompatSpinner spCityList, @NonNull AppCompatSpinner spCountryList,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnConfirmLocation = btnConfirmLocation;
    this.ivLocation = ivLocation;
    this.rlMainContent = rlMainContent;
    this.spCityList = spCityList;
    this.spCountryList = spCountryList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent: the tree gets no parent layout params and stays detached, for
    // callers such as an activity that hand the root to setContentView themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater read layout params from parent without
    // attaching; attaching happens below only when asked, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_location_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a null result breaks out with id still naming that
    // view; when several are absent, the first in this order, appBar before toolbar, is reported.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnConfirmLocation;
      FButton btnConfirmLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmLocation == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.rlMainContent;
      LinearLayout rlMainContent = ViewBindings.findChildViewById(rootView, id);
      if (rlMainContent == null) {
        break missingId;
      }

      id = R.id.spCityList;
      AppCompatSpinner spCityList = ViewBindings.findChildViewById(rootView, id);
      if (spCityList == null) {
        break missingId;
      }

      id = R.id.spCountryList;
      AppCompatSpinner spCountryList = ViewBindings.findChildViewById(rootView, id);
      if (spCountryList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type fails here with a
      // ClassCastException instead of the missing-view message.
      return new ActivityLocationSelectionBinding((ConstraintLayout) rootView, appBar,
          btnConfirmLocation, ivLocation, rlMainContent, spCityList, spCountryList, toolbar);
    }
    // The message carries the full resource name, e.g. "com.melnovex.waqt_al_salaah:id/toolbar", not
    // the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
