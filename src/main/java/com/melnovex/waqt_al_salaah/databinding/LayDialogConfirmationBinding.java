/*
 * Gives typed access to the lay_dialog_confirmation layout: a MaterialCardView with an
 * AppCompatButton, a MaterialButton and two MaterialTextViews. inflate builds the card and hands
 * it to bind. bind resolves the four children in order and returns a binding holding them, or
 * throws a NullPointerException naming the first id it could not find. Callers read btnNo, btnYes,
 * tvMsg and tvTopName from the result.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class LayDialogConfirmationBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * MaterialButton is a subclass of AppCompatButton, so code written against btnNo's type also
   * works for btnYes, but not the reverse.
   */
  @NonNull
  public final AppCompatButton btnNo;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final MaterialTextView tvMsg;

  @NonNull
  public final MaterialTextView tvTopName;

  public LayDialogConfirmationBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatButton btnNo, @NonNull MaterialButton btnYes,
      @NonNull MaterialTextView tvMsg, @NonNull MaterialTextView tvTopName) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.tvMsg = tvMsg;
    this.tvTopName = tvTopName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDialogConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayDialogConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attachment happens in the next step so that
    // inflate returns the card, not the parent.
    View root = inflater.inflate(R.layout.lay_dialog_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDialogConfirmationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // For example, if btnYes exists but tvMsg does not, the block breaks with id = R.id.tvMsg,
      // and tvTopName is never searched.
      id = R.id.btnNo;
      AppCompatButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      MaterialButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      MaterialTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvTopName;
      MaterialTextView tvTopName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopName == null) {
        break missingId;
      }

      return new LayDialogConfirmationBinding((MaterialCardView) rootView, btnNo, btnYes, tvMsg,
          tvTopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
