/*
 * Binds the tasbih removal screen: a ConstraintLayout root with cancel and delete buttons and a
 * RecyclerView list. inflate creates fragment_tasbih_list_remove and passes its root to bind. bind
 * looks up the three children in order and reuses the root itself as mainLayDisplay, so getRoot
 * and mainLayDisplay return the same object.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.melnovex.waqt_al_salaah.R;

/**
 * Typed references to the views of fragment_tasbih_list_remove.
 */
public final class FragmentTasbihListRemoveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final ConstraintLayout mainLayDisplay;

  @NonNull
  public final RecyclerView rvTasbihList;

  /**
   * This constructor is public, so callers holding these views can build a binding with no id
   * lookup or null check.
   */
  public FragmentTasbihListRemoveBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnDelete, @NonNull ConstraintLayout mainLayDisplay, @NonNull RecyclerView rvTasbihList) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.mainLayDisplay = mainLayDisplay;
    this.rvTasbihList = rvTasbihList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTasbihListRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTasbihListRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tasbih_list_remove, parent, false);
    // With attachToParent true and a null parent, the call reaches addView on null and throws
    // NullPointerException, so pass a parent whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTasbihListRemoveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches only below the root, so these three ids must sit on
      // descendants; an id placed on the root would count as missing.
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.rvTasbihList;
      RecyclerView rvTasbihList = ViewBindings.findChildViewById(rootView, id);
      if (rvTasbihList == null) {
        break missingId;
      }

      // Not looked up: the root is cast a second time and stored under a second name.
      ConstraintLayout mainLayDisplay = (ConstraintLayout) rootView;

      return new FragmentTasbihListRemoveBinding((ConstraintLayout) rootView, btnCancel, btnDelete, mainLayDisplay, rvTasbihList);
    }
    // id holds whichever of btnCancel, btnDelete or rvTasbihList failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
