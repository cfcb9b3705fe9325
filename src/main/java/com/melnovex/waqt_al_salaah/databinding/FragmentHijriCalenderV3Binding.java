/*
 * Gives the Hijri calendar screen typed access to its scroll root, calendar view, navigation
 * arrows, today row, event list and date labels. inflate creates the layout and hands it to bind.
 * bind resolves twelve child ids one by one and builds the binding only when all of them are
 * present. The private constructor makes bind the only way to obtain an instance.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;
import com.kizitonwose.calendarview.CalendarView;
import com.melnovex.waqt_al_salaah.R;

/**
 * Typed references to the views of fragment_hijri_calender_v3.
 */
public final class FragmentHijriCalenderV3Binding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CalendarView calender;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowOpt;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final LinearLayout layToday;

  @NonNull
  public final RecyclerView rvEventList;

  @NonNull
  public final MaterialTextView tvAdjust;

  @NonNull
  public final MaterialTextView tvGregory;

  @NonNull
  public final MaterialTextView tvHijri;

  @NonNull
  public final MaterialTextView tvHijriDate;

  @NonNull
  public final MaterialTextView tvToday;

  @NonNull
  public final MaterialTextView yearMonth;

  /**
   * Private and called only from bind after every lookup has found its view, so no field is ever
   * null.
   */
  private FragmentHijriCalenderV3Binding(@NonNull NestedScrollView rootView, @NonNull CalendarView calender, @NonNull ImageView ivArrowLeft, @NonNull ImageView ivArrowOpt, @NonNull ImageView ivArrowRight, @NonNull LinearLayout layToday, @NonNull RecyclerView rvEventList, @NonNull MaterialTextView tvAdjust, @NonNull MaterialTextView tvGregory, @NonNull MaterialTextView tvHijri, @NonNull MaterialTextView tvHijriDate, @NonNull MaterialTextView tvToday, @NonNull MaterialTextView yearMonth) {
    this.rootView = rootView;
    this.calender = calender;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowOpt = ivArrowOpt;
    this.ivArrowRight = ivArrowRight;
    this.layToday = layToday;
    this.rvEventList = rvEventList;
    this.tvAdjust = tvAdjust;
    this.tvGregory = tvGregory;
    this.tvHijri = tvHijri;
    this.tvHijriDate = tvHijriDate;
    this.tvToday = tvToday;
    this.yearMonth = yearMonth;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Narrows ViewBinding's View return type to NestedScrollView, so callers can use scroll
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentHijriCalenderV3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHijriCalenderV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root. With true it would return the
    // parent, which bind could not treat as this layout's NestedScrollView root.
    View root = inflater.inflate(R.layout.fragment_hijri_calender_v3, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHijriCalenderV3Binding bind(@NonNull View rootView) {
    int id;
    // This is a labeled block: any failed lookup breaks out to the error path below, skipping the
    // remaining lookups and the constructor.
    missingId: {
      id = R.id.calender;
      // findChildViewById returns null for an id absent from the root's descendants. A view of
      // another class under this id would throw ClassCastException on assignment instead of
      // reaching the missing-id path.
      CalendarView calender = ViewBindings.findChildViewById(rootView, id);
      if (calender == null) {
        break missingId;
      }

      id = R.id.ivArrowLeft;
      ImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.ivArrowOpt;
      ImageView ivArrowOpt = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowOpt == null) {
        break missingId;
      }

      id = R.id.ivArrowRight;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.layToday;
      LinearLayout layToday = ViewBindings.findChildViewById(rootView, id);
      if (layToday == null) {
        break missingId;
      }

      id = R.id.rvEventList;
      RecyclerView rvEventList = ViewBindings.findChildViewById(rootView, id);
      if (rvEventList == null) {
        break missingId;
      }

      id = R.id.tvAdjust;
      MaterialTextView tvAdjust = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjust == null) {
        break missingId;
      }

      id = R.id.tvGregory;
      MaterialTextView tvGregory = ViewBindings.findChildViewById(rootView, id);
      if (tvGregory == null) {
        break missingId;
      }

      id = R.id.tvHijri;
      MaterialTextView tvHijri = ViewBindings.findChildViewById(rootView, id);
      if (tvHijri == null) {
        break missingId;
      }

      id = R.id.tvHijriDate;
      MaterialTextView tvHijriDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHijriDate == null) {
        break missingId;
      }

      id = R.id.tvToday;
      MaterialTextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.yearMonth;
      MaterialTextView yearMonth = ViewBindings.findChildViewById(rootView, id);
      if (yearMonth == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a NestedScrollView.
      return new FragmentHijriCalenderV3Binding((NestedScrollView) rootView, calender, ivArrowLeft, ivArrowOpt, ivArrowRight, layToday, rvEventList, tvAdjust, tvGregory, tvHijri, tvHijriDate, tvToday, yearMonth);
    }
    // Lookups run in field order, so only the first missing id is reported. For example, if both
    // tvGregory and yearMonth are absent, the message names tvGregory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
