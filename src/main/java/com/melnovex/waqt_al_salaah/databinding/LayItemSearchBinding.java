/*
 * Binds the row layout lay_item_search, whose root is a ConstraintLayout holding a single text
 * view, tvSearchName. inflate creates the row, and bind looks up that one text view, failing with
 * the missing id's resource name if it is absent.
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
import com.google.android.material.textview.MaterialTextView;

public final class LayItemSearchBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView tvSearchName;

  public LayItemSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView tvSearchName) {
    this.rootView = rootView;
    this.tvSearchName = tvSearchName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; addView below does the attaching, and
    // only when asked.
    View root = inflater.inflate(R.layout.lay_item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayItemSearchBinding bind(@NonNull View rootView) {
    int id;
    // With just one lookup, a break can only mean tvSearchName is missing, so the message always
    // names that id.
    missingId: {
      id = R.id.tvSearchName;
      MaterialTextView tvSearchName = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchName == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or it throws ClassCastException.
      return new LayItemSearchBinding((ConstraintLayout) rootView, tvSearchName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
