/*
 * Holds the two image views and the selection container of one item_color_picker row as final
 * typed fields. The inflate overloads inflate the layout and pass the root to bind. bind finds the
 * three children by id and either builds the holder or throws, naming the first id that was not
 * found.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;

public final class ItemColorPickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPickView;

  @NonNull
  public final ImageView ivPickedView;

  @NonNull
  public final ConstraintLayout laySelectedColor;

  public ItemColorPickerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPickView,
      @NonNull ImageView ivPickedView, @NonNull ConstraintLayout laySelectedColor) {
    this.rootView = rootView;
    this.ivPickView = ivPickView;
    this.ivPickedView = ivPickedView;
    this.laySelectedColor = laySelectedColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Any attaching is done just after, so bind always
    // gets the inflated row root.
    View root = inflater.inflate(R.layout.item_color_picker, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers passing true must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorPickerBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still holding its id, so only the first
    // absent view is reported.
    missingId: {
      id = R.id.ivPickView;
      ImageView ivPickView = ViewBindings.findChildViewById(rootView, id);
      if (ivPickView == null) {
        break missingId;
      }

      id = R.id.ivPickedView;
      ImageView ivPickedView = ViewBindings.findChildViewById(rootView, id);
      if (ivPickedView == null) {
        break missingId;
      }

      id = R.id.laySelectedColor;
      ConstraintLayout laySelectedColor = ViewBindings.findChildViewById(rootView, id);
      if (laySelectedColor == null) {
        break missingId;
      }

      // The root is cast, not looked up by id. A root that is not a ConstraintLayout throws
      // ClassCastException after the lookups succeed.
      return new ItemColorPickerBinding((ConstraintLayout) rootView, ivPickView, ivPickedView,
          laySelectedColor);
    }
    // Converts the numeric id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
