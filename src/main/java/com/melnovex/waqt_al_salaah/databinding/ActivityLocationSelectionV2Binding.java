/*
 * Holds typed references to the views of the activity_location_selection_v2 layout: two option
 * cards with their labels, an auto-location switch, country and city spinners, text-input fields
 * with drop-down icons, an info text and a confirm button. inflate creates the tree from that
 * layout and passes it to bind. bind looks up each required child by id, stopping at the first one
 * that is absent, and only then calls the constructor. The root is exposed twice, as rootView and
 * as mainLayDisplay, both the same ConstraintLayout, so code can use either name for the top
 * container.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityLocationSelectionV2Binding implements ViewBinding {
  /**
   * The view bind was given, cast to ConstraintLayout; mainLayDisplay holds this same object, so
   * changes through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnConfirmLocation;

  @NonNull
  public final MaterialCardView cvLayAutoDetect;

  @NonNull
  public final MaterialCardView cvLaySetManually;

  @NonNull
  public final ImageView ivCityDropDown;

  @NonNull
  public final ImageView ivCountryDropDown;

  @NonNull
  public final ConstraintLayout layManuallyLocation;

  /**
   * Not found by a lookup: bind fills it from the root itself, since the root carries this id and
   * a search of its children would not return it.
   */
  @NonNull
  public final ConstraintLayout mainLayDisplay;

  @NonNull
  public final MaterialSwitch sbAutoLocation;

  @NonNull
  public final AppCompatSpinner spCityList;

  @NonNull
  public final AppCompatSpinner spCountryList;

  @NonNull
  public final MaterialAutoCompleteTextView tieCity;

  @NonNull
  public final MaterialAutoCompleteTextView tieCountry;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilCountry;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tvAutoDetect;

  @NonNull
  public final MaterialTextView tvLocationInfo;

  @NonNull
  public final MaterialTextView tvSetManually;

  /**
   * Assigns the twenty views in parameter order with no checks; bind passes them in that order, so
   * a new view means changing the fields, this signature and the bind call together.
   */
  public ActivityLocationSelectionV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialButton btnConfirmLocation,
      @NonNull MaterialCardView cvLayAutoDetect, @NonNull MaterialCardView cvLaySetManually,
      @NonNull ImageView ivCityDropDown, @NonNull ImageView ivCountryDropDown,
      @NonNull ConstraintLayout layManuallyLocation, @NonNull ConstraintLayout mainLayDisplay,
      @NonNull MaterialSwitch sbAutoLocation, @NonNull AppCompatSpinner spCityList,
      @NonNull AppCompatSpinner spCountryList, @NonNull MaterialAutoCompleteTextView tieCity,
      @NonNull MaterialAutoCompleteTextView tieCountry, @NonNull TextInputLayout tilCity,
      @NonNull TextInputLayout tilCountry, @NonNull Toolbar toolbar,
      @NonNull MaterialTextView tvAutoDetect, @NonNull MaterialTextView tvLocationInfo,
      @NonNull MaterialTextView tvSetManually) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnConfirmLocation = btnConfirmLocation;
    this.cvLayAutoDetect = cvLayAutoDetect;
    this.cvLaySetManually = cvLaySetManually;
    this.ivCityDropDown = ivCityDropDown;
    this.ivCountryDropDown = ivCountryDropDown;
    this.layManuallyLocation = layManuallyLocation;
    this.mainLayDisplay = mainLayDisplay;
    this.sbAutoLocation = sbAutoLocation;
    this.spCityList = spCityList;
    this.spCountryList = spCountryList;
    this.tieCity = tieCity;
    this.tieCountry = tieCountry;
    this.tilCity = tilCity;
    this.tilCountry = tilCountry;
    this.toolbar = toolbar;
    this.tvAutoDetect = tvAutoDetect;
    this.tvLocationInfo = tvLocationInfo;
    this.tvSetManually = tvSetManually;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationSelectionV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree detached and without parent layout params, for use as a whole activity's
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationSelectionV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and false so it does not attach; the addView
    // below then attaches once on request. Passing true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_location_selection_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationSelectionV2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of field name, and id is set before each, so the break
    // leaves id naming the view that failed. Example: if tieCity and toolbar are both absent,
    // tieCity is checked first and is the one named.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnConfirmLocation;
      MaterialButton btnConfirmLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmLocation == null) {
        break missingId;
      }

      id = R.id.cvLayAutoDetect;
      MaterialCardView cvLayAutoDetect = ViewBindings.findChildViewById(rootView, id);
      if (cvLayAutoDetect == null) {
        break missingId;
      }

      id = R.id.cvLaySetManually;
      MaterialCardView cvLaySetManually = ViewBindings.findChildViewById(rootView, id);
      if (cvLaySetManually == null) {
        break missingId;
      }

      id = R.id.ivCityDropDown;
      ImageView ivCityDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivCityDropDown == null) {
        break missingId;
      }

      id = R.id.ivCountryDropDown;
      ImageView ivCountryDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryDropDown == null) {
        break missingId;
      }

      id = R.id.layManuallyLocation;
      ConstraintLayout layManuallyLocation = ViewBindings.findChildViewById(rootView, id);
      if (layManuallyLocation == null) {
        break missingId;
      }

      // Taken from the root itself, not searched for, so this step can never break out; a root
      // that is not a ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout mainLayDisplay = (ConstraintLayout) rootView;

      id = R.id.sbAutoLocation;
      MaterialSwitch sbAutoLocation = ViewBindings.findChildViewById(rootView, id);
      if (sbAutoLocation == null) {
        break missingId;
      }

      id = R.id.spCityList;
      AppCompatSpinner spCityList = ViewBindings.findChildViewById(rootView, id);
      if (spCityList == null) {
        break missingId;
      }

      id = R.id.spCountryList;
      AppCompatSpinner spCountryList = ViewBindings.findChildViewById(rootView, id);
      if (spCountryList == null) {
        break missingId;
      }

      // The tie fields and the til fields are looked up separately and both must exist, so each
      // text field and its wrapping input layout need their own ids in the layout.
      id = R.id.tieCity;
      MaterialAutoCompleteTextView tieCity = ViewBindings.findChildViewById(rootView, id);
      if (tieCity == null) {
        break missingId;
      }

      id = R.id.tieCountry;
      MaterialAutoCompleteTextView tieCountry = ViewBindings.findChildViewById(rootView, id);
      if (tieCountry == null) {
        break missingId;
      }

      id = R.id.tilCity;
      TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.tilCountry;
      TextInputLayout tilCountry = ViewBindings.findChildViewById(rootView, id);
      if (tilCountry == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAutoDetect;
      MaterialTextView tvAutoDetect = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoDetect == null) {
        break missingId;
      }

      id = R.id.tvLocationInfo;
      MaterialTextView tvLocationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationInfo == null) {
        break missingId;
      }

      id = R.id.tvSetManually;
      MaterialTextView tvSetManually = ViewBindings.findChildViewById(rootView, id);
      if (tvSetManually == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found their views, so every field of the new holder
      // is non-null.
      return new ActivityLocationSelectionV2Binding((ConstraintLayout) rootView, appBar,
          btnConfirmLocation, cvLayAutoDetect, cvLaySetManually, ivCityDropDown, ivCountryDropDown,
          layManuallyLocation, mainLayDisplay, sbAutoLocation, spCityList, spCountryList, tieCity,
          tieCountry, tilCity, tilCountry, toolbar, tvAutoDetect, tvLocationInfo, tvSetManually);
    }
    // getResourceName gives the full name, e.g. "com.melnovex.waqt_al_salaah:id/tvSetManually", which
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
