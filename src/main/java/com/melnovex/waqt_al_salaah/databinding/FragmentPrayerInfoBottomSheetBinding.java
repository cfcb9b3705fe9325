/*
 * Binds the prayer-info bottom sheet layout to typed fields. The two text views are required, and
 * the two buttons are looked up but kept even when absent. inflate creates the view tree and hands
 * it to bind. bind throws a NullPointerException naming the missing ID when a required text view
 * is not found.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentPrayerInfoBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Null when the inflated layout variant has no btnOk, so callers must check before use.
   */
  @Nullable
  public final MaterialButton btnOk;

  @Nullable
  public final MaterialButton tvConfirmLogout;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTittle;

  public FragmentPrayerInfoBottomSheetBinding(@NonNull LinearLayoutCompat rootView,
      @Nullable MaterialButton btnOk, @Nullable MaterialButton tvConfirmLogout,
      @NonNull TextView tvMsg, @NonNull TextView tvTittle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvConfirmLogout = tvConfirmLogout;
    this.tvMsg = tvMsg;
    this.tvTittle = tvTittle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrayerInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrayerInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Adding to it is left to the
    // attachToParent branch, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_prayer_info_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrayerInfoBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These buttons are optional in the layout, so they may be null.
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, R.id.btnOk);

      // Neither button lookup assigns id, so a missing button can never be the ID named in the
      // exception.
      MaterialButton tvConfirmLogout = ViewBindings.findChildViewById(rootView, R.id.tvConfirmLogout);

      // Required views start here. If both tvMsg and tvTittle are absent, the break happens at
      // tvMsg, so only tvMsg is reported.
      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvTittle;
      TextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed.
      return new FragmentPrayerInfoBottomSheetBinding((LinearLayoutCompat) rootView, btnOk,
          tvConfirmLogout, tvMsg, tvTittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
