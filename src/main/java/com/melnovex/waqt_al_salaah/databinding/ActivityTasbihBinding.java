/*
 * Holds typed references to the views of the activity_tasbih layout: the app bar, toolbar and a
 * linear container, which code can fill with further views. inflate builds the tree from that
 * layout and passes it to bind, which checks the required children by id before constructing the
 * holder. The root is stored both as rootView and as mainLayDisplay, the same ConstraintLayout
 * under two names.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityTasbihBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout containerTasbih;

  @NonNull
  public final ConstraintLayout mainLayDisplay;

  @NonNull
  public final Toolbar toolbar;

  public ActivityTasbihBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout containerTasbih, @NonNull ConstraintLayout mainLayDisplay,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.containerTasbih = containerTasbih;
    this.mainLayDisplay = mainLayDisplay;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTasbihBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTasbihBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done separately and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tasbih, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTasbihBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it names the first required view
    // found absent.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.containerTasbih;
      LinearLayout containerTasbih = ViewBindings.findChildViewById(rootView, id);
      if (containerTasbih == null) {
        break missingId;
      }

      // The root itself rather than a child; a search of children would not return it, so it is
      // cast and needs no null check.
      ConstraintLayout mainLayDisplay = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityTasbihBinding((ConstraintLayout) rootView, appBar, containerTasbih,
          mainLayDisplay, toolbar);
    }
    // Runs only after a break, with id still holding the failed lookup's resource id, so the
    // exception text names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
