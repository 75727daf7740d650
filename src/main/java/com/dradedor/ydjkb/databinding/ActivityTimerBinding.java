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

import com.dradedor.ydjkb.R;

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

  public ActivityTimerBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView downlod, @NonNull ImageView favourite, @NonNull ImageView find,
      @NonNull ImageView search, @NonNull ImageView text, @NonNull LinearLayout timerPanelView,
      @NonNull LinearLayout timerPanelView2, @NonNull LinearLayout timerPanelViewRoot,
      @NonNull NumberPicker valueHour, @NonNull NumberPicker valueMinute,
      @NonNull NumberPicker valueSecond, @NonNull TextView textHour, @NonNull TextView textMinute,
      @NonNull TextView textSecond, @NonNull TextView textWord3, @NonNull TextView textWord4) {
    this.rootView = rootView;
    this.ivBack = backButton;
    this.iconView5 = downlod;
    this.ivCenterButton = favourite;
    this.ivLeftButton = find;
    this.ivRightButton = search;
    this.ivUnlockButton = text;
    this.panelLayout1 = timerPanelView;
    this.panelLayout2 = timerPanelView2;
    this.panelLayout3 = timerPanelViewRoot;
    this.npHours = valueHour;
    this.npMinutes = valueMinute;
    this.npSeconds = valueSecond;
    this.label2 = textHour;
    this.label3 = textMinute;
    this.label5 = textSecond;
    this.tvCountdown = textWord3;
    this.tvStopwatch = textWord4;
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
    View root = inflater.inflate(R.layout.activity_timer, parent, false);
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
      id = R.id.imageView;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.downlod;
      ImageView downlod = ViewBindings.findChildViewById(rootView, id);
      if (downlod == null) {
        break missingId;
      }

      id = R.id.favourite;
      ImageView favourite = ViewBindings.findChildViewById(rootView, id);
      if (favourite == null) {
        break missingId;
      }

      id = R.id.find;
      ImageView find = ViewBindings.findChildViewById(rootView, id);
      if (find == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.text;
      ImageView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.timerPanelView;
      LinearLayout timerPanelView = ViewBindings.findChildViewById(rootView, id);
      if (timerPanelView == null) {
        break missingId;
      }

      id = R.id.timerPanelView2;
      LinearLayout timerPanelView2 = ViewBindings.findChildViewById(rootView, id);
      if (timerPanelView2 == null) {
        break missingId;
      }

      id = R.id.timerPanelViewRoot;
      LinearLayout timerPanelViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (timerPanelViewRoot == null) {
        break missingId;
      }

      id = R.id.valueHour;
      NumberPicker valueHour = ViewBindings.findChildViewById(rootView, id);
      if (valueHour == null) {
        break missingId;
      }

      id = R.id.valueMinute;
      NumberPicker valueMinute = ViewBindings.findChildViewById(rootView, id);
      if (valueMinute == null) {
        break missingId;
      }

      id = R.id.valueSecond;
      NumberPicker valueSecond = ViewBindings.findChildViewById(rootView, id);
      if (valueSecond == null) {
        break missingId;
      }

      id = R.id.textHour;
      TextView textHour = ViewBindings.findChildViewById(rootView, id);
      if (textHour == null) {
        break missingId;
      }

      id = R.id.textMinute;
      TextView textMinute = ViewBindings.findChildViewById(rootView, id);
      if (textMinute == null) {
        break missingId;
      }

      id = R.id.textSecond;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.textWord3;
      TextView textWord3 = ViewBindings.findChildViewById(rootView, id);
      if (textWord3 == null) {
        break missingId;
      }

      id = R.id.textWord4;
      TextView textWord4 = ViewBindings.findChildViewById(rootView, id);
      if (textWord4 == null) {
        break missingId;
      }

      return new ActivityTimerBinding((LinearLayout) rootView, backButton, downlod, favourite, find,
          search, text, timerPanelView, timerPanelView2, timerPanelViewRoot, valueHour, valueMinute,
          valueSecond, textHour, textMinute, textSecond, textWord3, textWord4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
