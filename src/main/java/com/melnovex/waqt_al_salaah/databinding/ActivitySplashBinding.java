/*
 * Binds the splash layout's root FrameLayout together with an image view and a content
 * ConstraintLayout. inflate builds R.layout.activity_splash and hands the root to bind, which
 * looks up both children and throws if either is absent.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivSplash;

  @NonNull
  public final ConstraintLayout rlMainContent;

  public ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivSplash,
      @NonNull ConstraintLayout rlMainContent) {
    this.rootView = rootView;
    this.ivSplash = ivSplash;
    this.rlMainContent = rlMainContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params here; attaching happens on the next
    // line, and only if asked.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // ivSplash is checked before rlMainContent, so when both are absent the message names
    // ivSplash.
    missingId: {
      id = R.id.ivSplash;
      AppCompatImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.rlMainContent;
      ConstraintLayout rlMainContent = ViewBindings.findChildViewById(rootView, id);
      if (rlMainContent == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both lookups succeed, so a root of another type
      // throws ClassCastException here.
      return new ActivitySplashBinding((FrameLayout) rootView, ivSplash, rlMainContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
