/*
 * Binds the views of the activity_display layout into typed final fields, the root included.
 * inflate creates the layout and hands it to bind. bind resolves each required child by id in
 * declaration order and returns a binding only when all of them exist. Otherwise it throws a
 * NullPointerException naming the first missing id. mainLayDisplay is not looked up; it holds the
 * root ConstraintLayout itself.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityDisplayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView b21;

  @NonNull
  public final ImageView ivHomeDark;

  @NonNull
  public final ImageView ivHomeDefault;

  @NonNull
  public final ImageView ivPickedColor;

  @NonNull
  public final ConstraintLayout layHomePreview;

  /**
   * Refers to the same object as rootView, since bind stores the cast root in both fields.
   */
  @NonNull
  public final ConstraintLayout mainLayDisplay;

  @NonNull
  public final RecyclerView rvColorPicker;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDark;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  public ActivityDisplayBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView b21, @NonNull ImageView ivHomeDark, @NonNull ImageView ivHomeDefault,
      @NonNull ImageView ivPickedColor, @NonNull ConstraintLayout layHomePreview,
      @NonNull ConstraintLayout mainLayDisplay, @NonNull RecyclerView rvColorPicker,
      @NonNull Toolbar toolbar, @NonNull TextView tvDark, @NonNull View vLine) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.b21 = b21;
    this.ivHomeDark = ivHomeDark;
    this.ivHomeDefault = ivHomeDefault;
    this.ivPickedColor = ivPickedColor;
    this.layHomePreview = layHomePreview;
    this.mainLayDisplay = mainLayDisplay;
    this.rvColorPicker = rvColorPicker;
    this.toolbar = toolbar;
    this.tvDark = tvDark;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that layout params come from parent when one is given, then adds
   * the view by hand only if attachToParent is true. Passing true with a null parent fails with
   * NullPointerException.
   */
  @NonNull
  public static ActivityDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.b21;
      TextView b21 = ViewBindings.findChildViewById(rootView, id);
      if (b21 == null) {
        break missingId;
      }

      id = R.id.ivHomeDark;
      ImageView ivHomeDark = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeDark == null) {
        break missingId;
      }

      id = R.id.ivHomeDefault;
      ImageView ivHomeDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeDefault == null) {
        break missingId;
      }

      id = R.id.ivPickedColor;
      ImageView ivPickedColor = ViewBindings.findChildViewById(rootView, id);
      if (ivPickedColor == null) {
        break missingId;
      }

      id = R.id.layHomePreview;
      ConstraintLayout layHomePreview = ViewBindings.findChildViewById(rootView, id);
      if (layHomePreview == null) {
        break missingId;
      }

      // The root is not found by findChildViewById, which searches only its descendants, so it is
      // cast here; a root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout mainLayDisplay = (ConstraintLayout) rootView;

      id = R.id.rvColorPicker;
      RecyclerView rvColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (rvColorPicker == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDark;
      TextView tvDark = ViewBindings.findChildViewById(rootView, id);
      if (tvDark == null) {
        break missingId;
      }

      // Last lookup, so a missing vLine is reported only when every earlier view was found.
      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ActivityDisplayBinding((ConstraintLayout) rootView, appBar, b21, ivHomeDark,
          ivHomeDefault, ivPickedColor, layHomePreview, mainLayDisplay, rvColorPicker, toolbar,
          tvDark, vLine);
    }
    // Only a break reaches this point, and id still holds the failed lookup, so the message names
    // that single view even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
