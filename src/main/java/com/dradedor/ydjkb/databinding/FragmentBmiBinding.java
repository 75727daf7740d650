/*
 * Inflates fragment_bmi and exposes its FrameLayout root, two EditText inputs and five TextViews
 * as final fields. The one-argument inflate delegates with no parent. The three-argument inflate
 * creates the view tree and hands it to bind. bind looks up each child by id, stops at the first
 * one not found, and otherwise passes all of them to the constructor. Once built, the binding only
 * holds references and does no further lookups.
 */
package com.dradedor.ydjkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradedor.ydjkb.R;

/**
 * bind succeeds only if the root is a FrameLayout and all seven child ids are found.
 */
public final class FragmentBmiBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView adviceText;

  /**
   * Typed as TextView, not Button, so callers see only TextView methods on it.
   */
  @NonNull
  public final TextView btnCalculate;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final EditText heightInput;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final EditText weightInput;

  /**
   * weightInput comes before labelText here, unlike field order. Five parameters are TextView, so
   * swapped arguments still compile.
   */
  public FragmentBmiBinding(@NonNull FrameLayout rootLayout, @NonNull TextView adviceText,
      @NonNull TextView btnCalculate, @NonNull TextView captionText, @NonNull EditText heightInput, @NonNull EditText weightInput,
      @NonNull TextView labelText, @NonNull TextView resultText) {
    this.rootLayout = rootLayout;
    this.adviceText = adviceText;
    this.btnCalculate = btnCalculate;
    this.captionText = captionText;
    this.heightInput = heightInput;
    this.weightInput = weightInput;
    this.labelText = labelText;
    this.resultText = resultText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentBmiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; the addView call below does that. With attachToParent
    // true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_bmi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmiBinding bind(@NonNull View rootView) {
    // Each id is remembered as it is looked up so a missing view can be named in the error.
    int id;
    // Any break leaves this block and falls through to the error code below. The return inside is
    // the only successful exit.
    missingId: {
      id = R.id.adviceText;
      // findChildViewById returns null when no view with the id is found. The result is cast to
      // the declared local type, so a view of another class throws ClassCastException rather than
      // breaking out.
      TextView adviceText = ViewBindings.findChildViewById(rootView, id);
      if (adviceText == null) {
        break missingId;
      }

      id = R.id.btnCalculate;
      TextView btnCalculate = ViewBindings.findChildViewById(rootView, id);
      if (btnCalculate == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.heightInput;
      EditText heightInput = ViewBindings.findChildViewById(rootView, id);
      if (heightInput == null) {
        break missingId;
      }

      id = R.id.weightInput;
      EditText weightInput = ViewBindings.findChildViewById(rootView, id);
      if (weightInput == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.resultText;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new FragmentBmiBinding((FrameLayout) rootView, adviceText, btnCalculate, captionText, heightInput,
          weightInput, labelText, resultText);
    }
    // getResourceName gives the package:type/entry form. For example, a missing weightInput yields
    // com.dradedor.ydjkb:id/weightInput in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
