/*
 * Holds typed references to the analog clock view and the two circular progress indicators of the
 * activity_experiments layout. inflate builds the tree from the layout, attaches it to a parent if
 * asked, and passes the root to bind. bind looks up the three views by id in order and throws,
 * naming the first one that is absent.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;
import com.melnovex.waqt_al_salaah.widgets_analog_clock.MyAnalogClock;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ActivityExperimentsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MyAnalogClock analogClockExp;

  @NonNull
  public final CircularProgressIndicator cpbPayerTime;

  @NonNull
  public final CircularProgressIndicator cpbPayerTimeLeft;

  public ActivityExperimentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyAnalogClock analogClockExp, @NonNull CircularProgressIndicator cpbPayerTime,
      @NonNull CircularProgressIndicator cpbPayerTimeLeft) {
    this.rootView = rootView;
    this.analogClockExp = analogClockExp;
    this.cpbPayerTime = cpbPayerTime;
    this.cpbPayerTimeLeft = cpbPayerTimeLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExperimentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExperimentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_experiments, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExperimentsBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Breaking out leaves id at the lookup that failed. For example, if cpbPayerTimeLeft is
    // missing, the message names R.id.cpbPayerTimeLeft after both earlier views were found.
    missingId: {
      // The resource id uses an underscore name while the field uses camel case; only the id here
      // has to match the layout.
      id = R.id.analog_clock_exp;
      MyAnalogClock analogClockExp = ViewBindings.findChildViewById(rootView, id);
      if (analogClockExp == null) {
        break missingId;
      }

      id = R.id.cpbPayerTime;
      CircularProgressIndicator cpbPayerTime = ViewBindings.findChildViewById(rootView, id);
      if (cpbPayerTime == null) {
        break missingId;
      }

      id = R.id.cpbPayerTimeLeft;
      CircularProgressIndicator cpbPayerTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (cpbPayerTimeLeft == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityExperimentsBinding((ConstraintLayout) rootView, analogClockExp,
          cpbPayerTime, cpbPayerTimeLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
