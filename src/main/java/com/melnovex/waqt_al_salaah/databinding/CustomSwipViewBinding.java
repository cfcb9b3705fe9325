/*
 * Wraps a layout whose root is a ConstraintLayout with no looked-up children, so binding needs
 * only the root view itself. Both fields end up holding that same root view.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melnovex.waqt_al_salaah.R;

public final class CustomSwipViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout lay;

  public CustomSwipViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout lay) {
    this.rootView = rootView;
    this.lay = lay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSwipViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSwipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_swip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSwipViewBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail with the message "rootView" rather than at the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup happens here: lay is the root itself, cast once, so lay and rootView name one
    // object.
    ConstraintLayout lay = (ConstraintLayout) rootView;

    return new CustomSwipViewBinding((ConstraintLayout) rootView, lay);
  }
}
