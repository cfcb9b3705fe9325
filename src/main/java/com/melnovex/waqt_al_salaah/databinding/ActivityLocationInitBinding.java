/*
 * Binds the views of the activity_location_init layout into typed final fields. inflate creates
 * the layout and hands it to bind. bind looks up four required children by id in order and builds
 * the binding only when all exist. Otherwise it throws a NullPointerException naming the first id
 * not found. The root is cast to ConstraintLayout when the binding is built.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;
import com.melnovex.waqt_al_salaah.widgets.FButton;

public final class ActivityLocationInitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FButton btnAutomaticLocation;

  @NonNull
  public final Button btnManualLocation;

  @NonNull
  public final ImageView ivSplash;

  @NonNull
  public final LinearLayout rlMainContent;

  public ActivityLocationInitBinding(@NonNull ConstraintLayout rootView,
      @NonNull FButton btnAutomaticLocation, @NonNull Button btnManualLocation,
      @NonNull ImageView ivSplash, @NonNull LinearLayout rlMainContent) {
    this.rootView = rootView;
    this.btnAutomaticLocation = btnAutomaticLocation;
    this.btnManualLocation = btnManualLocation;
    this.ivSplash = ivSplash;
    this.rlMainContent = rlMainContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached, and parent only supplies layout params. It is added to
   * parent by hand when attachToParent is true, and a null parent in that case throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityLocationInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_location_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationInitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnAutomaticLocation;
      FButton btnAutomaticLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnAutomaticLocation == null) {
        break missingId;
      }

      id = R.id.btnManualLocation;
      Button btnManualLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnManualLocation == null) {
        break missingId;
      }

      id = R.id.ivSplash;
      ImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.rlMainContent;
      LinearLayout rlMainContent = ViewBindings.findChildViewById(rootView, id);
      if (rlMainContent == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds, so a root of the wrong type surfaces
      // as ClassCastException.
      return new ActivityLocationInitBinding((ConstraintLayout) rootView, btnAutomaticLocation,
          btnManualLocation, ivSplash, rlMainContent);
    }
    // id still holds the lookup that broke out, so exactly one missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
