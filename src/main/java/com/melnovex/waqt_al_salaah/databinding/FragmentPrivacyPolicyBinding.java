/*
 * Binds the privacy-policy screen layout to typed fields, including a nested binding for the
 * included no-internet section and a WebView. bind checks that the included section is present,
 * wraps it through LayoutNoInternetBinding.bind, and then resolves the remaining children in
 * order. It throws with the first missing ID's resource name. The root view is stored twice, as
 * rootView and as layPP.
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

public final class FragmentPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the nested binding for the included section, not the raw included view.
   */
  @NonNull
  public final LayoutNoInternetBinding includedLayout;

  /**
   * Refers to the same object as rootView, so changes made through either field affect the same
   * view.
   */
  @NonNull
  public final ConstraintLayout layPP;

  @NonNull
  public final ConstraintLayout layTop;

  @NonNull
  public final LinearLayout llPagerFragment;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final WebView wvPrivacyPolicy;

  public FragmentPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNoInternetBinding includedLayout, @NonNull ConstraintLayout layPP,
      @NonNull ConstraintLayout layTop, @NonNull LinearLayout llPagerFragment,
      @NonNull ProgressBar pbLoading, @NonNull ImageView tvBack,
      @NonNull WebView wvPrivacyPolicy) {
    this.rootView = rootView;
    this.includedLayout = includedLayout;
    this.layPP = layPP;
    this.layTop = layTop;
    this.llPagerFragment = llPagerFragment;
    this.pbLoading = pbLoading;
    this.tvBack = tvBack;
    this.wvPrivacyPolicy = wvPrivacyPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation keeps the view detached, and attachment happens only in the branch below when
    // requested. That branch needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includedLayout;
      // The included root is found as a plain View because it is wrapped by the nested binding on
      // the next step.
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      // This runs only after the null check above, so the nested bind always receives an existing
      // view.
      LayoutNoInternetBinding binding_includedLayout = LayoutNoInternetBinding.bind(includedLayout);

      // layPP is the root view itself.
      ConstraintLayout layPP = (ConstraintLayout) rootView;

      // layPP is not looked up, so its ID can never appear in the exception. The root's type is
      // checked only by the casts.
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

      id = R.id.wvPrivacyPolicy;
      WebView wvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (wvPrivacyPolicy == null) {
        break missingId;
      }

      // Both the first argument and layPP are the same rootView cast to ConstraintLayout, so a
      // root of another type fails before construction.
      return new FragmentPrivacyPolicyBinding((ConstraintLayout) rootView, binding_includedLayout,
          layPP, layTop, llPagerFragment, pbLoading, tvBack, wvPrivacyPolicy);
    }
    // For example, a layout that lacks wvPrivacyPolicy passes every earlier check and then reports
    // that ID, since id was set to it just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
