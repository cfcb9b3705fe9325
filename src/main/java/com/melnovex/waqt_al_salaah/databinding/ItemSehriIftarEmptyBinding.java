/*
 * Wraps the item_sehri_iftar_empty layout, a LinearLayout whose only required child is the
 * MaterialTextView tvOpenAladhan. inflate creates the tree and optionally adds it to a parent.
 * bind checks that this one child is present before returning the binding.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemSehriIftarEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView tvOpenAladhan;

  public ItemSehriIftarEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView tvOpenAladhan) {
    this.rootView = rootView;
    this.tvOpenAladhan = tvOpenAladhan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSehriIftarEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSehriIftarEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the inflater returns this layout's
    // root rather than the parent, and bind receives the view it expects. A non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_sehri_iftar_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSehriIftarEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvOpenAladhan;
      MaterialTextView tvOpenAladhan = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenAladhan == null) {
        break missingId;
      }

      // With only one required child, the exception below can only name tvOpenAladhan. A root that
      // is not a LinearLayout fails at this cast instead.
      return new ItemSehriIftarEmptyBinding((LinearLayout) rootView, tvOpenAladhan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
