/*
 * Binds activty_train, a ConstraintLayout root that exposes four frame layouts, a back image and
 * four text views. inflate builds the tree and hands it to bind. bind maps layout IDs onto fields
 * that carry other names. It also requires a RelativeLayout with ID layout1, which it checks but
 * does not store. Either a missing ID or a view of the wrong type stops bind from building an
 * instance.
 */
package com.dradedor.ydjkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradedor.ydjkb.R;

/**
 * Represents the state of an inflated {@code activty_train.xml} layout.
 * Access to its properties is type-safe.
 */
public final class ActivtyTrainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTrain1;

  @NonNull
  public final FrameLayout flTrain2;

  @NonNull
  public final FrameLayout flTrain3;

  @NonNull
  public final FrameLayout flTrain4;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  /**
   * Parameters follow field order; bind passes views in this same order.
   */
  public ActivtyTrainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flTrain1,
      @NonNull FrameLayout flTrain2, @NonNull FrameLayout flTrain3, @NonNull FrameLayout flTrain4,
      @NonNull ImageView ivBack, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4) {
    this.rootView = rootView;
    this.flTrain1 = flTrain1;
    this.flTrain2 = flTrain2;
    this.flTrain3 = flTrain3;
    this.flTrain4 = flTrain4;
    this.ivBack = ivBack;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivtyTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivtyTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the new root, which is added to parent only
    // when attachToParent is true. A null parent then makes addView throw.
    View root = inflater.inflate(R.layout.activty_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivtyTrainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // frame1 to frame4 fill flTrain1 to flTrain4, in that order.
      id = R.id.frame1;
      FrameLayout flTrain1 = ViewBindings.findChildViewById(rootView, id);
      if (flTrain1 == null) {
        break missingId;
      }

      id = R.id.frame2;
      FrameLayout flTrain2 = ViewBindings.findChildViewById(rootView, id);
      if (flTrain2 == null) {
        break missingId;
      }

      id = R.id.frame3;
      FrameLayout flTrain3 = ViewBindings.findChildViewById(rootView, id);
      if (flTrain3 == null) {
        break missingId;
      }

      id = R.id.frame4;
      FrameLayout flTrain4 = ViewBindings.findChildViewById(rootView, id);
      if (flTrain4 == null) {
        break missingId;
      }

      // layout1 must exist for binding to succeed, but it is dropped after this check.
      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      // ivBack is filled from the view whose ID is imageView.
      id = R.id.imageView;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // If the view under this ID is not a TextView, the generic result is cast on assignment and
      // throws ClassCastException instead of taking the missing-ID path.
      id = R.id.text1_activty_train;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2_activty_train;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3_activty_train;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4_activty_train;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The four frames and the four texts each share a
      // type, so a swapped argument would compile but mix up the fields.
      return new ActivtyTrainBinding((ConstraintLayout) rootView, flTrain1, flTrain2, flTrain3, flTrain4,
          ivBack, text1, text2, text3, text4);
    }
    // id holds the first ID that failed, so the message names only that view even when several are
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
