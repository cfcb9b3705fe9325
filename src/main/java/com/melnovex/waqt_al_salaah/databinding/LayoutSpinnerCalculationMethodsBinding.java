/*
 * Binds one row of the calculation-methods spinner list. inflate builds
 * R.layout.layout_spinner_calculation_methods, and bind keeps the root plus two text views found
 * by id. The row field llSpinnerListRow is not looked up: it is the root LinearLayout itself, so
 * rootView and llSpinnerListRow always refer to the same object.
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

public final class LayoutSpinnerCalculationMethodsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSpinnerListRow;

  @NonNull
  public final TextView tvSpinnerItem;

  @NonNull
  public final TextView tvSpinnerUsedCountries;

  public LayoutSpinnerCalculationMethodsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSpinnerListRow, @NonNull TextView tvSpinnerItem,
      @NonNull TextView tvSpinnerUsedCountries) {
    this.rootView = rootView;
    this.llSpinnerListRow = llSpinnerListRow;
    this.tvSpinnerItem = tvSpinnerItem;
    this.tvSpinnerUsedCountries = tvSpinnerUsedCountries;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpinnerCalculationMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpinnerCalculationMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row root. A true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_spinner_calculation_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpinnerCalculationMethodsBinding bind(@NonNull View rootView) {
    // id holds the first child view that could not be found
    int id;
    missingId: {
      // The root doubles as the row view, so no lookup or id check is needed. A root that is not a
      // LinearLayout throws ClassCastException here, before any id is read.
      LinearLayout llSpinnerListRow = (LinearLayout) rootView;

      // id is set before each search so that a break reports the right view. tvSpinnerItem is
      // checked first, so if both views are missing only it is named.
      id = R.id.tvSpinnerItem;
      TextView tvSpinnerItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerItem == null) {
        break missingId;
      }

      id = R.id.tvSpinnerUsedCountries;
      TextView tvSpinnerUsedCountries = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerUsedCountries == null) {
        break missingId;
      }

      return new LayoutSpinnerCalculationMethodsBinding((LinearLayout) rootView, llSpinnerListRow,
          tvSpinnerItem, tvSpinnerUsedCountries);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
