/*
 * Wraps the dialog layout lay_dialog_tasbih, which is a card holding one text input and three text
 * views, and keeps each view in a final field so callers need no lookups. Callers either call
 * inflate, which builds the view tree and passes it to bind, or call bind on a tree they already
 * have. bind checks that all four views are present before it builds the object, so a binding made
 * through bind never holds a null view.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class LayDialogTasbihBinding implements ViewBinding {
  /**
   * Same object that getRoot returns, typed as the card so callers need no cast.
   */
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatEditText etTasbihName;

  @NonNull
  public final MaterialTextView tvCancel;

  @NonNull
  public final MaterialTextView tvOkOrCreate;

  @NonNull
  public final MaterialTextView tvTopName;

  public LayDialogTasbihBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatEditText etTasbihName, @NonNull MaterialTextView tvCancel,
      @NonNull MaterialTextView tvOkOrCreate, @NonNull MaterialTextView tvTopName) {
    this.rootView = rootView;
    this.etTasbihName = etTasbihName;
    this.tvCancel = tvCancel;
    this.tvOkOrCreate = tvOkOrCreate;
    this.tvTopName = tvTopName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDialogTasbihBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayDialogTasbihBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets the parent supply layout params,
    // while the flag below decides whether to attach; with a null parent the root gets no such
    // params.
    View root = inflater.inflate(R.layout.lay_dialog_tasbih, parent, false);
    // Attaching with a null parent throws NullPointerException at addView, so a true flag needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDialogTasbihBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id names the first
    // view not found, checked in field order.
    missingId: {
      id = R.id.etTasbihName;
      AppCompatEditText etTasbihName = ViewBindings.findChildViewById(rootView, id);
      if (etTasbihName == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      MaterialTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOkOrCreate;
      MaterialTextView tvOkOrCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvOkOrCreate == null) {
        break missingId;
      }

      id = R.id.tvTopName;
      MaterialTextView tvTopName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the tree is not a MaterialCardView.
      return new LayDialogTasbihBinding((MaterialCardView) rootView, etTasbihName, tvCancel,
          tvOkOrCreate, tvTopName);
    }
    // Turns the numeric id into its full resource name for the message; for instance, a missing
    // cancel view reports the name of R.id.tvCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
