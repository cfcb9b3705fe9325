/*
 * Gathers the views of the fragment_terms_and_conditions layout, including a WebView, a
 * ProgressBar and a top bar, into final typed fields. The inflate overloads inflate the layout and
 * pass the root to bind. bind finds the five child views by id in order and either builds the
 * holder or throws, naming the first missing id. layTC is taken from the root itself, so it and
 * rootView refer to the same ConstraintLayout.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;

public final class FragmentTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layTC;

  @NonNull
  public final ConstraintLayout layTop;

  @NonNull
  public final LinearLayout llPagerFragment;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final WebView wvTermsAndConditions;

  /**
   * Assigns the references without checks. Through bind, every argument has already been confirmed
   * non-null.
   */
  public FragmentTermsAndConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layTC, @NonNull ConstraintLayout layTop,
      @NonNull LinearLayout llPagerFragment, @NonNull ProgressBar pbLoading,
      @NonNull ImageView tvBack, @NonNull WebView wvTermsAndConditions) {
    this.rootView = rootView;
    this.layTC = layTC;
    this.layTop = layTop;
    this.llPagerFragment = llPagerFragment;
    this.pbLoading = pbLoading;
    this.tvBack = tvBack;
    this.wvTermsAndConditions = wvTermsAndConditions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only shapes the LayoutParams. The root is added by
    // hand below, which keeps the inflated root, not the parent, as what bind receives.
    View root = inflater.inflate(R.layout.fragment_terms_and_conditions, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsAndConditionsBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block with id holding the id that failed. The statements
    // after the block depend on that to name the view.
    missingId: {
      // The root is cast rather than looked up. A root of any other type throws ClassCastException
      // before any child is searched.
      ConstraintLayout layTC = (ConstraintLayout) rootView;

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

      id = R.id.tvBack;
      ImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.wvTermsAndConditions;
      WebView wvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (wvTermsAndConditions == null) {
        break missingId;
      }

      return new FragmentTermsAndConditionsBinding((ConstraintLayout) rootView, layTC, layTop,
          llPagerFragment, pbLoading, tvBack, wvTermsAndConditions);
    }
    // Converts the failing numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
