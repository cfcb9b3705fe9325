/*
 * Holds the root LinearLayout of layout_demo_sehri_iftar and nothing else; inflate builds that
 * layout and bind wraps its root without searching for any child.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnovex.waqt_al_salaah.R;

public final class LayoutDemoSehriIftarBinding implements ViewBinding {
  public final LinearLayout rootView;

  public LayoutDemoSehriIftarBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDemoSehriIftarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDemoSehriIftarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_demo_sehri_iftar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDemoSehriIftarBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException carrying the message rootView, since the annotation
    // alone does not stop a null at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout; any other type makes this cast throw ClassCastException.
    return new LayoutDemoSehriIftarBinding((LinearLayout) rootView);
  }
}
