/*
 * Holds typed references to the button, image and text views of the activity_enable_location
 * layout. inflate builds the tree from the layout and hands the root to bind. bind looks up the
 * three children by id in declared order and either returns a complete instance or throws, naming
 * the first id it could not find.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityEnableLocationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnEnableLocation;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final MaterialTextView tvSelectLn;

  public ActivityEnableLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnEnableLocation, @NonNull AppCompatImageView ivLocation,
      @NonNull MaterialTextView tvSelectLn) {
    this.rootView = rootView;
    this.btnEnableLocation = btnEnableLocation;
    this.ivLocation = ivLocation;
    this.tvSelectLn = tvSelectLn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnableLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnableLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below, and if
    // attachToParent is true while parent is null, addView throws.
    View root = inflater.inflate(R.layout.activity_enable_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnableLocationBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out here with id still holding the missing view's id. For example,
    // if btnEnableLocation is present but ivLocation is not, the message names R.id.ivLocation's
    // resource and tvSelectLn is never looked up.
    missingId: {
      id = R.id.btnEnableLocation;
      MaterialButton btnEnableLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableLocation == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.tvSelectLn;
      MaterialTextView tvSelectLn = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLn == null) {
        break missingId;
      }

      // The root is cast without any lookup, so a layout whose root is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityEnableLocationBinding((ConstraintLayout) rootView, btnEnableLocation,
          ivLocation, tvSelectLn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
