package com.dradedor.ydjkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTimerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView iconView5;

  @NonNull
  public final ImageView ivCenterButton;

  @NonNull
  public final ImageView ivLeftButton;

  @NonNull
  public final ImageView ivRightButton;

  @NonNull
  public final ImageView ivUnlockButton;

  @NonNull
  public final LinearLayout panelLayout1;

  @NonNull
  public final LinearLayout panelLayout2;

  @NonNull
  public final LinearLayout panelLayout3;

  @NonNull
  public final NumberPicker npHours;

  @NonNull
  public final NumberPicker npMinutes;

  @NonNull
  public final NumberPicker npSeconds;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvStopwatch;

  public ActivityTimerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView iconView5, @NonNull ImageView ivCenterButton, @NonNull ImageView ivLeftButton,
      @NonNull ImageView ivRightButton, @NonNull ImageView ivUnlockButton, @NonNull LinearLayout panelLayout1,
      @NonNull LinearLayout panelLayout2, @NonNull LinearLayout panelLayout3,
      @NonNull NumberPicker npHours, @NonNull NumberPicker npMinutes,
      @NonNull NumberPicker npSeconds, @NonNull TextView label2, @NonNull TextView label3,
      @NonNull TextView label5, @NonNull TextView tvCountdown, @NonNull TextView tvStopwatch) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.iconView5 = iconView5;
    this.ivCenterButton = ivCenterButton;
    this.ivLeftButton = ivLeftButton;
    this.ivRightButton = ivRightButton;
    this.ivUnlockButton = ivUnlockButton;
    this.panelLayout1 = panelLayout1;
    this.panelLayout2 = panelLayout2;
    this.panelLayout3 = panelLayout3;
    this.npHours = npHours;
    this.npMinutes = npMinutes;
    this.npSeconds = npSeconds;
    this.label2 = label2;
    this.label3 = label3;
    this.label5 = label5;
    this.tvCountdown = tvCountdown;
    this.tvStopwatch = tvStopwatch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131427384, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimerBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = 2131231055;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = 2131231061;
      ImageView iconView5 = ViewBindings.findChildViewById(rootView, id);
      if (iconView5 == null) {
        break missingId;
      }

      id = 2131231078;
      ImageView ivCenterButton = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterButton == null) {
        break missingId;
      }

      id = 2131231091;
      ImageView ivLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftButton == null) {
        break missingId;
      }

      id = 2131231098;
      ImageView ivRightButton = ViewBindings.findChildViewById(rootView, id);
      if (ivRightButton == null) {
        break missingId;
      }

      id = 2131231099;
      ImageView ivUnlockButton = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlockButton == null) {
        break missingId;
      }

      id = 2131231796;
      LinearLayout panelLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout1 == null) {
        break missingId;
      }

      id = 2131231797;
      LinearLayout panelLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout2 == null) {
        break missingId;
      }

      id = 2131231823;
      LinearLayout panelLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout3 == null) {
        break missingId;
      }

      id = 2131231930;
      NumberPicker npHours = ViewBindings.findChildViewById(rootView, id);
      if (npHours == null) {
        break missingId;
      }

      id = 2131231931;
      NumberPicker npMinutes = ViewBindings.findChildViewById(rootView, id);
      if (npMinutes == null) {
        break missingId;
      }

      id = 2131231932;
      NumberPicker npSeconds = ViewBindings.findChildViewById(rootView, id);
      if (npSeconds == null) {
        break missingId;
      }

      id = 2131232206;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = 2131232207;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = 2131232231;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = 2131232265;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = 2131232269;
      TextView tvStopwatch = ViewBindings.findChildViewById(rootView, id);
      if (tvStopwatch == null) {
        break missingId;
      }

      return new ActivityTimerBinding((LinearLayout) rootView, ivBack, iconView5, ivCenterButton, ivLeftButton,
          ivRightButton, ivUnlockButton, panelLayout1, panelLayout2, panelLayout3, npHours, npMinutes,
          npSeconds, label2, label3, label5, tvCountdown, tvStopwatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
