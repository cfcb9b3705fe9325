/*
 * Connects the activity_about_container layout to typed fields: a ConstraintLayout root, which
 * also serves as aboutContainer, and the ViewPager2 with id vpAbout. inflate builds the tree and
 * hands it to bind. bind fails with a NullPointerException naming vpAbout if that child is absent.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;
import androidx.viewpager2.widget.ViewPager2;

@SuppressWarnings("UnusedDeclaration")
public final class ActivityAboutContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout aboutContainer;

  @NonNull
  public final ViewPager2 vpAbout;

  public ActivityAboutContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aboutContainer, @NonNull ViewPager2 vpAbout) {
    this.rootView = rootView;
    this.aboutContainer = aboutContainer;
    this.vpAbout = vpAbout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters; parent must be
    // non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_about_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutContainerBinding bind(@NonNull View rootView) {
    // Rejects a null root at once with the message "rootView", before any cast or lookup.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as aboutContainer; a root of any other type throws ClassCastException here.
    ConstraintLayout aboutContainer = (ConstraintLayout) rootView;

    ViewPager2 vpAbout = ViewBindings.findChildViewById(rootView, R.id.vpAbout);
    if (vpAbout == null) {
      String missingId = rootView.getResources().getResourceName(R.id.vpAbout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityAboutContainerBinding((ConstraintLayout) rootView, aboutContainer, vpAbout);
  }
}
