/*
 * Binds fragment_blank3, whose FrameLayout root exposes no children, so bind only rejects null and
 * casts the root.
 */
package com.dradedor.ydjkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dradedor.ydjkb.R;

/**
 * Represents the state of an inflated {@code fragment_blank3.xml} layout.
 * Access to its properties is type-safe.
 */
public final class FragmentBlank3Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentBlank3Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlank3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlank3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent only when attachToParent is true; a null parent in
    // that case makes addView throw.
    View root = inflater.inflate(R.layout.fragment_blank3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlank3Binding bind(@NonNull View rootView) {
    // Null is refused here because the cast on the next line would let it through as a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than FrameLayout fails this cast with ClassCastException.
    return new FragmentBlank3Binding((FrameLayout) rootView);
  }
}
