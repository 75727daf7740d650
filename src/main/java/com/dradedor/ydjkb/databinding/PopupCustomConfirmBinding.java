/*
 * Wraps a popup layout whose root is a LinearLayout. inflate builds the view tree, and bind checks
 * that four TextViews are present before wrapping the root. Only the root is stored, so callers
 * reach the children through getRoot. If any child is missing, bind throws instead of returning.
 */
package com.dradedor.ydjkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradedor.ydjkb.R;

public final class PopupCustomConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public PopupCustomConfirmBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCustomConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCustomConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply the parent's layout params while
    // still returning the layout root rather than the parent.
    View root = inflater.inflate(R.layout.popup_custom_confirm, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCustomConfirmBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the missing id is reported.
    int id;
    // A failed lookup breaks out with id still holding the view just tried. Checks therefore stop
    // at the first gap: with tv_cancel and tv_hint both absent, the message names tv_cancel.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_custom_left;
      TextView tvCustomLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomLeft == null) {
        break missingId;
      }

      id = R.id.tv_custom_right;
      TextView tvCustomRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomRight == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a LinearLayout.
      return new PopupCustomConfirmBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
