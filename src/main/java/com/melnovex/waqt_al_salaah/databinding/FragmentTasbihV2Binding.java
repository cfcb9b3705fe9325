/*
 * Binds the tasbih counter screen: a list button, a circular count indicator, reset and vibrate
 * icons, a tap area and four text labels under a ConstraintLayout root. inflate creates
 * fragment_tasbih_v2 and hands the root to bind. bind resolves nine child ids in order inside a
 * labeled block and constructs the binding only when all of them are present. The root doubles as
 * mainLayDisplay, and the private constructor leaves bind as the only way to create an instance.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.melnovex.waqt_al_salaah.R;

/**
 * Typed references to the views of fragment_tasbih_v2.
 */
public final class FragmentTasbihV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnTasbihList;

  @NonNull
  public final CircularProgressIndicator cpbTasbihCount;

  @NonNull
  public final ImageView ivResetTasbih;

  @NonNull
  public final ImageView ivVibrateTasbih;

  @NonNull
  public final FrameLayout layTasbihClick;

  /**
   * This is the same object as rootView. bind casts the root rather than looking it up, because
   * ViewBindings.findChildViewById never matches the root itself.
   */
  @NonNull
  public final ConstraintLayout mainLayDisplay;

  @NonNull
  public final MaterialTextView tvSelectedTasbihName;

  @NonNull
  public final MaterialTextView tvTasbihClickedCount;

  @NonNull
  public final MaterialTextView tvTasbihTarget;

  @NonNull
  public final MaterialTextView tvTasbihTargetCount;

  /**
   * Reached only from bind, once every lookup has returned a view, so all fields are non-null.
   */
  private FragmentTasbihV2Binding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnTasbihList, @NonNull CircularProgressIndicator cpbTasbihCount, @NonNull ImageView ivResetTasbih, @NonNull ImageView ivVibrateTasbih, @NonNull FrameLayout layTasbihClick, @NonNull ConstraintLayout mainLayDisplay, @NonNull MaterialTextView tvSelectedTasbihName, @NonNull MaterialTextView tvTasbihClickedCount, @NonNull MaterialTextView tvTasbihTarget, @NonNull MaterialTextView tvTasbihTargetCount) {
    this.rootView = rootView;
    this.btnTasbihList = btnTasbihList;
    this.cpbTasbihCount = cpbTasbihCount;
    this.ivResetTasbih = ivResetTasbih;
    this.ivVibrateTasbih = ivVibrateTasbih;
    this.layTasbihClick = layTasbihClick;
    this.mainLayDisplay = mainLayDisplay;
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

  @NonNull
  public static FragmentTasbihV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTasbihV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root. Passing true would return parent, which bind
    // would then treat as the root and try to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_tasbih_v2, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTasbihV2Binding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the throw below, so later lookups and the
    // constructor are skipped.
    missingId: {
      id = R.id.btnTasbihList;
      MaterialButton btnTasbihList = ViewBindings.findChildViewById(rootView, id);
      if (btnTasbihList == null) {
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

      id = R.id.ivVibrateTasbih;
      ImageView ivVibrateTasbih = ViewBindings.findChildViewById(rootView, id);
      if (ivVibrateTasbih == null) {
        break missingId;
      }

      id = R.id.layTasbihClick;
      // The view's class is checked through the variable type: a view of another class under
      // layTasbihClick makes this line throw ClassCastException, not the missing-id error.
      FrameLayout layTasbihClick = ViewBindings.findChildViewById(rootView, id);
      if (layTasbihClick == null) {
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

      ConstraintLayout mainLayDisplay = (ConstraintLayout) rootView;

      // Arguments are positional, and four MaterialTextView and two ImageView neighbours share
      // types, so a swapped pair would compile silently but wire the wrong views.
      return new FragmentTasbihV2Binding((ConstraintLayout) rootView, btnTasbihList, cpbTasbihCount, ivResetTasbih, ivVibrateTasbih, layTasbihClick, mainLayDisplay, tvSelectedTasbihName, tvTasbihClickedCount, tvTasbihTarget, tvTasbihTargetCount);
    }
    // Example: with tvTasbihTarget absent, the message ends in a name like
    // com.melnovex.waqt_al_salaah:id/tvTasbihTarget, and the views found earlier are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
