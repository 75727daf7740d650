/*
 * Binds the activity_timer layout, whose root is a LinearLayout. inflate builds the tree and
 * passes it to bind, which looks up 17 required child ids in a fixed order. These are six
 * ImageViews, three LinearLayout panels, three NumberPickers and five TextViews, and bind throws
 * on the first id it cannot find. The resulting instance is immutable and exposes each of those
 * views as a final field next to the root.
 */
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

  /**
   * Found under the id imageView, the same id ActivitySportsRecordBinding uses for backButton.
   * Lookups are confined to this layout's tree.
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * Found under the id downlod. The four ImageViews after it come from favourite, find, search and
   * text, in field order.
   */
  @NonNull
  public final ImageView ivSticker;

  @NonNull
  public final ImageView ivCenterButton;

  @NonNull
  public final ImageView ivLeftButton;

  @NonNull
  public final ImageView ivRightButton;

  @NonNull
  public final ImageView ivUnlockButton;

  /**
   * controlPanel, pickerPanel and displayPanel come from timerPanelView, timerPanelView2 and
   * timerPanelViewRoot respectively. Swapping these ids in the layout would silently swap the
   * panels.
   */
  @NonNull
  public final LinearLayout controlPanel;

  @NonNull
  public final LinearLayout pickerPanel;

  @NonNull
  public final LinearLayout displayPanel;

  /**
   * npHours, npMinutes and npSeconds come from valueHour, valueMinute and valueSecond. This class
   * sets no range or value on them.
   */
  @NonNull
  public final NumberPicker npHours;

  @NonNull
  public final NumberPicker npMinutes;

  @NonNull
  public final NumberPicker npSeconds;

  /**
   * tvSetTime, tvHint and tvTime are looked up under textHour, textMinute and textSecond. Their
   * ids don't match the field names.
   */
  @NonNull
  public final TextView tvSetTime;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTime;

  /**
   * tvCountdown and tvStopwatch come from the ids textWord3 and textWord4.
   */
  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvStopwatch;

  /**
   * Stores the 18 references as given. Only bind checks that they are non-null and of the declared
   * types.
   */
  public ActivityTimerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivSticker, @NonNull ImageView ivCenterButton, @NonNull ImageView ivLeftButton,
      @NonNull ImageView ivRightButton, @NonNull ImageView ivUnlockButton, @NonNull LinearLayout controlPanel,
      @NonNull LinearLayout pickerPanel, @NonNull LinearLayout displayPanel,
      @NonNull NumberPicker npHours, @NonNull NumberPicker npMinutes,
      @NonNull NumberPicker npSeconds, @NonNull TextView tvSetTime, @NonNull TextView tvHint,
      @NonNull TextView tvTime, @NonNull TextView tvCountdown, @NonNull TextView tvStopwatch) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSticker = ivSticker;
    this.ivCenterButton = ivCenterButton;
    this.ivLeftButton = ivLeftButton;
    this.ivRightButton = ivRightButton;
    this.ivUnlockButton = ivUnlockButton;
    this.controlPanel = controlPanel;
    this.pickerPanel = pickerPanel;
    this.displayPanel = displayPanel;
    this.npHours = npHours;
    this.npMinutes = npMinutes;
    this.npSeconds = npSeconds;
    this.tvSetTime = tvSetTime;
    this.tvHint = tvHint;
    this.tvTime = tvTime;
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
    // Inflates without attaching so parent only contributes layout params. The addView below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing id throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTimerBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // Every check that finds null leaves this block at once, and id keeps the failing id for the
    // message. For example, if valueHour exists but valueMinute is missing, the tenth check breaks
    // out, the message names valueMinute, and the later ids go unchecked.
    missingId: {
      id = R.id.imageView;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.downlod;
      ImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker == null) {
        break missingId;
      }

      id = R.id.favourite;
      ImageView ivCenterButton = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterButton == null) {
        break missingId;
      }

      id = R.id.find;
      ImageView ivLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftButton == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView ivRightButton = ViewBindings.findChildViewById(rootView, id);
      if (ivRightButton == null) {
        break missingId;
      }

      id = R.id.text;
      ImageView ivUnlockButton = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlockButton == null) {
        break missingId;
      }

      id = R.id.timerPanelView;
      LinearLayout controlPanel = ViewBindings.findChildViewById(rootView, id);
      if (controlPanel == null) {
        break missingId;
      }

      id = R.id.timerPanelView2;
      LinearLayout pickerPanel = ViewBindings.findChildViewById(rootView, id);
      if (pickerPanel == null) {
        break missingId;
      }

      id = R.id.timerPanelViewRoot;
      LinearLayout displayPanel = ViewBindings.findChildViewById(rootView, id);
      if (displayPanel == null) {
        break missingId;
      }

      id = R.id.valueHour;
      // If the view with id valueHour is not a NumberPicker, this assignment throws
      // ClassCastException rather than reaching the missing-view path.
      NumberPicker npHours = ViewBindings.findChildViewById(rootView, id);
      if (npHours == null) {
        break missingId;
      }

      id = R.id.valueMinute;
      NumberPicker npMinutes = ViewBindings.findChildViewById(rootView, id);
      if (npMinutes == null) {
        break missingId;
      }

      id = R.id.valueSecond;
      NumberPicker npSeconds = ViewBindings.findChildViewById(rootView, id);
      if (npSeconds == null) {
        break missingId;
      }

      id = R.id.textHour;
      TextView tvSetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTime == null) {
        break missingId;
      }

      id = R.id.textMinute;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.textSecond;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.textWord3;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.textWord4;
      TextView tvStopwatch = ViewBindings.findChildViewById(rootView, id);
      if (tvStopwatch == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all 17 lookups have succeeded.
      return new ActivityTimerBinding((LinearLayout) rootView, ivBack, ivSticker, ivCenterButton, ivLeftButton,
          ivRightButton, ivUnlockButton, controlPanel, pickerPanel, displayPanel, npHours, npMinutes,
          npSeconds, tvSetTime, tvHint, tvTime, tvCountdown, tvStopwatch);
    }
    // Turns the saved integer id into its package:type/entry name so the exception identifies
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
