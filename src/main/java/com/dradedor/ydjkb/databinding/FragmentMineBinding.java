/*
 * Inflates fragment_mine and binds four LinearLayout rows and two TextViews under a FrameLayout
 * root. inflate creates the tree and calls bind. bind looks up each id in turn, throws naming the
 * first one not found, and otherwise passes the six children positionally to the constructor. The
 * fields are final, so the binding reflects the views found at bind time.
 */
package com.dradedor.ydjkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradedor.ydjkb.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final LinearLayout firstItemLayout;

  @NonNull
  public final LinearLayout fourthItemLayout;

  @NonNull
  public final LinearLayout secondItemLayout;

  @NonNull
  public final LinearLayout thirdItemLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView usernameText;

  /**
   * Parameters follow first, fourth, second, third rather than numeric order, matching the lookups
   * in bind. The four LinearLayout parameters share a type, so a misordered call still compiles.
   */
  public FragmentMineBinding(@NonNull FrameLayout rootLayout,
      @NonNull LinearLayout firstItemLayout, @NonNull LinearLayout fourthItemLayout,
      @NonNull LinearLayout secondItemLayout, @NonNull LinearLayout thirdItemLayout,
      @NonNull TextView titleText, @NonNull TextView usernameText) {
    this.rootLayout = rootLayout;
    this.firstItemLayout = firstItemLayout;
    this.fourthItemLayout = fourthItemLayout;
    this.secondItemLayout = secondItemLayout;
    this.thirdItemLayout = thirdItemLayout;
    this.titleText = titleText;
    this.usernameText = usernameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater. A true flag with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each id is remembered as it is looked up so a missing view can be named in the error.
    int id;
    // A break from any lookup exits this block with id set to the failing id and reaches the throw
    // below.
    missingId: {
      id = R.id.firstItemLayout;
      LinearLayout firstItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstItemLayout == null) {
        break missingId;
      }

      // Looked up before secondItemLayout, so if both fourthItemLayout and secondItemLayout are
      // missing, the error names fourthItemLayout.
      id = R.id.fourthItemLayout;
      LinearLayout fourthItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthItemLayout == null) {
        break missingId;
      }

      id = R.id.secondItemLayout;
      LinearLayout secondItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondItemLayout == null) {
        break missingId;
      }

      id = R.id.thirdItemLayout;
      LinearLayout thirdItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdItemLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.usernameText;
      TextView usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      // Reached only when all six lookups return non-null. The root is then cast, which throws
      // ClassCastException if it is not a FrameLayout.
      return new FragmentMineBinding((FrameLayout) rootView, firstItemLayout, fourthItemLayout,
          secondItemLayout, thirdItemLayout, titleText, usernameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
