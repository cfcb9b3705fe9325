/*
 * Binds the FAQ screen layout: a top bar, a back image, a progress bar, a RecyclerView and a
 * LinearLayout. The two inflate methods end in bind, which finds five views by id in field order.
 * Bind throws with the first missing id's name, so a returned binding has no null fields.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;

public final class FragmentFaqBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layTop;

  @NonNull
  public final LinearLayout llPagerFragment;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Returned as laid out; bind sets no adapter or layout manager, so the caller must configure
   * both before items can appear.
   */
  @NonNull
  public final RecyclerView rvOFAQ;

  @NonNull
  public final ImageView tvBack;

  public FragmentFaqBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layTop,
      @NonNull LinearLayout llPagerFragment, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvOFAQ, @NonNull ImageView tvBack) {
    this.rootView = rootView;
    this.layTop = layTop;
    this.llPagerFragment = llPagerFragment;
    this.pbLoading = pbLoading;
    this.rvOFAQ = rvOFAQ;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here; attachToParent true needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.fragment_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks with id holding that id. For example, if pbLoading is absent, layTop
    // and llPagerFragment are found, id becomes R.id.pbLoading, and rvOFAQ and tvBack are not
    // looked up.
    missingId: {
      id = R.id.layTop;
      ConstraintLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.llPagerFragment;
      LinearLayout llPagerFragment = ViewBindings.findChildViewById(rootView, id);
      if (llPagerFragment == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvOFAQ;
      RecyclerView rvOFAQ = ViewBindings.findChildViewById(rootView, id);
      if (rvOFAQ == null) {
        break missingId;
      }

      id = R.id.tvBack;
      ImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and runs only after every lookup has
      // succeeded.
      return new FragmentFaqBinding((ConstraintLayout) rootView, layTop, llPagerFragment, pbLoading,
          rvOFAQ, tvBack);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
