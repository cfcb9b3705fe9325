/*
 * Binds R.layout.activity_test_alarm: a ConstraintLayout root holding a nested ConstraintLayout,
 * an image view, a SmoothSeekBar from this app's lockscreen_alarm package and two text views.
 * inflate builds the tree and delegates to bind, which finds each child by id and throws if any is
 * missing.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;
import com.melnovex.waqt_al_salaah.lockscreen_alarm.SmoothSeekBar;

public final class ActivityTestAlarmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAlarmTest;

  @NonNull
  public final ImageView ivAnim;

  /**
   * Declared as the app's own SmoothSeekBar. The view under R.id.seekBar must be that class or a
   * subclass, or bind fails with ClassCastException on assignment.
   */
  @NonNull
  public final SmoothSeekBar seekBar;

  @NonNull
  public final TextView tvSnooze;

  @NonNull
  public final TextView tvStop;

  public ActivityTestAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAlarmTest, @NonNull ImageView ivAnim,
      @NonNull SmoothSeekBar seekBar, @NonNull TextView tvSnooze, @NonNull TextView tvStop) {
    this.rootView = rootView;
    this.clAlarmTest = clAlarmTest;
    this.ivAnim = ivAnim;
    this.seekBar = seekBar;
    this.tvSnooze = tvSnooze;
    this.tvStop = tvStop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching waits for the next line, so the parent only supplies layout params; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_test_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestAlarmBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order clAlarmTest, ivAnim, seekBar, tvSnooze, tvStop; the first absent one is
    // the one reported.
    missingId: {
      id = R.id.clAlarmTest;
      ConstraintLayout clAlarmTest = ViewBindings.findChildViewById(rootView, id);
      if (clAlarmTest == null) {
        break missingId;
      }

      id = R.id.ivAnim;
      ImageView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SmoothSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvSnooze;
      TextView tvSnooze = ViewBindings.findChildViewById(rootView, id);
      if (tvSnooze == null) {
        break missingId;
      }

      id = R.id.tvStop;
      TextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new ActivityTestAlarmBinding((ConstraintLayout) rootView, clAlarmTest, ivAnim, seekBar,
          tvSnooze, tvStop);
    }
    // id still holds the value from the failed lookup, because every break leaves it set to the id
    // just checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
