/*
 * Connects the activity_alarm layout to typed fields for a LinearLayout root and sixteen children,
 * among them text views, layouts, a TextClock, and the SmoothSeekBar and RippleBackground types.
 * inflate builds the tree from the layout resource and passes it to bind. bind looks up every
 * child by id and returns a binding only when all sixteen are found. The first missing child ends
 * the search and raises a NullPointerException carrying that child's resource name. No field here
 * refers to the root under a second name.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;
import com.melnovex.waqt_al_salaah.lockscreen_alarm.SmoothSeekBar;
import com.melnovex.waqt_al_salaah.widgets.RippleBackground;

@SuppressWarnings("UnusedDeclaration")
public final class ActivityAlarmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAlarmAction;

  @NonNull
  public final ImageButton ibDragButton;

  @NonNull
  public final ImageView ivAnim;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout llAcceptCall;

  @NonNull
  public final LinearLayout llMiddleLayout;

  @NonNull
  public final LinearLayout llRejectCall;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final RippleBackground rippleBackground;

  @NonNull
  public final SmoothSeekBar seekBar;

  @NonNull
  public final TextClock tcClock;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvPrayerName;

  @NonNull
  public final TextView tvSnooze;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final LinearLayout yellowLayout;

  /**
   * Takes the root plus the sixteen children in field order; bind checks each one before calling
   * this.
   */
  public ActivityAlarmBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAlarmAction, @NonNull ImageButton ibDragButton,
      @NonNull ImageView ivAnim, @NonNull LinearLayout leftLayout, @NonNull LinearLayout llAcceptCall,
      @NonNull LinearLayout llMiddleLayout, @NonNull LinearLayout llRejectCall,
      @NonNull LinearLayout rightLayout, @NonNull RippleBackground rippleBackground,
      @NonNull SmoothSeekBar seekBar, @NonNull TextClock tcClock, @NonNull LinearLayout topLayout,
      @NonNull TextView tvPrayerName, @NonNull TextView tvSnooze, @NonNull TextView tvStop,
      @NonNull LinearLayout yellowLayout) {
    this.rootView = rootView;
    this.clAlarmAction = clAlarmAction;
    this.ibDragButton = ibDragButton;
    this.ivAnim = ivAnim;
    this.leftLayout = leftLayout;
    this.llAcceptCall = llAcceptCall;
    this.llMiddleLayout = llMiddleLayout;
    this.llRejectCall = llRejectCall;
    this.rightLayout = rightLayout;
    this.rippleBackground = rippleBackground;
    this.seekBar = seekBar;
    this.tcClock = tcClock;
    this.topLayout = topLayout;
    this.tvPrayerName = tvPrayerName;
    this.tvSnooze = tvSnooze;
    this.tvStop = tvStop;
    this.yellowLayout = yellowLayout;
  }

  /**
   * Returns the LinearLayout at the top of the inflated tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so the root receives no parent layout parameters.
   */
  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off here, so parent only supplies layout parameters. parent must be non-null
    // when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup searches below rootView, so all sixteen children must sit inside this tree.
   */
  @NonNull
  public static ActivityAlarmBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so breaking out of this labelled block leaves id
    // holding the first missing view. Views after it are not checked once one fails.
    missingId: {
      id = R.id.clAlarmAction;
      ConstraintLayout clAlarmAction = ViewBindings.findChildViewById(rootView, id);
      if (clAlarmAction == null) {
        break missingId;
      }

      id = R.id.ibDragButton;
      ImageButton ibDragButton = ViewBindings.findChildViewById(rootView, id);
      if (ibDragButton == null) {
        break missingId;
      }

      id = R.id.ivAnim;
      ImageView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      // Field names follow the layout ids in camel case: left_layout becomes leftLayout and
      // llMiddle_layout becomes llMiddleLayout. Renaming an id in the layout therefore renames the
      // field.
      id = R.id.left_layout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.llAcceptCall;
      LinearLayout llAcceptCall = ViewBindings.findChildViewById(rootView, id);
      if (llAcceptCall == null) {
        break missingId;
      }

      id = R.id.llMiddle_layout;
      LinearLayout llMiddleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMiddleLayout == null) {
        break missingId;
      }

      id = R.id.llRejectCall;
      LinearLayout llRejectCall = ViewBindings.findChildViewById(rootView, id);
      if (llRejectCall == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.rippleBackground;
      RippleBackground rippleBackground = ViewBindings.findChildViewById(rootView, id);
      if (rippleBackground == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SmoothSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tcClock;
      TextClock tcClock = ViewBindings.findChildViewById(rootView, id);
      if (tcClock == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvPrayerName;
      TextView tvPrayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayerName == null) {
        break missingId;
      }

      id = R.id.tvSnooze;
      TextView tvSnooze = ViewBindings.findChildViewById(rootView, id);
      if (tvSnooze == null) {
        break missingId;
      }

      id = R.id.tvStop;
      TextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.yellowLayout;
      LinearLayout yellowLayout = ViewBindings.findChildViewById(rootView, id);
      if (yellowLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed. A different root type
      // throws ClassCastException instead of the missing-view error.
      return new ActivityAlarmBinding((LinearLayout) rootView, clAlarmAction, ibDragButton, ivAnim,
          leftLayout, llAcceptCall, llMiddleLayout, llRejectCall, rightLayout, rippleBackground,
          seekBar, tcClock, topLayout, tvPrayerName, tvSnooze, tvStop, yellowLayout);
    }
    // getResourceName converts the numeric id kept from the failed step into its full resource
    // name, so a missing tvStop is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
