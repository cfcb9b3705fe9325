/*
 * Gathers the views of the item_custom_window layout, a card showing a place name, details and a
 * direction control, into final typed fields. The inflate overloads inflate the layout and pass
 * the root to bind. bind finds the five child views by id in order and either builds the holder or
 * throws, naming the first missing id. The root card doubles as cvFFQ, so that field and rootView
 * are the same MaterialCardView.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemCustomWindowBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cvFFQ;

  @NonNull
  public final ImageView ivGetDirection;

  @NonNull
  public final LinearLayoutCompat layDirection;

  @NonNull
  public final ConstraintLayout llOfferListParent;

  @NonNull
  public final TextView tvPlaceDetails;

  @NonNull
  public final TextView tvPlaceName;

  /**
   * Assigns the references without checks. Through bind, every one has already been confirmed
   * non-null.
   */
  public ItemCustomWindowBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvFFQ, @NonNull ImageView ivGetDirection,
      @NonNull LinearLayoutCompat layDirection, @NonNull ConstraintLayout llOfferListParent,
      @NonNull TextView tvPlaceDetails, @NonNull TextView tvPlaceName) {
    this.rootView = rootView;
    this.cvFFQ = cvFFQ;
    this.ivGetDirection = ivGetDirection;
    this.layDirection = layDirection;
    this.llOfferListParent = llOfferListParent;
    this.tvPlaceDetails = tvPlaceDetails;
    this.tvPlaceName = tvPlaceName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is done by hand so the inflated card,
    // not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.item_custom_window, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomWindowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to that view's id, and the lookups after it are
    // skipped. For example, if layDirection is absent, its id is reported even if later views are
    // also missing.
    missingId: {
      // The root is cast rather than looked up. A root that is not a MaterialCardView throws
      // ClassCastException before any child is searched.
      MaterialCardView cvFFQ = (MaterialCardView) rootView;

      id = R.id.ivGetDirection;
      ImageView ivGetDirection = ViewBindings.findChildViewById(rootView, id);
      if (ivGetDirection == null) {
        break missingId;
      }

      id = R.id.layDirection;
      LinearLayoutCompat layDirection = ViewBindings.findChildViewById(rootView, id);
      if (layDirection == null) {
        break missingId;
      }

      id = R.id.llOfferListParent;
      ConstraintLayout llOfferListParent = ViewBindings.findChildViewById(rootView, id);
      if (llOfferListParent == null) {
        break missingId;
      }

      id = R.id.tvPlaceDetails;
      TextView tvPlaceDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceDetails == null) {
        break missingId;
      }

      id = R.id.tvPlaceName;
      TextView tvPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceName == null) {
        break missingId;
      }

      return new ItemCustomWindowBinding((MaterialCardView) rootView, cvFFQ, ivGetDirection,
          layDirection, llOfferListParent, tvPlaceDetails, tvPlaceName);
    }
    // getResourceName turns the failing id into its full package:type/entry name, so the exception
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
