/*
 * Declares typed references to the ten views of the fragment_time_adjust_dialog layout on top of
 * ViewDataBinding, the data binding base, not plain view binding. A concrete subclass supplies the
 * views through the constructor. All inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or the base bind, which pick the concrete binding for this
 * layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and those that take one explicitly are marked deprecated.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnovex.waqt_al_salaah.R;

public abstract class FragmentTimeAdjustDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView gregorianDateTV;

  @NonNull
  public final TextView hijriCorrectionTV;

  @NonNull
  public final TextView hijriDateTV;

  @NonNull
  public final Button minusBTN;

  @NonNull
  public final Button plusBTN;

  @NonNull
  public final Button resetBTN;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView00;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to the base class. The view
   * arguments must arrive in this exact order, because they are matched by position, not by name.
   */
  public FragmentTimeAdjustDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView gregorianDateTV, TextView hijriCorrectionTV, TextView hijriDateTV, Button minusBTN,
      Button plusBTN, Button resetBTN, TextView textView, TextView textView00, TextView textView2,
      TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gregorianDateTV = gregorianDateTV;
    this.hijriCorrectionTV = hijriCorrectionTV;
    this.hijriDateTV = hijriDateTV;
    this.minusBTN = minusBTN;
    this.plusBTN = plusBTN;
    this.resetBTN = resetBTN;
    this.textView = textView;
    this.textView00 = textView00;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @NonNull
  public static FragmentTimeAdjustDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTimeAdjustDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Used when the dialog view must be sized or attached against a container. The default
    // component is filled in here.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeAdjustDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it, returning the concrete subclass. The
    // generic argument fixes the static return type.
    return ViewDataBinding.<FragmentTimeAdjustDialogBinding>inflateInternal(inflater, R.layout.fragment_time_adjust_dialog, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTimeAdjustDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTimeAdjustDialogBinding>inflateInternal(inflater, R.layout.fragment_time_adjust_dialog, null, false, component);
  }

  /**
   * Binds an existing view already inflated from this layout, using the default component.
   */
  public static FragmentTimeAdjustDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimeAdjustDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding from the layout id. The cast succeeds only if that id
    // maps to a subclass of this type.
    return (FragmentTimeAdjustDialogBinding)bind(component, view, R.layout.fragment_time_adjust_dialog);
  }
}
