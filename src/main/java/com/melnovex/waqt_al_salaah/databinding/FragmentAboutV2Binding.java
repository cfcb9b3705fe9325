/*
 * Binds the second about layout, whose views include a top bar, a back image, an extended floating
 * action button and a blog card and row. The two inflate methods end in bind, or an already
 * inflated root can be bound directly. Bind looks up fifteen child views by id in field order and
 * stops at the first one absent. It then throws an exception naming that id, so a returned binding
 * never holds a null field.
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
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FragmentAboutV2Binding implements ViewBinding {
  /**
   * Root of the inflated layout; bind fills it by casting the view it is given to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cvBlog;

  @NonNull
  public final CardView cvC;

  @NonNull
  public final CardView cvFAG;

  @NonNull
  public final CardView cvPP;

  @NonNull
  public final CardView cvTC;

  @NonNull
  public final ExtendedFloatingActionButton fabTasbih;

  /**
   * Found by id among the root's descendants, so it is a separate view from rootView even though
   * both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout layAboutFrag;

  @NonNull
  public final ConstraintLayout layTop;

  @NonNull
  public final LinearLayout llBlog;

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
   * Typed as an ImageView; the lookup's result is cast to this type on assignment, so the layout's
   * view with this id must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView tvBack;

  public FragmentAboutV2Binding(@NonNull ConstraintLayout rootView, @NonNull CardView cvBlog,
      @NonNull CardView cvC, @NonNull CardView cvFAG, @NonNull CardView cvPP,
      @NonNull CardView cvTC, @NonNull ExtendedFloatingActionButton fabTasbih,
      @NonNull ConstraintLayout layAboutFrag, @NonNull ConstraintLayout layTop,
      @NonNull LinearLayout llBlog, @NonNull LinearLayout llContact, @NonNull LinearLayout llFAQ,
      @NonNull LinearLayout llPrivacyPolicy, @NonNull LinearLayout llTermsAndCondition,
      @NonNull TextView tvAbout, @NonNull ImageView tvBack) {
    this.rootView = rootView;
    this.cvBlog = cvBlog;
    this.cvC = cvC;
    this.cvFAG = cvFAG;
    this.cvPP = cvPP;
    this.cvTC = cvTC;
    this.fabTasbih = fabTasbih;
    this.layAboutFrag = layAboutFrag;
    this.layTop = layTop;
    this.llBlog = llBlog;
    this.llContact = llContact;
    this.llFAQ = llFAQ;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llTermsAndCondition = llTermsAndCondition;
    this.tvAbout = tvAbout;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must place getRoot into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout parameters, while attachment is always
    // done manually below. The parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_about_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block with id holding the failing id. For
    // example, if fabTasbih is missing, the five card lookups succeed, id becomes R.id.fabTasbih,
    // and the message names it; later lookups are never attempted.
    missingId: {
      id = R.id.cvBlog;
      CardView cvBlog = ViewBindings.findChildViewById(rootView, id);
      if (cvBlog == null) {
        break missingId;
      }

      id = R.id.cvC;
      CardView cvC = ViewBindings.findChildViewById(rootView, id);
      if (cvC == null) {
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

      id = R.id.fabTasbih;
      // The generic result is cast to the declared type here, so a view with this id of another
      // class raises ClassCastException rather than the missing-view error.
      ExtendedFloatingActionButton fabTasbih = ViewBindings.findChildViewById(rootView, id);
      if (fabTasbih == null) {
        break missingId;
      }

      id = R.id.layAboutFrag;
      ConstraintLayout layAboutFrag = ViewBindings.findChildViewById(rootView, id);
      if (layAboutFrag == null) {
        break missingId;
      }

      id = R.id.layTop;
      ConstraintLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.llBlog;
      LinearLayout llBlog = ViewBindings.findChildViewById(rootView, id);
      if (llBlog == null) {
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

      id = R.id.tvBack;
      ImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // The root cast happens only after all fifteen lookups succeed, so a missing view is
      // reported before a wrong root type would be.
      return new FragmentAboutV2Binding((ConstraintLayout) rootView, cvBlog, cvC, cvFAG, cvPP,
          cvTC, fabTasbih, layAboutFrag, layTop, llBlog, llContact, llFAQ, llPrivacyPolicy,
          llTermsAndCondition, tvAbout, tvBack);
    }
    // Converts the numeric id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
