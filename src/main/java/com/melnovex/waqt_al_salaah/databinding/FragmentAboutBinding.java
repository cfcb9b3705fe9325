/*
 * Holds typed references to the views of the about-screen layout so callers avoid repeated id
 * lookups. Both inflate methods end in bind, and a caller holding an already inflated root can
 * call bind directly. Bind resolves every required child by id. It either returns a fully
 * populated instance or throws naming the first id it could not find, so a returned object never
 * carries a null field.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;

public final class FragmentAboutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind fills it and layAboutFrag with the same
   * object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cvAV;

  @NonNull
  public final CardView cvC;

  @NonNull
  public final CardView cvCFU;

  @NonNull
  public final CardView cvFAG;

  @NonNull
  public final CardView cvPP;

  @NonNull
  public final CardView cvTC;

  @NonNull
  public final ImageView ivUpdateAlert;

  /**
   * Not looked up by id: bind fills it by casting the root view, so it is identical to rootView.
   */
  @NonNull
  public final ConstraintLayout layAboutFrag;

  @NonNull
  public final LinearLayout llAppVersion;

  @NonNull
  public final LinearLayout llCheckForUpdate;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llFAQ;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llTermsAndCondition;

  @NonNull
  public final TextView tvAbout;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees they are
   * present.
   */
  public FragmentAboutBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvAV,
      @NonNull CardView cvC, @NonNull CardView cvCFU, @NonNull CardView cvFAG,
      @NonNull CardView cvPP, @NonNull CardView cvTC, @NonNull ImageView ivUpdateAlert,
      @NonNull ConstraintLayout layAboutFrag, @NonNull LinearLayout llAppVersion,
      @NonNull LinearLayout llCheckForUpdate, @NonNull LinearLayout llContact,
      @NonNull LinearLayout llFAQ, @NonNull LinearLayout llPrivacyPolicy,
      @NonNull LinearLayout llTermsAndCondition, @NonNull TextView tvAbout) {
    this.rootView = rootView;
    this.cvAV = cvAV;
    this.cvC = cvC;
    this.cvCFU = cvCFU;
    this.cvFAG = cvFAG;
    this.cvPP = cvPP;
    this.cvTC = cvTC;
    this.ivUpdateAlert = ivUpdateAlert;
    this.layAboutFrag = layAboutFrag;
    this.llAppVersion = llAppVersion;
    this.llCheckForUpdate = llCheckForUpdate;
    this.llContact = llContact;
    this.llFAQ = llFAQ;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llTermsAndCondition = llTermsAndCondition;
    this.tvAbout = tvAbout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but
    // attachment is always false here and done by hand below. When attachToParent is true the
    // parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id that failed,
    // skipping the return. Lookups run in field order, so if cvC and llFAQ were both missing, id
    // would be R.id.cvC and only that name is reported.
    missingId: {
      id = R.id.cvAV;
      // findChildViewById searches below the root rather than the root itself, which is why the
      // root's own view is taken by cast further down.
      CardView cvAV = ViewBindings.findChildViewById(rootView, id);
      if (cvAV == null) {
        break missingId;
      }

      id = R.id.cvC;
      CardView cvC = ViewBindings.findChildViewById(rootView, id);
      if (cvC == null) {
        break missingId;
      }

      id = R.id.cvCFU;
      CardView cvCFU = ViewBindings.findChildViewById(rootView, id);
      if (cvCFU == null) {
        break missingId;
      }

      id = R.id.cvFAG;
      CardView cvFAG = ViewBindings.findChildViewById(rootView, id);
      if (cvFAG == null) {
        break missingId;
      }

      id = R.id.cvPP;
      CardView cvPP = ViewBindings.findChildViewById(rootView, id);
      if (cvPP == null) {
        break missingId;
      }

      id = R.id.cvTC;
      CardView cvTC = ViewBindings.findChildViewById(rootView, id);
      if (cvTC == null) {
        break missingId;
      }

      id = R.id.ivUpdateAlert;
      ImageView ivUpdateAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateAlert == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. Because this runs before
      // the remaining lookups, that error surfaces ahead of any missing view checked after this
      // point.
      ConstraintLayout layAboutFrag = (ConstraintLayout) rootView;

      id = R.id.llAppVersion;
      LinearLayout llAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (llAppVersion == null) {
        break missingId;
      }

      id = R.id.llCheckForUpdate;
      LinearLayout llCheckForUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llCheckForUpdate == null) {
        break missingId;
      }

      id = R.id.llContact;
      LinearLayout llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.llFAQ;
      LinearLayout llFAQ = ViewBindings.findChildViewById(rootView, id);
      if (llFAQ == null) {
        break missingId;
      }

      id = R.id.llPrivacyPolicy;
      LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.llTermsAndCondition;
      LinearLayout llTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (llTermsAndCondition == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      return new FragmentAboutBinding((ConstraintLayout) rootView, cvAV, cvC, cvCFU, cvFAG, cvPP,
          cvTC, ivUpdateAlert, layAboutFrag, llAppVersion, llCheckForUpdate, llContact, llFAQ,
          llPrivacyPolicy, llTermsAndCondition, tvAbout);
    }
    // getResourceName turns the numeric id into a readable package:type/entry string ending in,
    // for example, id/cvC.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
