/*
 * Wraps the view_time_picker layout, whose root is a ConstraintLayout. The layout must contain
 * three TextViews and two NumberPickers from the com.shawnlin.numberpicker library. inflate builds
 * the tree and passes it to bind. bind checks each child in order and wraps the root only if all
 * five exist. Children are not stored, so callers reach the pickers through getRoot.
 */
package com.dradedor.ydjkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradedor.ydjkb.R;
import com.shawnlin.numberpicker.NumberPicker;

public final class ViewTimePickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ViewTimePickerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root; attachment is done by hand below.
    View root = inflater.inflate(R.layout.view_time_picker, parent, false);
    if (attachToParent) {
      // parent has to be non-null when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimePickerBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the missing id is reported.
    int id;
    // id holds the last id tried, so a break reports the first view in this sequence that is
    // absent.
    missingId: {
      id = R.id.container;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // This id is a plain integer literal rather than an R constant, but it is checked the same
      // way. A failure reports whatever resource name is registered for this number.
      id = 2131231867;
      if ((NumberPicker) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.suspendview;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131232132;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131232319;
      if ((NumberPicker) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ViewTimePickerBinding((ConstraintLayout) rootView);
    }
    // getResourceName supplies the readable name for the message. For the literal ids it throws
    // Resources.NotFoundException if no resource holds that number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
