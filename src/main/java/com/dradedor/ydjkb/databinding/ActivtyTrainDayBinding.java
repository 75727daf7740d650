/*
 * Binds activty_train_day, a ConstraintLayout root exposing two buttons, two text views, a
 * RecyclerView, a back image, a RelativeLayout, a LinearLayout and three more text views. bind
 * requires thirteen children but stores eleven: the LinearLayouts with IDs firstLayout and
 * linearLayout must be present, yet they are checked and then dropped. Several fields are filled
 * from IDs with other names, so the mapping in bind, not the field names, shows which XML view
 * each field holds.
 */
package com.dradedor.ydjkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradedor.ydjkb.R;

/**
 * Represents the state of an inflated {@code activty_train_day.xml} layout.
 * Access to its properties is type-safe.
 */
public final class ActivtyTrainDayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnCheckIn;

  @NonNull
  public final Button btnCancelCheckIn;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView tvCurrentMonth;

  @NonNull
  public final TextView summaryText;

  /**
   * Parameter order is btnCheckIn, btnCancelCheckIn, text1, text2, recyclerView, ivBack, layout1,
   * lin, title1, tvCurrentMonth, summaryText; bind passes its locals in exactly this order.
   */
  public ActivtyTrainDayBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCheckIn,
      @NonNull Button btnCancelCheckIn, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull RecyclerView recyclerView,
      @NonNull ImageView ivBack, @NonNull RelativeLayout layout1, @NonNull LinearLayout lin,
      @NonNull TextView title1, @NonNull TextView tvCurrentMonth, @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.btnCheckIn = btnCheckIn;
    this.btnCancelCheckIn = btnCancelCheckIn;
    this.text1 = text1;
    this.text2 = text2;
    this.recyclerView = recyclerView;
    this.ivBack = ivBack;
    this.layout1 = layout1;
    this.lin = lin;
    this.title1 = title1;
    this.tvCurrentMonth = tvCurrentMonth;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivtyTrainDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivtyTrainDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activty_train_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivtyTrainDayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookup order decides which view is reported when several are missing, and firstLayout is
      // checked first even though it is never stored.
      id = R.id.firstLayout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      // buttonView1 and buttonView2 become btnCheckIn and btnCancelCheckIn.
      id = R.id.buttonView1;
      Button buttonView1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonView1 == null) {
        break missingId;
      }

      id = R.id.buttonView2;
      Button buttonView2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonView2 == null) {
        break missingId;
      }

      // dayWeekTitle and dayWeekTitle2 become text1 and text2.
      id = R.id.dayWeekTitle;
      TextView dayWeekTitle = ViewBindings.findChildViewById(rootView, id);
      if (dayWeekTitle == null) {
        break missingId;
      }

      id = R.id.dayWeekTitle2;
      TextView dayWeekTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (dayWeekTitle2 == null) {
        break missingId;
      }

      // The view with ID divider must be a RecyclerView and becomes the recyclerView field. A view
      // of another type here throws ClassCastException on assignment instead of reaching the
      // missing-ID throw.
      id = R.id.divider;
      RecyclerView dayWeekView = ViewBindings.findChildViewById(rootView, id);
      if (dayWeekView == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      // The view with ID imageView becomes ivBack.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // linearLayout must be present, but it goes no further than this null check.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.tvCurrentMonth;
      TextView tvCurrentMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMonth == null) {
        break missingId;
      }

      id = R.id.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // The trace runs buttonView1 to btnCheckIn, buttonView2 to btnCancelCheckIn, dayWeekTitle to
      // text1, dayWeekTitle2 to text2, dayWeekView to recyclerView and imageView to ivBack;
      // imageView is passed before layout1 to match the constructor.
      return new ActivtyTrainDayBinding((ConstraintLayout) rootView, buttonView1, buttonView2,
          dayWeekTitle, dayWeekTitle2, dayWeekView, imageView, layout1, lin, title1, tvCurrentMonth, summaryText);
    }
    // The message names the first failing ID only, in the full package:type/entry resource form.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
