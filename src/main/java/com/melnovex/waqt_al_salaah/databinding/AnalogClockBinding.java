/*
 * Gives typed access to an analog clock layout: a face image and hour, minute and second images
 * inside a RelativeLayout. inflate builds the tree and passes it to bind. bind looks up the four
 * images in the order face, hour, minute, second and stops at the first one missing, throwing a
 * NullPointerException that names its resource. The binding is built only when all four exist.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;

public final class AnalogClockBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView face;

  @NonNull
  public final AppCompatImageView hour;

  @NonNull
  public final AppCompatImageView minute;

  @NonNull
  public final AppCompatImageView second;

  public AnalogClockBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView face,
      @NonNull AppCompatImageView hour, @NonNull AppCompatImageView minute,
      @NonNull AppCompatImageView second) {
    this.rootView = rootView;
    this.face = face;
    this.hour = hour;
    this.minute = minute;
    this.second = second;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalogClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalogClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the clock's own root. When attachToParent is true,
    // parent must be non-null for addView to work.
    View root = inflater.inflate(R.layout.analog_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalogClockBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the message built after the labeled block reports the ID that
    // failed.
    int id;
    missingId: {
      id = R.id.face;
      AppCompatImageView face = ViewBindings.findChildViewById(rootView, id);
      if (face == null) {
        break missingId;
      }

      id = R.id.hour;
      AppCompatImageView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.minute;
      AppCompatImageView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.second;
      AppCompatImageView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups. A root that is not a RelativeLayout
      // therefore throws ClassCastException only when every image was found.
      return new AnalogClockBinding((RelativeLayout) rootView, face, hour, minute, second);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
