/*
 * Holds typed references to the views of the activity_display_v2 layout, so callers can reach them
 * without repeated lookups. Callers get an instance from inflate, which builds the view tree from
 * the layout and passes its root to bind, or they call bind directly on a tree that is already
 * inflated. bind checks each required child by id in a fixed order. It either returns a fully
 * populated instance or throws, naming the first id it could not find. All fields are final and
 * set once in the constructor, so an instance does not change after creation.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class ActivityDisplayV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialCardView cvLayAppearance;

  @NonNull
  public final MaterialCardView cvLaySelectColor;

  @NonNull
  public final ImageView ivPickedColor;

  @NonNull
  public final ConstraintLayout layRbSystemDef;

  /**
   * This is the same object as rootView, not a separate child: bind fills it from the root cast
   * rather than from an id lookup, so it can never be the view reported as missing.
   */
  @NonNull
  public final ConstraintLayout mainLayDisplay;

  @NonNull
  public final MaterialRadioButton rbDark;

  @NonNull
  public final MaterialRadioButton rbLight;

  @NonNull
  public final MaterialRadioButton rbSystemDefault;

  @NonNull
  public final RecyclerView rvColorPicker;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvAppearance;

  @NonNull
  public final TextView tvSelectedColor;

  @NonNull
  public final TextView tvSysDef;

  @NonNull
  public final TextView tvSysDefInfo;

  @NonNull
  public final TextView tvThemeInfo;

  /**
   * Stores each reference as given and performs no checks, so any caller other than bind must
   * supply non-null views from one inflated tree.
   */
  public ActivityDisplayV2Binding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialCardView cvLayAppearance, @NonNull MaterialCardView cvLaySelectColor,
      @NonNull ImageView ivPickedColor, @NonNull ConstraintLayout layRbSystemDef,
      @NonNull ConstraintLayout mainLayDisplay, @NonNull MaterialRadioButton rbDark,
      @NonNull MaterialRadioButton rbLight, @NonNull MaterialRadioButton rbSystemDefault,
      @NonNull RecyclerView rvColorPicker, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvAppearance, @NonNull TextView tvSelectedColor, @NonNull TextView tvSysDef,
      @NonNull TextView tvSysDefInfo, @NonNull TextView tvThemeInfo) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cvLayAppearance = cvLayAppearance;
    this.cvLaySelectColor = cvLaySelectColor;
    this.ivPickedColor = ivPickedColor;
    this.layRbSystemDef = layRbSystemDef;
    this.mainLayDisplay = mainLayDisplay;
    this.rbDark = rbDark;
    this.rbLight = rbLight;
    this.rbSystemDefault = rbSystemDefault;
    this.rvColorPicker = rvColorPicker;
    this.toolbar = toolbar;
    this.tvAppearance = tvAppearance;
    this.tvSelectedColor = tvSelectedColor;
    this.tvSysDef = tvSysDef;
    this.tvSysDefInfo = tvSysDefInfo;
    this.tvThemeInfo = tvThemeInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityDisplayV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params that suit
    // parent, while the decision to attach is left to the next step.
    View root = inflater.inflate(R.layout.activity_display_v2, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException; in both cases bind runs on the new root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplayV2Binding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // A break out of this block skips the return at its end and lands on the error path, with id
    // still set to the lookup that failed. For example, if rbLight is absent, appBar through
    // rbDark succeed, id equals R.id.rbLight, and the message names that resource.
    missingId: {
      id = R.id.appBar;
      // The result is cast to the declared type on assignment, so a view that has this id but a
      // different class throws ClassCastException instead of breaking out.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cvLayAppearance;
      MaterialCardView cvLayAppearance = ViewBindings.findChildViewById(rootView, id);
      if (cvLayAppearance == null) {
        break missingId;
      }

      id = R.id.cvLaySelectColor;
      MaterialCardView cvLaySelectColor = ViewBindings.findChildViewById(rootView, id);
      if (cvLaySelectColor == null) {
        break missingId;
      }

      id = R.id.ivPickedColor;
      ImageView ivPickedColor = ViewBindings.findChildViewById(rootView, id);
      if (ivPickedColor == null) {
        break missingId;
      }

      id = R.id.layRbSystemDef;
      ConstraintLayout layRbSystemDef = ViewBindings.findChildViewById(rootView, id);
      if (layRbSystemDef == null) {
        break missingId;
      }

      // The root itself serves as mainLayDisplay, so there is no lookup and id is not updated
      // here; this cast throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout mainLayDisplay = (ConstraintLayout) rootView;

      id = R.id.rbDark;
      MaterialRadioButton rbDark = ViewBindings.findChildViewById(rootView, id);
      if (rbDark == null) {
        break missingId;
      }

      id = R.id.rbLight;
      MaterialRadioButton rbLight = ViewBindings.findChildViewById(rootView, id);
      if (rbLight == null) {
        break missingId;
      }

      id = R.id.rbSystemDefault;
      MaterialRadioButton rbSystemDefault = ViewBindings.findChildViewById(rootView, id);
      if (rbSystemDefault == null) {
        break missingId;
      }

      id = R.id.rvColorPicker;
      RecyclerView rvColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (rvColorPicker == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAppearance;
      TextView tvAppearance = ViewBindings.findChildViewById(rootView, id);
      if (tvAppearance == null) {
        break missingId;
      }

      id = R.id.tvSelectedColor;
      TextView tvSelectedColor = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedColor == null) {
        break missingId;
      }

      id = R.id.tvSysDef;
      TextView tvSysDef = ViewBindings.findChildViewById(rootView, id);
      if (tvSysDef == null) {
        break missingId;
      }

      id = R.id.tvSysDefInfo;
      TextView tvSysDefInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSysDefInfo == null) {
        break missingId;
      }

      id = R.id.tvThemeInfo;
      TextView tvThemeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeInfo == null) {
        break missingId;
      }

      return new ActivityDisplayV2Binding((ConstraintLayout) rootView, appBar, cvLayAppearance,
          cvLaySelectColor, ivPickedColor, layRbSystemDef, mainLayDisplay, rbDark, rbLight,
          rbSystemDefault, rvColorPicker, toolbar, tvAppearance, tvSelectedColor, tvSysDef,
          tvSysDefInfo, tvThemeInfo);
    }
    // Turns the failing numeric id into its resource name, so the exception text identifies the
    // view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
