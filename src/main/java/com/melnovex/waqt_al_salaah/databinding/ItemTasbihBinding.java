/*
 * Gives typed access to the item_tasbih layout: a LinearLayoutCompat root holding a
 * MaterialRadioButton and a MaterialTextView. The inflate overloads create the view tree and
 * delegate to bind. bind looks up both children and either returns the binding or throws a
 * NullPointerException naming the missing id.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

public final class ItemTasbihBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialRadioButton rbTasbih;

  @NonNull
  public final MaterialTextView tvTasbihCount;

  public ItemTasbihBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialRadioButton rbTasbih, @NonNull MaterialTextView tvTasbihCount) {
    this.rootView = rootView;
    this.rbTasbih = rbTasbih;
    this.tvTasbihCount = tvTasbihCount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTasbihBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTasbihBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tasbih, parent, false);
    // When attachToParent is true, the parent must be non-null. addView runs before bind, so a
    // layout missing a child is already attached to the parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTasbihBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for nested ifs. Each null result breaks out with id still set to
    // the lookup that failed, and the code after the block turns that id into a readable resource
    // name.
    missingId: {
      id = R.id.rbTasbih;
      MaterialRadioButton rbTasbih = ViewBindings.findChildViewById(rootView, id);
      if (rbTasbih == null) {
        break missingId;
      }

      id = R.id.tvTasbihCount;
      MaterialTextView tvTasbihCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTasbihCount == null) {
        break missingId;
      }

      return new ItemTasbihBinding((LinearLayoutCompat) rootView, rbTasbih, tvTasbihCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
