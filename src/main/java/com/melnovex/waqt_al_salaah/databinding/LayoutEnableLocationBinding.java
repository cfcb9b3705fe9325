/*
 * Holds direct references to the widgets of the enable-location layout. inflate builds the view
 * tree from R.layout.layout_enable_location and passes its root to bind, which looks up five child
 * views by id and keeps them with the root in final fields. bind throws instead of returning a
 * partly filled object, so every field of an instance is non-null.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutEnableLocationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnEnableLoc;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final LinearLayoutCompat layoutLocation;

  @NonNull
  public final MaterialTextView tvLocationInfo;

  @NonNull
  public final MaterialTextView tvSelectLn;

  public LayoutEnableLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnEnableLoc, @NonNull AppCompatImageView ivLocation,
      @NonNull LinearLayoutCompat layoutLocation, @NonNull MaterialTextView tvLocationInfo,
      @NonNull MaterialTextView tvSelectLn) {
    this.rootView = rootView;
    this.btnEnableLoc = btnEnableLoc;
    this.ivLocation = ivLocation;
    this.layoutLocation = layoutLocation;
    this.tvLocationInfo = tvLocationInfo;
    this.tvSelectLn = tvSelectLn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEnableLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEnableLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here because with true, LayoutInflater returns the parent instead of the
    // layout root, and bind needs the root. Passing the parent still lets the root get layout
    // params suited to it, and attaching is done below.
    View root = inflater.inflate(R.layout.layout_enable_location, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEnableLocationBinding bind(@NonNull View rootView) {
    // id holds the first child view that could not be found
    int id;
    // Each lookup writes id before searching, so a break leaves id naming the missing view. Views
    // are checked in field order, and only the first missing one is reported.
    missingId: {
      id = R.id.btnEnableLoc;
      MaterialButton btnEnableLoc = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableLoc == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      LinearLayoutCompat layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.tvLocationInfo;
      MaterialTextView tvLocationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationInfo == null) {
        break missingId;
      }

      id = R.id.tvSelectLn;
      MaterialTextView tvSelectLn = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new LayoutEnableLocationBinding((ConstraintLayout) rootView, btnEnableLoc, ivLocation,
          layoutLocation, tvLocationInfo, tvSelectLn);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing tvSelectLn
    // yields a message ending in id/tvSelectLn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
