/*
 * Wraps the activity_fake_on_task_removed layout, whose root ConstraintLayout is the only view
 * this class exposes. bind does no child lookups, so inflate and bind fail only on a null root, a
 * root that is not a ConstraintLayout, or a null parent with attachToParent true.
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

public final class ActivityFakeOnTaskRemovedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityFakeOnTaskRemovedBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFakeOnTaskRemovedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFakeOnTaskRemovedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fake_on_task_removed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFakeOnTaskRemovedBinding bind(@NonNull View rootView) {
    // Rejects null explicitly because the @NonNull annotation is not checked at run time; without
    // this check, the cast below would let null through and the binding would hold a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityFakeOnTaskRemovedBinding((ConstraintLayout) rootView);
  }
}
