/*
 * Binds the navigation drawer layout lay_navigation_drawar and exposes its menu rows, two
 * switches, an update indicator image and several text views as final fields. inflate builds the
 * tree from the resource and hands it to bind. bind looks up sixteen children by id in a fixed
 * sequence and stops at the first one that is absent, throwing with that id's resource name.
 * navMainLay is not looked up: it is the root itself, so it and rootView always refer to the same
 * view.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;

public final class LayNavigationDrawarBinding implements ViewBinding {
  /**
   * The root of the drawer tree and the value getRoot returns; bind also stores this same view in
   * navMainLay.
   */
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivUpdateAvailable;

  @NonNull
  public final LinearLayoutCompat layAbout2;

  @NonNull
  public final LinearLayoutCompat layAlarmNoti;

  @NonNull
  public final LinearLayoutCompat layCheckForUpdate;

  @NonNull
  public final LinearLayoutCompat layDisplay;

  @NonNull
  public final LinearLayoutCompat layFindNearbyMosque;

  @NonNull
  public final LinearLayoutCompat layLanguage;

  @NonNull
  public final LinearLayoutCompat layLocationAndMadhab;

  @NonNull
  public final LinearLayoutCompat layMainMenu;

  @NonNull
  public final LinearLayoutCompat layReview;

  @NonNull
  public final LinearLayoutCompat layUserGuide;

  /**
   * Not found by id lookup: bind fills it with the root view cast to LinearLayoutCompat, so it can
   * never cause a missing-view error.
   */
  @NonNull
  public final LinearLayoutCompat navMainLay;

  @NonNull
  public final MaterialSwitch sbSuhhorIftar;

  @NonNull
  public final MaterialSwitch sbTasbih;

  @NonNull
  public final MaterialTextView tvAppVersionInfo;

  @NonNull
  public final MaterialTextView tvSuhoorIftar;

  @NonNull
  public final MaterialTextView tvTasbih;

  /**
   * Takes every view already resolved and does no checks of its own, so calling it directly skips
   * the presence checks that bind performs.
   */
  public LayNavigationDrawarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivUpdateAvailable, @NonNull LinearLayoutCompat layAbout2,
      @NonNull LinearLayoutCompat layAlarmNoti, @NonNull LinearLayoutCompat layCheckForUpdate,
      @NonNull LinearLayoutCompat layDisplay, @NonNull LinearLayoutCompat layFindNearbyMosque,
      @NonNull LinearLayoutCompat layLanguage, @NonNull LinearLayoutCompat layLocationAndMadhab,
      @NonNull LinearLayoutCompat layMainMenu, @NonNull LinearLayoutCompat layReview,
      @NonNull LinearLayoutCompat layUserGuide, @NonNull LinearLayoutCompat navMainLay,
      @NonNull MaterialSwitch sbSuhhorIftar, @NonNull MaterialSwitch sbTasbih,
      @NonNull MaterialTextView tvAppVersionInfo, @NonNull MaterialTextView tvSuhoorIftar,
      @NonNull MaterialTextView tvTasbih) {
    this.rootView = rootView;
    this.ivUpdateAvailable = ivUpdateAvailable;
    this.layAbout2 = layAbout2;
    this.layAlarmNoti = layAlarmNoti;
    this.layCheckForUpdate = layCheckForUpdate;
    this.layDisplay = layDisplay;
    this.layFindNearbyMosque = layFindNearbyMosque;
    this.layLanguage = layLanguage;
    this.layLocationAndMadhab = layLocationAndMadhab;
    this.layMainMenu = layMainMenu;
    this.layReview = layReview;
    this.layUserGuide = layUserGuide;
    this.navMainLay = navMainLay;
    this.sbSuhhorIftar = sbSuhhorIftar;
    this.sbTasbih = sbTasbih;
    this.tvAppVersionInfo = tvAppVersionInfo;
    this.tvSuhoorIftar = tvSuhoorIftar;
    this.tvTasbih = tvTasbih;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayNavigationDrawarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayNavigationDrawarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; attaching is left to the flag.
    View root = inflater.inflate(R.layout.lay_navigation_drawar, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayNavigationDrawarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id is updated before each one, so on a break it names the
    // first absent child; the children after it are not checked at all.
    missingId: {
      id = R.id.ivUpdateAvailable;
      ImageView ivUpdateAvailable = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateAvailable == null) {
        break missingId;
      }

      id = R.id.layAbout2;
      LinearLayoutCompat layAbout2 = ViewBindings.findChildViewById(rootView, id);
      if (layAbout2 == null) {
        break missingId;
      }

      id = R.id.layAlarmNoti;
      LinearLayoutCompat layAlarmNoti = ViewBindings.findChildViewById(rootView, id);
      if (layAlarmNoti == null) {
        break missingId;
      }

      id = R.id.layCheckForUpdate;
      LinearLayoutCompat layCheckForUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layCheckForUpdate == null) {
        break missingId;
      }

      id = R.id.layDisplay;
      LinearLayoutCompat layDisplay = ViewBindings.findChildViewById(rootView, id);
      if (layDisplay == null) {
        break missingId;
      }

      id = R.id.layFindNearbyMosque;
      LinearLayoutCompat layFindNearbyMosque = ViewBindings.findChildViewById(rootView, id);
      if (layFindNearbyMosque == null) {
        break missingId;
      }

      id = R.id.layLanguage;
      LinearLayoutCompat layLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layLanguage == null) {
        break missingId;
      }

      // If layLocationAndMadhab is missing, the seven earlier lookups have already succeeded, id
      // holds R.id.layLocationAndMadhab, and the remaining lookups are skipped.
      id = R.id.layLocationAndMadhab;
      LinearLayoutCompat layLocationAndMadhab = ViewBindings.findChildViewById(rootView, id);
      if (layLocationAndMadhab == null) {
        break missingId;
      }

      id = R.id.layMainMenu;
      LinearLayoutCompat layMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (layMainMenu == null) {
        break missingId;
      }

      id = R.id.layReview;
      LinearLayoutCompat layReview = ViewBindings.findChildViewById(rootView, id);
      if (layReview == null) {
        break missingId;
      }

      id = R.id.layUserGuide;
      LinearLayoutCompat layUserGuide = ViewBindings.findChildViewById(rootView, id);
      if (layUserGuide == null) {
        break missingId;
      }

      // The root doubles as navMainLay, so this step needs no id and cannot break; it throws
      // ClassCastException if the root is not a LinearLayoutCompat.
      LinearLayoutCompat navMainLay = (LinearLayoutCompat) rootView;

      id = R.id.sbSuhhorIftar;
      // findChildViewById returns whatever view has this id; if that view is not a MaterialSwitch,
      // the assignment throws ClassCastException instead of taking the missing-id path.
      MaterialSwitch sbSuhhorIftar = ViewBindings.findChildViewById(rootView, id);
      if (sbSuhhorIftar == null) {
        break missingId;
      }

      id = R.id.sbTasbih;
      MaterialSwitch sbTasbih = ViewBindings.findChildViewById(rootView, id);
      if (sbTasbih == null) {
        break missingId;
      }

      id = R.id.tvAppVersionInfo;
      MaterialTextView tvAppVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersionInfo == null) {
        break missingId;
      }

      id = R.id.tvSuhoorIftar;
      MaterialTextView tvSuhoorIftar = ViewBindings.findChildViewById(rootView, id);
      if (tvSuhoorIftar == null) {
        break missingId;
      }

      id = R.id.tvTasbih;
      MaterialTextView tvTasbih = ViewBindings.findChildViewById(rootView, id);
      if (tvTasbih == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root view goes in twice, once as
      // rootView and once as navMainLay.
      return new LayNavigationDrawarBinding((LinearLayoutCompat) rootView, ivUpdateAvailable,
          layAbout2, layAlarmNoti, layCheckForUpdate, layDisplay, layFindNearbyMosque, layLanguage,
          layLocationAndMadhab, layMainMenu, layReview, layUserGuide, navMainLay, sbSuhhorIftar,
          sbTasbih, tvAppVersionInfo, tvSuhoorIftar, tvTasbih);
    }
    // getResourceName gives the full name of the id, with package and type included, so the
    // message shows exactly which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
