/*
 * Binds the main app-bar layout: a CoordinatorLayout root holding an AppBarLayout, a
 * MaterialToolbar and an ExtendedFloatingActionButton looked up by the fab_tasbih ID. The inflate
 * methods feed bind. bind checks appBar, fab_tasbih and toolbar in that order and throws a
 * NullPointerException naming the first ID it cannot find. contentView is the root itself, so both
 * fields refer to one view.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Not a child view: bind assigns the cast root to this field, so it is the same object as
   * rootView.
   */
  @NonNull
  public final CoordinatorLayout contentView;

  @NonNull
  public final ExtendedFloatingActionButton fabTasbih;

  @NonNull
  public final MaterialToolbar toolbar;

  public AppBarMainBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout contentView,
      @NonNull ExtendedFloatingActionButton fabTasbih, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentView = contentView;
    this.fabTasbih = fabTasbih;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. With attachToParent true, a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The cast runs after the appBar lookup, so a non-CoordinatorLayout root throws
      // ClassCastException only if appBar was found.
      CoordinatorLayout contentView = (CoordinatorLayout) rootView;

      // The field fabTasbih comes from the resource ID fab_tasbih, so a missing button is reported
      // as "fab_tasbih" in the message.
      id = R.id.fab_tasbih;
      ExtendedFloatingActionButton fabTasbih = ViewBindings.findChildViewById(rootView, id);
      if (fabTasbih == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new AppBarMainBinding((CoordinatorLayout) rootView, appBar, contentView, fabTasbih,
          toolbar);
    }
    // getResourceName returns the package:type/entry form, so the message shows a readable name
    // instead of a raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
