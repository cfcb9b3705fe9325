/*
 * Binds the no-internet layout. inflate builds R.layout.layout_no_internet, and bind checks that
 * its one child, llInternetConnection, exists before storing it with the ConstraintLayout root.
 * getRoot hands that root to whatever hosts the layout.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;

public final class LayoutNoInternetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llInternetConnection;

  public LayoutNoInternetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llInternetConnection) {
    this.rootView = rootView;
    this.llInternetConnection = llInternetConnection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root rather than the
    // parent. Attaching happens in the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoInternetBinding bind(@NonNull View rootView) {
    // id holds the first child view that could not be found
    int id;
    // With only one lookup, a break always means llInternetConnection was not found, and id still
    // holds its id for the message.
    missingId: {
      id = R.id.llInternetConnection;
      LinearLayout llInternetConnection = ViewBindings.findChildViewById(rootView, id);
      if (llInternetConnection == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LayoutNoInternetBinding((ConstraintLayout) rootView, llInternetConnection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
