/*
 * Wraps the activity_exp_alarm layout, whose root ConstraintLayout is the only view this class
 * exposes. inflate builds the tree, and bind wraps its root without looking up any child, so
 * binding cannot fail because a view is missing.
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

public final class ActivityExpAlarmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityExpAlarmBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exp_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpAlarmBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this explicit check turns a null argument into a
    // NullPointerException with a clear message before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityExpAlarmBinding((ConstraintLayout) rootView);
  }
}
