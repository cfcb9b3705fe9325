/*
 * Binds the item_user_guide layout, a ConstraintLayout containing two ImageViews and two
 * MaterialTextViews, to public final fields. Callers inflate it through either inflate overload,
 * or pass an existing view to bind. bind resolves all four children in a fixed order and throws on
 * the first one that is absent. The returned object exposes the views, and getRoot returns the
 * root.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemUserGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMobile;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final MaterialTextView tvGuideTitle;

  @NonNull
  public final MaterialTextView tvGuideTitleInner;

  /**
   * Takes views that are already resolved and does no checking itself; bind is the path that
   * enforces the non-null contract declared on the parameters.
   */
  public ItemUserGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMobile,
      @NonNull ImageView ivPlayVideo, @NonNull MaterialTextView tvGuideTitle,
      @NonNull MaterialTextView tvGuideTitleInner) {
    this.rootView = rootView;
    this.ivMobile = ivMobile;
    this.ivPlayVideo = ivPlayVideo;
    this.tvGuideTitle = tvGuideTitle;
    this.tvGuideTitleInner = tvGuideTitleInner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is ivMobile, ivPlayVideo, tvGuideTitle, tvGuideTitleInner. If both title
      // views were absent, the break at tvGuideTitle ends the search and only that id appears in
      // the message.
      id = R.id.ivMobile;
      ImageView ivMobile = ViewBindings.findChildViewById(rootView, id);
      if (ivMobile == null) {
        break missingId;
      }

      id = R.id.ivPlayVideo;
      ImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.tvGuideTitle;
      MaterialTextView tvGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTitle == null) {
        break missingId;
      }

      id = R.id.tvGuideTitleInner;
      MaterialTextView tvGuideTitleInner = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTitleInner == null) {
        break missingId;
      }

      return new ItemUserGuideBinding((ConstraintLayout) rootView, ivMobile, ivPlayVideo,
          tvGuideTitle, tvGuideTitleInner);
    }
    // getResourceName returns the full package:type/entry form of the id, so the message
    // identifies the exact view declaration that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
