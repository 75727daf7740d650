/*
 * Inflates fragment_health and binds its FrameLayout root to final fields: two plain views, twenty
 * TextView items, and two more plain views named design and add. bind walks the ids one by one in
 * a fixed order and stops at the first missing one, throwing with that id's resource name. If all
 * are found, it passes the views positionally to the constructor. Two ImageView ids are required
 * by that walk but are checked, not stored. Both inflate overloads route through bind, so the same
 * checks apply to freshly inflated and pre-existing view trees.
 */
package com.dradedor.ydjkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradedor.ydjkb.R;

/**
 * Binding for fragment_health. bind needs all twenty-six child ids to be present. Only twenty-four
 * of those views are kept as fields, next to the root.
 */
public final class FragmentHealthBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Declared before divider, while the constructor takes divider first. Both are View, so swapping
   * them at a call site still compiles.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final View divider;

  /**
   * The item fields follow the string order of their names: 1, 11 to 19, 2, 20, then 3 to 10. The
   * constructor and the call in bind use that same order.
   */
  @NonNull
  public final TextView itemText1;

  @NonNull
  public final TextView itemText11;

  @NonNull
  public final TextView itemText12;

  @NonNull
  public final TextView itemText13;

  @NonNull
  public final TextView itemText14;

  @NonNull
  public final TextView itemText15;

  @NonNull
  public final TextView itemText16;

  @NonNull
  public final TextView itemText17;

  @NonNull
  public final TextView itemText18;

  @NonNull
  public final TextView itemText19;

  @NonNull
  public final TextView itemText2;

  @NonNull
  public final TextView itemText20;

  @NonNull
  public final TextView itemText3;

  @NonNull
  public final TextView itemText4;

  @NonNull
  public final TextView itemText5;

  @NonNull
  public final TextView itemText6;

  @NonNull
  public final TextView itemText7;

  @NonNull
  public final TextView itemText8;

  @NonNull
  public final TextView itemText9;

  @NonNull
  public final TextView itemText10;

  @NonNull
  public final View design;

  @NonNull
  public final View add;

  /**
   * All twenty TextView parameters are adjacent and of one type, so a positional mix-up compiles
   * and binds the wrong view. The call in bind must match this order exactly.
   */
  public FragmentHealthBinding(@NonNull FrameLayout rootLayout, @NonNull View divider,
      @NonNull View backgroundView,
      @NonNull TextView itemText1, @NonNull TextView itemText11, @NonNull TextView itemText12,
      @NonNull TextView itemText13, @NonNull TextView itemText14, @NonNull TextView itemText15,
      @NonNull TextView itemText16, @NonNull TextView itemText17, @NonNull TextView itemText18,
      @NonNull TextView itemText19, @NonNull TextView itemText2, @NonNull TextView itemText20,
      @NonNull TextView itemText3, @NonNull TextView itemText4, @NonNull TextView itemText5,
      @NonNull TextView itemText6, @NonNull TextView itemText7, @NonNull TextView itemText8,
      @NonNull TextView itemText9, @NonNull TextView itemText10, @NonNull View design,
      @NonNull View add) {
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.backgroundView = backgroundView;
    this.itemText1 = itemText1;
    this.itemText11 = itemText11;
    this.itemText12 = itemText12;
    this.itemText13 = itemText13;
    this.itemText14 = itemText14;
    this.itemText15 = itemText15;
    this.itemText16 = itemText16;
    this.itemText17 = itemText17;
    this.itemText18 = itemText18;
    this.itemText19 = itemText19;
    this.itemText2 = itemText2;
    this.itemText20 = itemText20;
    this.itemText3 = itemText3;
    this.itemText4 = itemText4;
    this.itemText5 = itemText5;
    this.itemText6 = itemText6;
    this.itemText7 = itemText7;
    this.itemText8 = itemText8;
    this.itemText9 = itemText9;
    this.itemText10 = itemText10;
    this.design = design;
    this.add = add;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the root captured at construction. The binding holds no other state besides its
    // final view references.
    return rootLayout;
  }

  @NonNull
  public static FragmentHealthBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. addView below performs the attach and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthBinding bind(@NonNull View rootView) {
    // Each id is remembered as it is looked up so a missing view can be named in the error.
    int id;
    // A break from any lookup jumps past the return to the error code, with id still holding the
    // id that failed.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Checked for presence only: imageView and imageView2 are never passed to the constructor,
      // yet a layout lacking either still makes bind throw.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // Lookups run in the same order as the constructor's parameters, and only the first missing
      // id is reported. For example, if itemText2 and itemText5 are both absent, fourteen lookups
      // succeed, the fifteenth fails on itemText2, and itemText5 is never checked.
      id = R.id.itemText1;
      // Each findChildViewById call infers TextView from the local variable. A view with this id
      // but another class throws ClassCastException rather than being reported as missing.
      TextView itemText1 = ViewBindings.findChildViewById(rootView, id);
      if (itemText1 == null) {
        break missingId;
      }

      id = R.id.itemText11;
      TextView itemText11 = ViewBindings.findChildViewById(rootView, id);
      if (itemText11 == null) {
        break missingId;
      }

      id = R.id.itemText12;
      TextView itemText12 = ViewBindings.findChildViewById(rootView, id);
      if (itemText12 == null) {
        break missingId;
      }

      id = R.id.itemText13;
      TextView itemText13 = ViewBindings.findChildViewById(rootView, id);
      if (itemText13 == null) {
        break missingId;
      }

      id = R.id.itemText14;
      TextView itemText14 = ViewBindings.findChildViewById(rootView, id);
      if (itemText14 == null) {
        break missingId;
      }

      id = R.id.itemText15;
      TextView itemText15 = ViewBindings.findChildViewById(rootView, id);
      if (itemText15 == null) {
        break missingId;
      }

      id = R.id.itemText16;
      TextView itemText16 = ViewBindings.findChildViewById(rootView, id);
      if (itemText16 == null) {
        break missingId;
      }

      id = R.id.itemText17;
      TextView itemText17 = ViewBindings.findChildViewById(rootView, id);
      if (itemText17 == null) {
        break missingId;
      }

      id = R.id.itemText18;
      TextView itemText18 = ViewBindings.findChildViewById(rootView, id);
      if (itemText18 == null) {
        break missingId;
      }

      id = R.id.itemText19;
      TextView itemText19 = ViewBindings.findChildViewById(rootView, id);
      if (itemText19 == null) {
        break missingId;
      }

      id = R.id.itemText2;
      TextView itemText2 = ViewBindings.findChildViewById(rootView, id);
      if (itemText2 == null) {
        break missingId;
      }

      id = R.id.itemText20;
      TextView itemText20 = ViewBindings.findChildViewById(rootView, id);
      if (itemText20 == null) {
        break missingId;
      }

      id = R.id.itemText3;
      TextView itemText3 = ViewBindings.findChildViewById(rootView, id);
      if (itemText3 == null) {
        break missingId;
      }

      id = R.id.itemText4;
      TextView itemText4 = ViewBindings.findChildViewById(rootView, id);
      if (itemText4 == null) {
        break missingId;
      }

      id = R.id.itemText5;
      TextView itemText5 = ViewBindings.findChildViewById(rootView, id);
      if (itemText5 == null) {
        break missingId;
      }

      id = R.id.itemText6;
      TextView itemText6 = ViewBindings.findChildViewById(rootView, id);
      if (itemText6 == null) {
        break missingId;
      }

      id = R.id.itemText7;
      TextView itemText7 = ViewBindings.findChildViewById(rootView, id);
      if (itemText7 == null) {
        break missingId;
      }

      id = R.id.itemText8;
      TextView itemText8 = ViewBindings.findChildViewById(rootView, id);
      if (itemText8 == null) {
        break missingId;
      }

      id = R.id.itemText9;
      TextView itemText9 = ViewBindings.findChildViewById(rootView, id);
      if (itemText9 == null) {
        break missingId;
      }

      id = R.id.itemText10;
      TextView itemText10 = ViewBindings.findChildViewById(rootView, id);
      if (itemText10 == null) {
        break missingId;
      }

      // design and add are found as plain View, so any view class with these ids satisfies the
      // lookup.
      id = R.id.design;
      View design = ViewBindings.findChildViewById(rootView, id);
      if (design == null) {
        break missingId;
      }

      id = R.id.add;
      View add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all twenty-six lookups pass. A root of another
      // type then throws ClassCastException instead of the missing-view error.
      return new FragmentHealthBinding((FrameLayout) rootView, divider, backgroundView, itemText1,
          itemText11, itemText12, itemText13, itemText14, itemText15, itemText16, itemText17,
          itemText18, itemText19, itemText2, itemText20, itemText3, itemText4, itemText5, itemText6,
          itemText7, itemText8, itemText9, itemText10, design, add);
    }
    // The message carries the full resource name, in package:id/entry form, of the id left by the
    // last attempted lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
