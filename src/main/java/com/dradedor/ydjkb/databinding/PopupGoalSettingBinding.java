/*
 * Wraps the goal-setting popup. inflate builds R.layout.popup_goal_setting and passes the root to
 * bind. bind requires a confirm TextView, three EditTexts and a close ImageView, then wraps the
 * LinearLayout root. The lookups serve only as presence checks and no child reference is kept, so
 * callers find children through getRoot.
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

public final class PopupGoalSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public PopupGoalSettingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGoalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGoalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below so that the returned view is always the layout root,
    // never the parent.
    View root = inflater.inflate(R.layout.popup_goal_setting, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGoalSettingBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the missing id is reported.
    int id;
    // Lookups run in the listed order and stop at the first null. When several views are missing,
    // the earliest is reported, for example btn_confirm before iv_close.
    missingId: {
      id = R.id.btn_confirm;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.etGoalCalories;
      if ((EditText) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.etGoalSteps;
      if ((EditText) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.etGoalTime;
      if ((EditText) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.iv_close;
      if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast fails with ClassCastException.
      return new PopupGoalSettingBinding((LinearLayout) rootView);
    }
    // getResourceName turns the failing id into its full resource name for the message. If no
    // resource has that id, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
