/*
 * Wraps the about screen's scrolling layout, whose root is a NestedScrollView holding one required
 * FrameLayout. The inflate methods turn the layout resource into views and hand the root to bind.
 * Bind looks up the FrameLayout, casts the root and builds the holder, or throws a
 * NullPointerException naming the missing resource.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;

public final class ContentScrollingAboutActivityBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final FrameLayout containerBodyAbout;

  public ContentScrollingAboutActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout containerBodyAbout) {
    this.rootView = rootView;
    this.containerBodyAbout = containerBodyAbout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentScrollingAboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentScrollingAboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters from it.
    // Attaching is left to the next step, so it happens just when attachToParent is true.
    View root = inflater.inflate(R.layout.content_scrolling_about_activity, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentScrollingAboutActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.container_body_about;
      FrameLayout containerBodyAbout = ViewBindings.findChildViewById(rootView, id);
      if (containerBodyAbout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a NestedScrollView.
      return new ContentScrollingAboutActivityBinding((NestedScrollView) rootView,
          containerBodyAbout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
