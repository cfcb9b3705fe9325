/*
 * Binds the Qibla-locator screen layout to typed fields for its compass images, labels and
 * calibration controls. Each inflate overload inflates the layout detached, optionally adds it to
 * a parent, and then calls bind. bind looks up nine required children by ID in declaration order.
 * It returns a holder only when all are found, and otherwise throws a NullPointerException naming
 * the first missing ID. Several layout IDs use underscores while their fields use camelCase, so
 * field names and resource IDs do not always match textually.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentQiblaLocatorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCalibrate;

  @NonNull
  public final ImageView ivQaba;

  /**
   * Backed by the layout ID main_image_dial. The underscore ID maps to this camelCase field name.
   */
  @NonNull
  public final ImageView mainImageDial;

  /**
   * Backed by the layout ID main_image_hands.
   */
  @NonNull
  public final ImageView mainImageHands;

  /**
   * Backed by the layout ID sotw_label. The name is used as it stands in the layout.
   */
  @NonNull
  public final TextView sotwLabel;

  @NonNull
  public final TextView tvCalibrate;

  @NonNull
  public final TextView tvCompassAcuracy;

  @NonNull
  public final TextView tvCompassAcuracyValue;

  @NonNull
  public final ImageView innerRing;

  /**
   * The parameter order is fixed, and innerRing comes last. Callers using this constructor
   * directly must keep that order, because several parameters share the ImageView and TextView
   * types, so a swap would still compile.
   */
  public FragmentQiblaLocatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCalibrate, @NonNull ImageView ivQaba,
      @NonNull ImageView mainImageDial, @NonNull ImageView mainImageHands,
      @NonNull TextView sotwLabel, @NonNull TextView tvCalibrate,
      @NonNull TextView tvCompassAcuracy, @NonNull TextView tvCompassAcuracyValue, @NonNull ImageView innerRing) {
    this.rootView = rootView;
    this.btnCalibrate = btnCalibrate;
    this.ivQaba = ivQaba;
    this.mainImageDial = mainImageDial;
    this.mainImageHands = mainImageHands;
    this.sotwLabel = sotwLabel;
    this.tvCalibrate = tvCalibrate;
    this.tvCompassAcuracy = tvCompassAcuracy;
    this.tvCompassAcuracyValue = tvCompassAcuracyValue;
    this.innerRing = innerRing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQiblaLocatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQiblaLocatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. When attachToParent is true, the parent must be
    // non-null, because addView is called on it below.
    View root = inflater.inflate(R.layout.fragment_qibla_locator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQiblaLocatorBinding bind(@NonNull View rootView) {
    int id;
    // Any break below lands at the throw after this block, with id set to the lookup that failed.
    missingId: {
      id = R.id.btnCalibrate;
      MaterialButton btnCalibrate = ViewBindings.findChildViewById(rootView, id);
      if (btnCalibrate == null) {
        break missingId;
      }

      id = R.id.ivQaba;
      ImageView ivQaba = ViewBindings.findChildViewById(rootView, id);
      if (ivQaba == null) {
        break missingId;
      }

      // From here on, IDs are looked up by their underscore names, so a renamed layout ID must be
      // matched in this reference as well as in the field.
      id = R.id.main_image_dial;
      ImageView mainImageDial = ViewBindings.findChildViewById(rootView, id);
      if (mainImageDial == null) {
        break missingId;
      }

      id = R.id.main_image_hands;
      ImageView mainImageHands = ViewBindings.findChildViewById(rootView, id);
      if (mainImageHands == null) {
        break missingId;
      }

      id = R.id.sotw_label;
      TextView sotwLabel = ViewBindings.findChildViewById(rootView, id);
      if (sotwLabel == null) {
        break missingId;
      }

      id = R.id.tvCalibrate;
      TextView tvCalibrate = ViewBindings.findChildViewById(rootView, id);
      if (tvCalibrate == null) {
        break missingId;
      }

      id = R.id.tvCompassAcuracy;
      TextView tvCompassAcuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvCompassAcuracy == null) {
        break missingId;
      }

      id = R.id.tvCompassAcuracyValue;
      TextView tvCompassAcuracyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCompassAcuracyValue == null) {
        break missingId;
      }

      // innerRing is the last lookup. It is reported only when every earlier view exists and this
      // one does not.
      id = R.id.innerRing;
      ImageView innerRing = ViewBindings.findChildViewById(rootView, id);
      if (innerRing == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The argument order must mirror the constructor's
      // parameter order.
      return new FragmentQiblaLocatorBinding((ConstraintLayout) rootView, btnCalibrate, ivQaba,
          mainImageDial, mainImageHands, sotwLabel, tvCalibrate, tvCompassAcuracy,
          tvCompassAcuracyValue, innerRing);
    }
    // For example, if tvCalibrate is missing, id was set to R.id.tvCalibrate just before the
    // failed lookup, so the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
