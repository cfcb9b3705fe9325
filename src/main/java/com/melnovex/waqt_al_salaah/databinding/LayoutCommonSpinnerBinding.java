/*
 * Binds the spinner row layout layout_common_spinner, a LinearLayout root with one TextView for
 * the item label. bind reuses the root as llSpinnerListRow and looks up only tvSpinnerItem, so
 * that text view is the one child whose absence raises the missing-view error.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;

public final class LayoutCommonSpinnerBinding implements ViewBinding {
  /**
   * Same object as llSpinnerListRow; both fields point to the root.
   */
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSpinnerListRow;

  @NonNull
  public final TextView tvSpinnerItem;

  public LayoutCommonSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSpinnerListRow, @NonNull TextView tvSpinnerItem) {
    this.rootView = rootView;
    this.llSpinnerListRow = llSpinnerListRow;
    this.tvSpinnerItem = tvSpinnerItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below if requested, and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_common_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonSpinnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root rather than searched for, so this row can never be reported missing; a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llSpinnerListRow = (LinearLayout) rootView;

      id = R.id.tvSpinnerItem;
      TextView tvSpinnerItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerItem == null) {
        break missingId;
      }

      return new LayoutCommonSpinnerBinding((LinearLayout) rootView, llSpinnerListRow,
          tvSpinnerItem);
    }
    // Reachable only when tvSpinnerItem was not found, since id is assigned just once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
