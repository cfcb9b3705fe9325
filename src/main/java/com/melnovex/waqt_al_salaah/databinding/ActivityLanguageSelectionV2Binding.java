/*
 * Holds typed references to the views of the activity_language_selection_v2 layout: an app bar
 * with a toolbar, six buttons, two containers and two text views. inflate builds the tree from the
 * layout and hands its root to bind. bind looks up each required child by id in a fixed order and
 * either returns a complete, immutable instance or throws, naming the first id it could not find.
 * The root appears twice, as rootView and as mainLayDisplay, because bind passes the same object
 * for both.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActivityLanguageSelectionV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnArabic;

  @NonNull
  public final MaterialButton btnBangla;

  @NonNull
  public final MaterialButton btnEnglish;

  @NonNull
  public final MaterialButton btnHindi;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnUrdu;

  @NonNull
  public final MaterialCardView layLnBtn;

  @NonNull
  public final LinearLayoutCompat laySelectLn;

  /**
   * Same object as rootView; it is never looked up by id, so bind can never report it as the
   * missing view.
   */
  @NonNull
  public final ConstraintLayout mainLayDisplay;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvSelectLn;

  @NonNull
  public final TextView tvSelectLnFromHome;

  /**
   * Stores the references without checks, so callers outside bind must supply non-null views from
   * one inflated tree, with mainLayDisplay equal to rootView to match what bind produces.
   */
  public ActivityLanguageSelectionV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialButton btnArabic,
      @NonNull MaterialButton btnBangla, @NonNull MaterialButton btnEnglish,
      @NonNull MaterialButton btnHindi, @NonNull MaterialButton btnNext,
      @NonNull MaterialButton btnUrdu, @NonNull MaterialCardView layLnBtn,
      @NonNull LinearLayoutCompat laySelectLn, @NonNull ConstraintLayout mainLayDisplay,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvSelectLn,
      @NonNull TextView tvSelectLnFromHome) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnArabic = btnArabic;
    this.btnBangla = btnBangla;
    this.btnEnglish = btnEnglish;
    this.btnHindi = btnHindi;
    this.btnNext = btnNext;
    this.btnUrdu = btnUrdu;
    this.layLnBtn = layLnBtn;
    this.laySelectLn = laySelectLn;
    this.mainLayDisplay = mainLayDisplay;
    this.toolbar = toolbar;
    this.tvSelectLn = tvSelectLn;
    this.tvSelectLnFromHome = tvSelectLnFromHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays unattached.
   */
  @NonNull
  public static ActivityLanguageSelectionV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageSelectionV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching happens in the next step, and a
    // null parent with attachToParent true makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_language_selection_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageSelectionV2Binding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Each null lookup breaks out of this block with id left at the lookup that failed. For
    // example, if btnHindi is absent, appBar through btnEnglish succeed, btnNext onward are never
    // searched, and the exception names R.id.btnHindi's resource.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnArabic;
      // The result is cast to MaterialButton on assignment, so a view that has this id but another
      // class throws ClassCastException instead of reaching the error path.
      MaterialButton btnArabic = ViewBindings.findChildViewById(rootView, id);
      if (btnArabic == null) {
        break missingId;
      }

      id = R.id.btnBangla;
      MaterialButton btnBangla = ViewBindings.findChildViewById(rootView, id);
      if (btnBangla == null) {
        break missingId;
      }

      id = R.id.btnEnglish;
      MaterialButton btnEnglish = ViewBindings.findChildViewById(rootView, id);
      if (btnEnglish == null) {
        break missingId;
      }

      id = R.id.btnHindi;
      MaterialButton btnHindi = ViewBindings.findChildViewById(rootView, id);
      if (btnHindi == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnUrdu;
      MaterialButton btnUrdu = ViewBindings.findChildViewById(rootView, id);
      if (btnUrdu == null) {
        break missingId;
      }

      id = R.id.layLnBtn;
      MaterialCardView layLnBtn = ViewBindings.findChildViewById(rootView, id);
      if (layLnBtn == null) {
        break missingId;
      }

      id = R.id.laySelectLn;
      LinearLayoutCompat laySelectLn = ViewBindings.findChildViewById(rootView, id);
      if (laySelectLn == null) {
        break missingId;
      }

      // Uses the root directly and leaves id unchanged; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      ConstraintLayout mainLayDisplay = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSelectLn;
      TextView tvSelectLn = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLn == null) {
        break missingId;
      }

      id = R.id.tvSelectLnFromHome;
      TextView tvSelectLnFromHome = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLnFromHome == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have found their views.
      return new ActivityLanguageSelectionV2Binding((ConstraintLayout) rootView, appBar, btnArabic,
          btnBangla, btnEnglish, btnHindi, btnNext, btnUrdu, layLnBtn, laySelectLn, mainLayDisplay,
          toolbar, tvSelectLn, tvSelectLnFromHome);
    }
    // getResourceName turns the failing numeric id into its package:type/name form, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
