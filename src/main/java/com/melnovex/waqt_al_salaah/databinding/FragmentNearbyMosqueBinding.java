/*
 * Wraps the nearby-mosque screen's layout in a typed holder. The root and its five required
 * children are resolved once by ID and kept in final fields, so callers read views without
 * repeated lookups. Both inflate overloads inflate the layout resource and pass the result to
 * bind. bind builds the holder only when every child is present. If one is absent, it throws and
 * names the first missing ID.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;

/**
 * Instances come from inflate or bind. Every field is non-null once constructed, because bind
 * returns only after each lookup has succeeded.
 */
public final class FragmentNearbyMosqueBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheetMap;

  @NonNull
  public final ImageView ivDemu;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvMosqueInfo;

  @NonNull
  public final TextView tvTotalCount;

  public FragmentNearbyMosqueBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout bottomSheetMap, @NonNull ImageView ivDemu,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvMosqueInfo,
      @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.bottomSheetMap = bottomSheetMap;
    this.ivDemu = ivDemu;
    this.pbLoading = pbLoading;
    this.rvMosqueInfo = rvMosqueInfo;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNearbyMosqueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNearbyMosqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching
    // happens separately below, which lets bind run on the same detached-or-attached root in both
    // cases.
    View root = inflater.inflate(R.layout.fragment_nearby_mosque, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNearbyMosqueBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below. At that point id
    // still holds the ID that was just searched, so the error names exactly the view that was not
    // found.
    missingId: {
      id = R.id.bottomSheetMap;
      ConstraintLayout bottomSheetMap = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetMap == null) {
        break missingId;
      }

      id = R.id.ivDemu;
      ImageView ivDemu = ViewBindings.findChildViewById(rootView, id);
      if (ivDemu == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvMosqueInfo;
      RecyclerView rvMosqueInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvMosqueInfo == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // The root passed to bind must itself be a CoordinatorLayout. A root of any other type fails
      // this cast with a ClassCastException, even when all children exist.
      return new FragmentNearbyMosqueBinding((CoordinatorLayout) rootView, bottomSheetMap, ivDemu,
          pbLoading, rvMosqueInfo, tvTotalCount);
    }
    // The ID is turned into its full resource name for the message. For example, a layout without
    // pbLoading stops at that check and reports the pbLoading entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
