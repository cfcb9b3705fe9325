/*
 * Binds the lay_dialog_adjust_date layout, whose root is a MaterialCardView holding two
 * MaterialTextViews. The inflate methods create the card and pass it to bind. bind resolves tvOk
 * and then tvTopName, and returns the binding or throws naming whichever id it failed to find
 * first.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class LayDialogAdjustDateBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView tvOk;

  @NonNull
  public final MaterialTextView tvTopName;

  public LayDialogAdjustDateBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView tvOk, @NonNull MaterialTextView tvTopName) {
    this.rootView = rootView;
    this.tvOk = tvOk;
    this.tvTopName = tvTopName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDialogAdjustDateBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and never attaches. The card therefore
    // carries no container layout params until a caller sets them or adds it to a view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayDialogAdjustDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_dialog_adjust_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDialogAdjustDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvOk;
      MaterialTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTopName;
      MaterialTextView tvTopName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopName == null) {
        break missingId;
      }

      // The root must be a MaterialCardView. Reaching this line means both children were found, so
      // only the cast can still fail.
      return new LayDialogAdjustDateBinding((MaterialCardView) rootView, tvOk, tvTopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
