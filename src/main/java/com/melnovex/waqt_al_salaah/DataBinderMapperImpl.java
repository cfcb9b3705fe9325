/*
 * Resolves the layout id first, then checks the root view's tag, and builds
 * FragmentTimeAdjustDialogBindingImpl only when both match. getLayoutId maps the tag back to the
 * layout id. Roots made of several views yield null, and BR id 0 maps to "_all".
 */
package com.melnovex.waqt_al_salaah;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnovex.waqt_al_salaah.databinding.FragmentTimeAdjustDialogBindingImpl;

/**
 * Maps the app's one data binding layout, fragment_time_adjust_dialog, to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final String TAG_FRAGMENT_TIME_ADJUST_DIALOG = "layout/fragment_time_adjust_dialog_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any other layout id returns null rather than throwing.
    if (layoutId != R.layout.fragment_time_adjust_dialog) {
      return null;
    }
    Object tag = view.getTag();
    // A matching layout with no tag throws a RuntimeException, and any other tag throws an
    // IllegalArgumentException.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (TAG_FRAGMENT_TIME_ADJUST_DIALOG.equals(tag)) {
      return new FragmentTimeAdjustDialogBindingImpl(component, view);
    }
    throw new IllegalArgumentException("The tag for fragment_time_adjust_dialog is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // An unknown tag yields 0.
    return TAG_FRAGMENT_TIME_ADJUST_DIALOG.equals(tag) ? R.layout.fragment_time_adjust_dialog : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
