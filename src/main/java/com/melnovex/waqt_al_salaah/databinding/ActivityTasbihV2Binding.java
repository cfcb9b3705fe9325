/*
 * Gives typed access to the views in R.layout.activity_tasbih_v2 that this class names: the app
 * bar and toolbar, a circular progress indicator, image views, text views and the layouts that
 * hold them. Either inflate method builds the tree and passes its root to bind, and bind may also
 * be called on an existing root. bind checks each required id in a fixed order and returns a
 * binding only when all are found; otherwise it throws, naming the first missing id. The root is
 * exposed twice, as rootView and as layTashihMain.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityTasbihV2Binding implements ViewBinding {
  /**
   * Returned by getRoot and always the same object as layTashihMain.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CircularProgressIndicator cpbTasbihCount;

  /**
   * Typed as ImageView while some siblings are AppCompatImageView. bind assigns whatever
   * findChildViewById returns to the declared type, so a layout view of an unrelated type fails
   * with ClassCastException at that assignment.
   */
  @NonNull
  public final ImageView ivResetTasbih;

  @NonNull
  public final AppCompatImageView ivTasbihAdd;

  @NonNull
  public final AppCompatImageView ivTasbihEdit;

  @NonNull
  public final AppCompatImageView ivTasbihOption;

  @NonNull
  public final ImageView ivTasbihPress;

  @NonNull
  public final AppCompatImageView ivTasbihRemove;

  @NonNull
  public final ImageView ivVibrateTasbih;

  @NonNull
  public final LinearLayoutCompat layBottom;

  @NonNull
  public final ConstraintLayout layTasbihCounter;

  @NonNull
  public final ConstraintLayout layTasbihPress;

  /**
   * Not a separate view: bind sets it to the root itself.
   */
  @NonNull
  public final ConstraintLayout layTashihMain;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tvSelectedTasbihName;

  @NonNull
  public final MaterialTextView tvTasbihClickedCount;

  @NonNull
  public final MaterialTextView tvTasbihTarget;

  @NonNull
  public final MaterialTextView tvTasbihTargetCount;

  /**
   * Stores each argument as given, with no checks. Four MaterialTextView parameters sit side by
   * side, and an AppCompatImageView can be passed where an ImageView is expected, so a positional
   * mix-up can compile yet bind the wrong view.
   */
  public ActivityTasbihV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CircularProgressIndicator cpbTasbihCount,
      @NonNull ImageView ivResetTasbih, @NonNull AppCompatImageView ivTasbihAdd,
      @NonNull AppCompatImageView ivTasbihEdit, @NonNull AppCompatImageView ivTasbihOption,
      @NonNull ImageView ivTasbihPress, @NonNull AppCompatImageView ivTasbihRemove,
      @NonNull ImageView ivVibrateTasbih, @NonNull LinearLayoutCompat layBottom,
      @NonNull ConstraintLayout layTasbihCounter, @NonNull ConstraintLayout layTasbihPress,
      @NonNull ConstraintLayout layTashihMain, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView tvSelectedTasbihName, @NonNull MaterialTextView tvTasbihClickedCount,
      @NonNull MaterialTextView tvTasbihTarget, @NonNull MaterialTextView tvTasbihTargetCount) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cpbTasbihCount = cpbTasbihCount;
    this.ivResetTasbih = ivResetTasbih;
    this.ivTasbihAdd = ivTasbihAdd;
    this.ivTasbihEdit = ivTasbihEdit;
    this.ivTasbihOption = ivTasbihOption;
    this.ivTasbihPress = ivTasbihPress;
    this.ivTasbihRemove = ivTasbihRemove;
    this.ivVibrateTasbih = ivVibrateTasbih;
    this.layBottom = layBottom;
    this.layTasbihCounter = layTasbihCounter;
    this.layTasbihPress = layTasbihPress;
    this.layTashihMain = layTashihMain;
    this.toolbar = toolbar;
    this.tvSelectedTasbihName = tvSelectedTasbihName;
    this.tvTasbihClickedCount = tvTasbihClickedCount;
    this.tvTasbihTarget = tvTasbihTarget;
    this.tvTasbihTargetCount = tvTasbihTargetCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflater does not apply layout params declared on the root.
   */
  @NonNull
  public static ActivityTasbihV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTasbihV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true; true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_tasbih_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTasbihV2Binding bind(@NonNull View rootView) {
    // Tracks the current lookup so the code after the block can name the one that failed.
    int id;
    // A labelled block stands in for nested ifs: the first null lookup jumps past the return to
    // the error path.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cpbTasbihCount;
      CircularProgressIndicator cpbTasbihCount = ViewBindings.findChildViewById(rootView, id);
      if (cpbTasbihCount == null) {
        break missingId;
      }

      id = R.id.ivResetTasbih;
      ImageView ivResetTasbih = ViewBindings.findChildViewById(rootView, id);
      if (ivResetTasbih == null) {
        break missingId;
      }

      id = R.id.ivTasbihAdd;
      AppCompatImageView ivTasbihAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivTasbihAdd == null) {
        break missingId;
      }

      id = R.id.ivTasbihEdit;
      AppCompatImageView ivTasbihEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivTasbihEdit == null) {
        break missingId;
      }

      id = R.id.ivTasbihOption;
      AppCompatImageView ivTasbihOption = ViewBindings.findChildViewById(rootView, id);
      if (ivTasbihOption == null) {
        break missingId;
      }

      id = R.id.ivTasbihPress;
      ImageView ivTasbihPress = ViewBindings.findChildViewById(rootView, id);
      if (ivTasbihPress == null) {
        break missingId;
      }

      id = R.id.ivTasbihRemove;
      AppCompatImageView ivTasbihRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivTasbihRemove == null) {
        break missingId;
      }

      id = R.id.ivVibrateTasbih;
      ImageView ivVibrateTasbih = ViewBindings.findChildViewById(rootView, id);
      if (ivVibrateTasbih == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayoutCompat layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layTasbihCounter;
      ConstraintLayout layTasbihCounter = ViewBindings.findChildViewById(rootView, id);
      if (layTasbihCounter == null) {
        break missingId;
      }

      id = R.id.layTasbihPress;
      ConstraintLayout layTasbihPress = ViewBindings.findChildViewById(rootView, id);
      if (layTasbihPress == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup. Because it runs before the toolbar
      // check, a root that is not a ConstraintLayout throws ClassCastException here even if later
      // views are missing.
      ConstraintLayout layTashihMain = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSelectedTasbihName;
      MaterialTextView tvSelectedTasbihName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTasbihName == null) {
        break missingId;
      }

      id = R.id.tvTasbihClickedCount;
      MaterialTextView tvTasbihClickedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTasbihClickedCount == null) {
        break missingId;
      }

      id = R.id.tvTasbihTarget;
      MaterialTextView tvTasbihTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTasbihTarget == null) {
        break missingId;
      }

      id = R.id.tvTasbihTargetCount;
      MaterialTextView tvTasbihTargetCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTasbihTargetCount == null) {
        break missingId;
      }

      // rootView and layTashihMain both receive the same cast root.
      return new ActivityTasbihV2Binding((ConstraintLayout) rootView, appBar, cpbTasbihCount,
          ivResetTasbih, ivTasbihAdd, ivTasbihEdit, ivTasbihOption, ivTasbihPress, ivTasbihRemove,
          ivVibrateTasbih, layBottom, layTasbihCounter, layTasbihPress, layTashihMain, toolbar,
          tvSelectedTasbihName, tvTasbihClickedCount, tvTasbihTarget, tvTasbihTargetCount);
    }
    // Reads as "package:id/name", e.g. "com.melnovex.waqt_al_salaah:id/tvTasbihTarget". Only the first
    // missing id is reported, in the order checked above.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException although no null was dereferenced, so a caller
    // catching only other exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
