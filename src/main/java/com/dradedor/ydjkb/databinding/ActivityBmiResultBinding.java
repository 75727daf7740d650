/*
 * Holds the views of the BMI result layout as typed fields, so the screen reads them without id
 * lookups. Both inflate forms build the layout and pass its root to bind, which looks up each
 * required child by id and builds the binding only when all are found. A missing child stops
 * binding at once with a NullPointerException naming that id, so a layout edit that drops or
 * renames one of these views fails as soon as the screen binds.
 */
package com.dradedor.ydjkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradedor.ydjkb.R;

/**
 * Binding for activity_bmi_result: the back icon, the BMI, height, weight, status and ideal-weight
 * texts, the status label and the needle.
 */
public final class ActivityBmiResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView bmiText;

  @NonNull
  public final TextView heightText;

  @NonNull
  public final TextView idealWeightText;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView weightText;

  /**
   * bind passes views it has already found, so every argument is marked non-null; the root is
   * stored as the LinearLayout that getRoot returns.
   */
  public ActivityBmiResultBinding(@NonNull LinearLayout rootView, @NonNull TextView bmiText,
      @NonNull TextView heightText, @NonNull TextView idealWeightText,
      @NonNull ImageView indicator, @NonNull ImageView ivBack, @NonNull TextView statusLabel,
      @NonNull TextView statusText, @NonNull TextView weightText) {
    this.rootView = rootView;
    this.bmiText = bmiText;
    this.heightText = heightText;
    this.idealWeightText = idealWeightText;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.statusLabel = statusLabel;
    this.statusText = statusText;
    this.weightText = weightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBmiResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBmiResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent build layout params from the
    // XML, while the attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_bmi_result, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBmiResultBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being tried, so breaking out of this block leaves the missing view's
    // id behind for the error message.
    missingId: {
      id = R.id.bmiText;
      TextView bmiText = ViewBindings.findChildViewById(rootView, id);
      if (bmiText == null) {
        break missingId;
      }

      id = R.id.heightText;
      TextView heightText = ViewBindings.findChildViewById(rootView, id);
      if (heightText == null) {
        break missingId;
      }

      id = R.id.idealWeightText;
      TextView idealWeightText = ViewBindings.findChildViewById(rootView, id);
      if (idealWeightText == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.weightText;
      TextView weightText = ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityBmiResultBinding((LinearLayout) rootView, bmiText, heightText,
          idealWeightText, indicator, ivBack, statusLabel, statusText, weightText);
    }
    // getResourceName gives the full package:type/name form, so the message points at the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
