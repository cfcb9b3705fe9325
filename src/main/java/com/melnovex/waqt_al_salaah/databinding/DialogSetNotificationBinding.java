/*
 * Holds the views of a notification dialog on a LinearLayout root: a title text, two check boxes,
 * a plain negative Button and a MaterialButton for the positive action. Both inflate overloads end
 * in bind, which finds the five children in order and throws with the resource name of the first
 * one absent. Otherwise bind casts the root and builds the holder.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;
import com.google.android.material.button.MaterialButton;

public final class DialogSetNotificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnNegative;

  /**
   * Unlike btnNegative, this field is a MaterialButton, so the view at btn_positive must be of
   * that class. The generic lookup would otherwise throw ClassCastException on assignment.
   */
  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final AppCompatCheckBox cbIftar;

  @NonNull
  public final AppCompatCheckBox cbSehri;

  @NonNull
  public final TextView tvTitle;

  public DialogSetNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNegative, @NonNull MaterialButton btnPositive,
      @NonNull AppCompatCheckBox cbIftar, @NonNull AppCompatCheckBox cbSehri,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.cbIftar = cbIftar;
    this.cbSehri = cbSehri;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; the view is added to it below
    // just when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_set_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetNotificationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Order matters only for reporting: if both check boxes are missing, the break after cbIftar
      // fires first, so cbIftar is the one named.
      id = R.id.btn_negative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      MaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.cbIftar;
      AppCompatCheckBox cbIftar = ViewBindings.findChildViewById(rootView, id);
      if (cbIftar == null) {
        break missingId;
      }

      id = R.id.cbSehri;
      AppCompatCheckBox cbSehri = ViewBindings.findChildViewById(rootView, id);
      if (cbSehri == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogSetNotificationBinding((LinearLayout) rootView, btnNegative, btnPositive,
          cbIftar, cbSehri, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
