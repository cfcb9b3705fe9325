/*
 * Binds the views of the activity_language_selection layout into typed final fields. inflate
 * creates the layout and hands it to bind. bind looks up each child by id and returns the binding
 * only when every one is present. Otherwise it throws a NullPointerException naming the first
 * missing id. The root is cast to ConstraintLayout when the binding is constructed.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityLanguageSelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnArabic;

  @NonNull
  public final Button btnBengali;

  @NonNull
  public final Button btnEnglish;

  /**
   * Unlike the calculation-method binding, here rlMainContent is a LinearLayout child found by id,
   * not the root.
   */
  @NonNull
  public final LinearLayout rlMainContent;

  @NonNull
  public final Toolbar toolbar;

  public ActivityLanguageSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btnArabic, @NonNull Button btnBengali,
      @NonNull Button btnEnglish, @NonNull LinearLayout rlMainContent, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnArabic = btnArabic;
    this.btnBengali = btnBengali;
    this.btnEnglish = btnEnglish;
    this.rlMainContent = rlMainContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached and added to parent by hand when attachToParent is true; a
   * null parent with true throws NullPointerException.
   */
  @NonNull
  public static ActivityLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_language_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnArabic;
      Button btnArabic = ViewBindings.findChildViewById(rootView, id);
      if (btnArabic == null) {
        break missingId;
      }

      id = R.id.btnBengali;
      Button btnBengali = ViewBindings.findChildViewById(rootView, id);
      if (btnBengali == null) {
        break missingId;
      }

      id = R.id.btnEnglish;
      Button btnEnglish = ViewBindings.findChildViewById(rootView, id);
      if (btnEnglish == null) {
        break missingId;
      }

      id = R.id.rlMainContent;
      LinearLayout rlMainContent = ViewBindings.findChildViewById(rootView, id);
      if (rlMainContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view error.
      return new ActivityLanguageSelectionBinding((ConstraintLayout) rootView, appBar, btnArabic,
          btnBengali, btnEnglish, rlMainContent, toolbar);
    }
    // Reached only by break, so id names the first failed lookup in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
