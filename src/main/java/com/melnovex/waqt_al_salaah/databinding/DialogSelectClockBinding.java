/*
 * Holds the views of a clock selection dialog on a LinearLayout root: an exit image button, a
 * DiscreteScrollView picker and two RelativeLayouts. Both inflate overloads end in bind, which
 * checks the four children in order and throws a NullPointerException naming the first one absent.
 * Only when all four are found does it cast the root and return the holder.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public final class DialogSelectClockBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton btnExitClockSelection;

  /**
   * The lookup for this field is generic. A view of another class under clock_picker therefore
   * fails with ClassCastException at the assignment, not with the missing-view message.
   */
  @NonNull
  public final DiscreteScrollView clockPicker;

  @NonNull
  public final RelativeLayout rvBottom;

  @NonNull
  public final RelativeLayout rvTop;

  public DialogSelectClockBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton btnExitClockSelection,
      @NonNull DiscreteScrollView clockPicker, @NonNull RelativeLayout rvBottom,
      @NonNull RelativeLayout rvTop) {
    this.rootView = rootView;
    this.btnExitClockSelection = btnExitClockSelection;
    this.clockPicker = clockPicker;
    this.rvBottom = rvBottom;
    this.rvTop = rvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root layout parameters suited to that parent;
    // the addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.dialog_select_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectClockBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // id is set before each lookup. If clock_picker is absent while btnExitClockSelection is
      // found, the break leaves id at R.id.clock_picker, and that is the name reported.
      id = R.id.btnExitClockSelection;
      AppCompatImageButton btnExitClockSelection = ViewBindings.findChildViewById(rootView, id);
      if (btnExitClockSelection == null) {
        break missingId;
      }

      id = R.id.clock_picker;
      DiscreteScrollView clockPicker = ViewBindings.findChildViewById(rootView, id);
      if (clockPicker == null) {
        break missingId;
      }

      id = R.id.rvBottom;
      RelativeLayout rvBottom = ViewBindings.findChildViewById(rootView, id);
      if (rvBottom == null) {
        break missingId;
      }

      id = R.id.rvTop;
      RelativeLayout rvTop = ViewBindings.findChildViewById(rootView, id);
      if (rvTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogSelectClockBinding((LinearLayout) rootView, btnExitClockSelection,
          clockPicker, rvBottom, rvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
