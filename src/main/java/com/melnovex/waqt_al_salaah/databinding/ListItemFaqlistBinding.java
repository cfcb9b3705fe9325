/*
 * Binds one question-and-answer card of a FAQ list. inflate builds R.layout.list_item_faqlist, and
 * bind finds the arrow, two linear layouts, and the question and answer texts by id. cvFFQ is not
 * looked up: it is the root CardView itself, so rootView and cvFFQ always refer to the same
 * object. bind throws on the first missing child, so every field of an instance is non-null.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;
import com.google.android.material.textview.MaterialTextView;

public final class ListItemFaqlistBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cvFFQ;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  public final LinearLayout llOfferListParent;

  @NonNull
  public final MaterialTextView tvAnswer;

  @NonNull
  public final MaterialTextView tvQuestion;

  public ListItemFaqlistBinding(@NonNull CardView rootView, @NonNull CardView cvFFQ,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llAnswer,
      @NonNull LinearLayout llOfferListParent, @NonNull MaterialTextView tvAnswer,
      @NonNull MaterialTextView tvQuestion) {
    this.rootView = rootView;
    this.cvFFQ = cvFFQ;
    this.ivArrow = ivArrow;
    this.llAnswer = llAnswer;
    this.llOfferListParent = llOfferListParent;
    this.tvAnswer = tvAnswer;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFaqlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFaqlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the returned view the card root. A true attachToParent then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_faqlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFaqlistBinding bind(@NonNull View rootView) {
    // id holds the first child view that could not be found
    int id;
    missingId: {
      // The root is the card itself, so no id check is needed. A root that is not a CardView
      // throws ClassCastException here, before any lookup.
      CardView cvFFQ = (CardView) rootView;

      // Lookups run ivArrow, llAnswer, llOfferListParent, tvAnswer, tvQuestion, each writing id
      // first, so a break leaves id on the first one not found.
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.llAnswer;
      LinearLayout llAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llAnswer == null) {
        break missingId;
      }

      id = R.id.llOfferListParent;
      LinearLayout llOfferListParent = ViewBindings.findChildViewById(rootView, id);
      if (llOfferListParent == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      MaterialTextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      MaterialTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      return new ListItemFaqlistBinding((CardView) rootView, cvFFQ, ivArrow, llAnswer,
          llOfferListParent, tvAnswer, tvQuestion);
    }
    // getResourceName converts id into its full name for the message, so a missing llAnswer is
    // reported by a name ending in id/llAnswer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
