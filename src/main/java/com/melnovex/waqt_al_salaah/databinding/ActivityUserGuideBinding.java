/*
 * Wraps the inflated user-guide screen and holds typed references to its app bar, toolbar, guide
 * list and appearance label, so callers skip repeated findViewById lookups. Both inflate methods
 * build the view tree and pass it to bind. bind resolves each required child by ID and throws a
 * NullPointerException naming the first one it cannot find. The root must be a LinearLayoutCompat,
 * and mainLayDisplay is that same root object rather than a separate child.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityUserGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayoutCompat mainLayDisplay;

  @NonNull
  public final RecyclerView rvUserGuide;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAppearance;

  public ActivityUserGuideBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayoutCompat mainLayDisplay,
      @NonNull RecyclerView rvUserGuide, @NonNull Toolbar toolbar,
      @NonNull TextView tvAppearance) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.mainLayDisplay = mainLayDisplay;
    this.rvUserGuide = rvUserGuide;
    this.toolbar = toolbar;
    this.tvAppearance = tvAppearance;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so layout attributes that need a parent are not
    // resolved and the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, which is what
    // bind needs, while a non-null parent still supplies layout params. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_user_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserGuideBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last ID tried, so after a break the error names the view that was not found.
    // For example, a missing toolbar gives a message ending in ":id/toolbar".
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The cast runs only after the appBar lookup succeeds, so a root of another type gets past
      // that check and then throws ClassCastException.
      LinearLayoutCompat mainLayDisplay = (LinearLayoutCompat) rootView;

      id = R.id.rvUserGuide;
      RecyclerView rvUserGuide = ViewBindings.findChildViewById(rootView, id);
      if (rvUserGuide == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAppearance;
      TextView tvAppearance = ViewBindings.findChildViewById(rootView, id);
      if (tvAppearance == null) {
        break missingId;
      }

      return new ActivityUserGuideBinding((LinearLayoutCompat) rootView, appBar, mainLayDisplay,
          rvUserGuide, toolbar, tvAppearance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
