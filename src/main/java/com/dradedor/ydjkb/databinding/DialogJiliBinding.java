/*
 * Binds dialog_jili and keeps only its LinearLayout root. bind still requires two descendants: an
 * ImageView with ID container and a view of any type with ID suspendview. It throws with the first
 * missing one's name, and stores neither.
 */
package com.dradedor.ydjkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradedor.ydjkb.R;

/**
 * Represents the state of an inflated {@code dialog_jili.xml} layout.
 * Access to its properties is type-safe.
 */
public final class DialogJiliBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogJiliBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJiliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJiliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root is added to parent only on request; a null parent then
    // makes addView throw.
    View root = inflater.inflate(R.layout.dialog_jili, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJiliBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.container;
      // Typed as ImageView, so a container of another view type throws ClassCastException here.
      ImageView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.suspendview;
      // Typed as plain View, so any view type with this ID passes the check.
      View suspendview = ViewBindings.findChildViewById(rootView, id);
      if (suspendview == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogJiliBinding((LinearLayout) rootView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
