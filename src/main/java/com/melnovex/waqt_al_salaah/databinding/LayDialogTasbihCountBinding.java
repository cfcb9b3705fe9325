/*
 * Binds lay_dialog_tasbih_count, which carries the same four view ids as the tasbih dialog: a text
 * input for the name, cancel and confirm text views and a title, all inside a card root. inflate
 * builds the tree from the resource and passes it to bind. bind finds each child by id in a fixed
 * order and either returns a binding with every field set or throws, naming the first id it could
 * not find.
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

public final class LayDialogTasbihCountBinding implements ViewBinding {
  /**
   * The card at the top of the tree, which getRoot returns unchanged.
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

  public LayDialogTasbihCountBinding(@NonNull MaterialCardView rootView,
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
  public static LayDialogTasbihCountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayDialogTasbihCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here leaves attaching to the caller's flag; the parent is still used to build
    // the root's layout params.
    View root = inflater.inflate(R.layout.lay_dialog_tasbih_count, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDialogTasbihCountBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block is the only way to reach the throw below; when all four
    // lookups succeed, the method returns from inside the block.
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

      // The cast assumes the layout's root is a MaterialCardView; any other root type fails here
      // with ClassCastException.
      return new LayDialogTasbihCountBinding((MaterialCardView) rootView, etTasbihName, tvCancel,
          tvOkOrCreate, tvTopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If tvOkOrCreate is absent, id still holds R.id.tvOkOrCreate from the third step, and the
    // message ends with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
