/*
 * Holds the views of the calibration dialog: a FrameLayout root with a close button, an image, a
 * ConstraintLayout, subtitle and title texts, and two accuracy text views. Both inflate overloads
 * end in bind, which looks up the seven children in a fixed order and stops at the first one that
 * is absent, reporting its id. A holder is therefore built only when every child is present, and
 * its final fields are set once in the constructor.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;

public final class DialogCalibrationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout llTitle;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDialogAcuracy;

  @NonNull
  public final TextView tvDialogAcuracyValue;

  /**
   * Takes views that were already found; nothing here checks them, so a caller that skips bind
   * must pass the right non-null children itself.
   */
  public DialogCalibrationBinding(@NonNull FrameLayout rootView, @NonNull ImageButton close,
      @NonNull AppCompatImageView imageView, @NonNull ConstraintLayout llTitle,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull TextView tvDialogAcuracy,
      @NonNull TextView tvDialogAcuracyValue) {
    this.rootView = rootView;
    this.close = close;
    this.imageView = imageView;
    this.llTitle = llTitle;
    this.subtitle = subtitle;
    this.title = title;
    this.tvDialogAcuracy = tvDialogAcuracy;
    this.tvDialogAcuracyValue = tvDialogAcuracyValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent without attaching lets the inflater size the root with the parent's layout
    // parameters. Adding the view happens below, and only on request; in that case parent must not
    // be null.
    View root = inflater.inflate(R.layout.dialog_calibration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalibrationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that was
    // missing. For example, if close is found but imageView is absent, id holds R.id.imageView and
    // the message names that resource.
    missingId: {
      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.llTitle;
      ConstraintLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvDialogAcuracy;
      TextView tvDialogAcuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogAcuracy == null) {
        break missingId;
      }

      id = R.id.tvDialogAcuracyValue;
      TextView tvDialogAcuracyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogAcuracyValue == null) {
        break missingId;
      }

      // This is reached only when all seven lookups succeed. The cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new DialogCalibrationBinding((FrameLayout) rootView, close, imageView, llTitle,
          subtitle, title, tvDialogAcuracy, tvDialogAcuracyValue);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
