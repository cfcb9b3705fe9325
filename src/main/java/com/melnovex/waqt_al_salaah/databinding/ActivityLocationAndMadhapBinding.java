/*
 * Binds the views of the activity_location_and_madhap layout to typed public fields, so an
 * activity can reach them without repeated lookups. Callers either call inflate, which builds the
 * view tree from the layout and hands its root to bind, or call bind directly on a tree that is
 * already inflated. bind looks up all 34 child views by ID in a fixed order and stops at the first
 * one that is missing, throwing with that ID's resource name. Only when every view is found does
 * it run the constructor. The result holds nothing but these final references.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityLocationAndMadhapBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it is given to ConstraintLayout only after all
   * ID checks pass, so a layout whose root has another type fails with a ClassCastException rather
   * than a missing-ID error.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Auto-complete fields and spinners are both bound for the calculation method
   * (actvCalculationMethod, spCalculationMethod) and for actvMahdabName and spMahdabName. The
   * binding holds each of them and leaves to the caller which one is used.
   */
  @NonNull
  public final MaterialAutoCompleteTextView actvCalculationMethod;

  @NonNull
  public final MaterialAutoCompleteTextView actvMahdabName;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialCardView cvLayAutoDetect;

  @NonNull
  public final MaterialCardView cvLayCalMethod;

  @NonNull
  public final MaterialCardView cvLaySetManually;

  @NonNull
  public final ImageView ivCalDropDown;

  @NonNull
  public final ImageView ivCityDropDown;

  @NonNull
  public final ImageView ivCountryDropDown;

  @NonNull
  public final ImageView ivMadhapDropDown;

  @NonNull
  public final LinearLayoutCompat layBottom;

  @NonNull
  public final LinearLayoutCompat layLocation;

  @NonNull
  public final ConstraintLayout layManuallyLocation;

  @NonNull
  public final ProgressBar pbAddressLoad;

  @NonNull
  public final MaterialSwitch sbAutoLocation;

  @NonNull
  public final AppCompatSpinner spCalculationMethod;

  @NonNull
  public final AppCompatSpinner spCityList;

  @NonNull
  public final AppCompatSpinner spCountryList;

  @NonNull
  public final AppCompatSpinner spMahdabName;

  @NonNull
  public final MaterialAutoCompleteTextView tieCity;

  @NonNull
  public final MaterialAutoCompleteTextView tieCountry;

  @NonNull
  public final TextInputLayout tilCalculationMethod;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilCountry;

  @NonNull
  public final TextInputLayout tilMahdabName;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tvAutoDetect;

  @NonNull
  public final MaterialTextView tvBack;

  @NonNull
  public final MaterialTextView tvLocationInfo;

  @NonNull
  public final MaterialTextView tvMadhap;

  @NonNull
  public final MaterialTextView tvSelectLn;

  @NonNull
  public final MaterialTextView tvSetManually;

  /**
   * Declared, passed and looked up last, out of the alphabetical order the other fields follow. A
   * field added anywhere must keep the constructor's parameter order and the call at the end of
   * bind in step.
   */
  @NonNull
  public final ProgressBar pbLoadResource;

  public ActivityLocationAndMadhapBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialAutoCompleteTextView actvCalculationMethod,
      @NonNull MaterialAutoCompleteTextView actvMahdabName, @NonNull AppBarLayout appBar,
      @NonNull MaterialButton btnNext, @NonNull MaterialCardView cvLayAutoDetect,
      @NonNull MaterialCardView cvLayCalMethod, @NonNull MaterialCardView cvLaySetManually,
      @NonNull ImageView ivCalDropDown, @NonNull ImageView ivCityDropDown,
      @NonNull ImageView ivCountryDropDown, @NonNull ImageView ivMadhapDropDown,
      @NonNull LinearLayoutCompat layBottom, @NonNull LinearLayoutCompat layLocation,
      @NonNull ConstraintLayout layManuallyLocation, @NonNull ProgressBar pbAddressLoad,
      @NonNull MaterialSwitch sbAutoLocation, @NonNull AppCompatSpinner spCalculationMethod,
      @NonNull AppCompatSpinner spCityList, @NonNull AppCompatSpinner spCountryList,
      @NonNull AppCompatSpinner spMahdabName,
      @NonNull MaterialAutoCompleteTextView tieCity,
      @NonNull MaterialAutoCompleteTextView tieCountry,
      @NonNull TextInputLayout tilCalculationMethod, @NonNull TextInputLayout tilCity,
      @NonNull TextInputLayout tilCountry, @NonNull TextInputLayout tilMahdabName,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView tvAutoDetect,
      @NonNull MaterialTextView tvBack, @NonNull MaterialTextView tvLocationInfo,
      @NonNull MaterialTextView tvMadhap, @NonNull MaterialTextView tvSelectLn,
      @NonNull MaterialTextView tvSetManually, @NonNull ProgressBar pbLoadResource) {
    this.rootView = rootView;
    this.actvCalculationMethod = actvCalculationMethod;
    this.actvMahdabName = actvMahdabName;
    this.appBar = appBar;
    this.btnNext = btnNext;
    this.cvLayAutoDetect = cvLayAutoDetect;
    this.cvLayCalMethod = cvLayCalMethod;
    this.cvLaySetManually = cvLaySetManually;
    this.ivCalDropDown = ivCalDropDown;
    this.ivCityDropDown = ivCityDropDown;
    this.ivCountryDropDown = ivCountryDropDown;
    this.ivMadhapDropDown = ivMadhapDropDown;
    this.layBottom = layBottom;
    this.layLocation = layLocation;
    this.layManuallyLocation = layManuallyLocation;
    this.pbAddressLoad = pbAddressLoad;
    this.sbAutoLocation = sbAutoLocation;
    this.spCalculationMethod = spCalculationMethod;
    this.spCityList = spCityList;
    this.spCountryList = spCountryList;
    this.spMahdabName = spMahdabName;
    this.tieCity = tieCity;
    this.tieCountry = tieCountry;
    this.tilCalculationMethod = tilCalculationMethod;
    this.tilCity = tilCity;
    this.tilCountry = tilCountry;
    this.tilMahdabName = tilMahdabName;
    this.toolbar = toolbar;
    this.tvAutoDetect = tvAutoDetect;
    this.tvBack = tvBack;
    this.tvLocationInfo = tvLocationInfo;
    this.tvMadhap = tvMadhap;
    this.tvSelectLn = tvSelectLn;
    this.tvSetManually = tvSetManually;
    this.pbLoadResource = pbLoadResource;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root-level layout attributes are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityLocationAndMadhapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is used directly for addView.
   */
  @NonNull
  public static ActivityLocationAndMadhapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested. Passing parent still
    // lets the inflater build layout parameters suited to it, and the root is then added by hand.
    // This way bind always receives the layout's own root, because an attaching inflate would
    // return the parent instead.
    View root = inflater.inflate(R.layout.activity_location_and_madhap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, such as by an activity or a fragment. A new binding is
   * built on every call and nothing is cached, so a second call on the same tree gives a separate
   * object holding the same views.
   */
  @NonNull
  public static ActivityLocationAndMadhapBinding bind(@NonNull View rootView) {
    // Assigned just before every lookup, so that when a lookup fails and control leaves the block,
    // it still holds the ID of the view that was missing.
    int id;
    // Labeled block used as the single failure exit: each break jumps past the return to the error
    // code at the end, with no nested if for every view.
    missingId: {
      id = R.id.actvCalculationMethod;
      MaterialAutoCompleteTextView actvCalculationMethod = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this ID sits below the root. The first such view ends the
      // search, so any later missing views go unreported.
      if (actvCalculationMethod == null) {
        break missingId;
      }

      id = R.id.actvMahdabName;
      MaterialAutoCompleteTextView actvMahdabName = ViewBindings.findChildViewById(rootView, id);
      if (actvMahdabName == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cvLayAutoDetect;
      MaterialCardView cvLayAutoDetect = ViewBindings.findChildViewById(rootView, id);
      if (cvLayAutoDetect == null) {
        break missingId;
      }

      id = R.id.cvLayCalMethod;
      MaterialCardView cvLayCalMethod = ViewBindings.findChildViewById(rootView, id);
      if (cvLayCalMethod == null) {
        break missingId;
      }

      id = R.id.cvLaySetManually;
      MaterialCardView cvLaySetManually = ViewBindings.findChildViewById(rootView, id);
      if (cvLaySetManually == null) {
        break missingId;
      }

      id = R.id.ivCalDropDown;
      ImageView ivCalDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivCalDropDown == null) {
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

      id = R.id.ivMadhapDropDown;
      ImageView ivMadhapDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivMadhapDropDown == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayoutCompat layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layLocation;
      LinearLayoutCompat layLocation = ViewBindings.findChildViewById(rootView, id);
      if (layLocation == null) {
        break missingId;
      }

      id = R.id.layManuallyLocation;
      ConstraintLayout layManuallyLocation = ViewBindings.findChildViewById(rootView, id);
      if (layManuallyLocation == null) {
        break missingId;
      }

      id = R.id.pbAddressLoad;
      ProgressBar pbAddressLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbAddressLoad == null) {
        break missingId;
      }

      // Views are matched by ID only. The generic result of findChildViewById is assigned to the
      // declared type, so a view with the right ID but the wrong class fails with a
      // ClassCastException instead of the missing-ID error.
      id = R.id.sbAutoLocation;
      MaterialSwitch sbAutoLocation = ViewBindings.findChildViewById(rootView, id);
      if (sbAutoLocation == null) {
        break missingId;
      }

      id = R.id.spCalculationMethod;
      AppCompatSpinner spCalculationMethod = ViewBindings.findChildViewById(rootView, id);
      if (spCalculationMethod == null) {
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

      id = R.id.spMahdabName;
      AppCompatSpinner spMahdabName = ViewBindings.findChildViewById(rootView, id);
      if (spMahdabName == null) {
        break missingId;
      }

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

      id = R.id.tilCalculationMethod;
      TextInputLayout tilCalculationMethod = ViewBindings.findChildViewById(rootView, id);
      if (tilCalculationMethod == null) {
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

      id = R.id.tilMahdabName;
      TextInputLayout tilMahdabName = ViewBindings.findChildViewById(rootView, id);
      if (tilMahdabName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAutoDetect;
      MaterialTextView tvAutoDetect = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoDetect == null) {
        break missingId;
      }

      id = R.id.tvBack;
      MaterialTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvLocationInfo;
      MaterialTextView tvLocationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationInfo == null) {
        break missingId;
      }

      id = R.id.tvMadhap;
      MaterialTextView tvMadhap = ViewBindings.findChildViewById(rootView, id);
      if (tvMadhap == null) {
        break missingId;
      }

      id = R.id.tvSelectLn;
      MaterialTextView tvSelectLn = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLn == null) {
        break missingId;
      }

      id = R.id.tvSetManually;
      MaterialTextView tvSetManually = ViewBindings.findChildViewById(rootView, id);
      if (tvSetManually == null) {
        break missingId;
      }

      // Checked last: if only this view is missing, all 33 earlier views have already been found
      // and are dropped along with the exception.
      id = R.id.pbLoadResource;
      ProgressBar pbLoadResource = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadResource == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root cast happens here, and the argument
      // order must mirror the constructor's parameter list.
      return new ActivityLocationAndMadhapBinding((ConstraintLayout) rootView, actvCalculationMethod,
          actvMahdabName, appBar, btnNext, cvLayAutoDetect, cvLayCalMethod, cvLaySetManually,
          ivCalDropDown, ivCityDropDown, ivCountryDropDown, ivMadhapDropDown, layBottom, layLocation,
          layManuallyLocation, pbAddressLoad, sbAutoLocation, spCalculationMethod, spCityList,
          spCountryList, spMahdabName, tieCity, tieCountry, tilCalculationMethod, tilCity,
          tilCountry, tilMahdabName, toolbar, tvAutoDetect, tvBack, tvLocationInfo, tvMadhap,
          tvSelectLn, tvSetManually, pbLoadResource);
    }
    // getResourceName turns the int ID into its full resource name, in the form package:id/name,
    // so the message points at the entry in the layout rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException to match the @NonNull contract the fields declare. A broken
    // layout surfaces at bind or inflate time, not on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
