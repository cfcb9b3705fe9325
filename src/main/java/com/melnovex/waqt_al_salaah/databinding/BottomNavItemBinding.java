/*
 * Binds the icon and label views of R.layout.bottom_nav_item to final fields of a binding whose
 * root is a LinearLayout. inflate inflates without attaching, adds the root to the parent only on
 * request, and then hands it to bind. bind looks up both ids and throws a NullPointerException
 * naming the first one that is missing.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;

public final class BottomNavItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView bottomNavIcon;

  @NonNull
  public final TextView bottomNavLabel;

  public BottomNavItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView bottomNavIcon,
      @NonNull TextView bottomNavLabel) {
    this.rootView = rootView;
    this.bottomNavIcon = bottomNavIcon;
    this.bottomNavLabel = bottomNavLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied, and the item must be
    // added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the item root that bind needs. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.bottom_nav_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with id set to the view that was not found.
    int id;
    missingId: {
      // bottom_nav_icon is checked first, so when both views are absent, the message names it.
      id = R.id.bottom_nav_icon;
      ImageView bottomNavIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavIcon == null) {
        break missingId;
      }

      id = R.id.bottom_nav_label;
      TextView bottomNavLabel = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the item's root is not a LinearLayout.
      return new BottomNavItemBinding((LinearLayout) rootView, bottomNavIcon, bottomNavLabel);
    }
    // Builds the message from the full resource name of whichever id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
