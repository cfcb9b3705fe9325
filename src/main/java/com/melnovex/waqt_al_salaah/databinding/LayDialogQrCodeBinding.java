/*
 * Binds the lay_dialog_qr_code layout, a MaterialCardView with one ImageView and two
 * MaterialTextViews, to final fields. Either inflate overload creates the card and delegates to
 * bind. bind resolves etTasbihName, tvCancel and tvTopName in that order, and returns the binding
 * or throws on the first one missing.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class LayDialogQrCodeBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Declared as an ImageView, so bind assigns the view found under id etTasbihName to an ImageView
   * variable. If the layout puts that id on another view type, the assignment fails with a
   * ClassCastException.
   */
  @NonNull
  public final ImageView etTasbihName;

  @NonNull
  public final MaterialTextView tvCancel;

  @NonNull
  public final MaterialTextView tvTopName;

  public LayDialogQrCodeBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView etTasbihName, @NonNull MaterialTextView tvCancel,
      @NonNull MaterialTextView tvTopName) {
    this.rootView = rootView;
    this.etTasbihName = etTasbihName;
    this.tvCancel = tvCancel;
    this.tvTopName = tvTopName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDialogQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayDialogQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_dialog_qr_code, parent, false);
    // addView runs before bind checks the children, so a layout missing one of the three ids is
    // left attached to the parent when the exception propagates.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDialogQrCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so a failed lookup leaves it naming the view that was
      // not found for the message after the block.
      id = R.id.etTasbihName;
      ImageView etTasbihName = ViewBindings.findChildViewById(rootView, id);
      if (etTasbihName == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      MaterialTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTopName;
      MaterialTextView tvTopName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopName == null) {
        break missingId;
      }

      return new LayDialogQrCodeBinding((MaterialCardView) rootView, etTasbihName, tvCancel,
          tvTopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
