/*
 * Holds the apply button, list and title of the fragment_tasbih_list_bottom_sheet layout as final
 * typed fields. The inflate overloads inflate the layout and pass the root to bind. bind finds the
 * three children by id and either builds the holder or throws, naming the first id that is
 * missing.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentTasbihListBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final RecyclerView rvTasbih;

  @NonNull
  public final TextView tvTasbihTittle;

  public FragmentTasbihListBottomSheetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnApply, @NonNull RecyclerView rvTasbih,
      @NonNull TextView tvTasbihTittle) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.rvTasbih = rvTasbih;
    this.tvTasbihTittle = tvTasbihTittle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTasbihListBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTasbihListBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. Attaching happens on the next lines, so bind always
    // gets the inflated root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tasbih_list_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTasbihListBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to that view's id, so only the first missing view
    // is reported.
    missingId: {
      id = R.id.btnApply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.rvTasbih;
      RecyclerView rvTasbih = ViewBindings.findChildViewById(rootView, id);
      if (rvTasbih == null) {
        break missingId;
      }

      id = R.id.tvTasbihTittle;
      TextView tvTasbihTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTasbihTittle == null) {
        break missingId;
      }

      // The root is only cast, never looked up by id. A root that is not a LinearLayoutCompat
      // throws ClassCastException here, after the three lookups have passed.
      return new FragmentTasbihListBottomSheetBinding((LinearLayoutCompat) rootView, btnApply,
          rvTasbih, tvTasbihTittle);
    }
    // getResourceName gives the id's full package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
