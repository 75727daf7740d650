/*
 * Wraps the popup_sports_goal layout. It requires a confirm TextView, four EditTexts and a close
 * ImageView. inflate builds the layout and hands the root to bind. bind checks each child in turn
 * and wraps the LinearLayout root only if all six exist. No child reference is stored, so the
 * input fields must be found through getRoot.
 */
package com.dradedor.ydjkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradedor.ydjkb.R;

public final class PopupSportsGoalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public PopupSportsGoalBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSportsGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSportsGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled separately so the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.popup_sports_goal, parent, false);
    if (attachToParent) {
      // This requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSportsGoalBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the missing id is reported.
    int id;
    // Checks run in order and break at the first null. With btn_confirm and et_steps both missing,
    // the message names btn_confirm.
    missingId: {
      id = R.id.btn_confirm;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.et_activity_time;
      if ((EditText) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.et_calories;
      if ((EditText) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.et_exercise_time;
      if ((EditText) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.et_steps;
      if ((EditText) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.iv_close;
      if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a LinearLayout.
      return new PopupSportsGoalBinding((LinearLayout) rootView);
    }
    // The missing id is turned into its resource name for the exception text. An unknown id makes
    // getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
