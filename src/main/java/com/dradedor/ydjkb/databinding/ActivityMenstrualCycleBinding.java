/*
 * Gives typed access to the views of the activity_menstrual_cycle layout, so callers don't have to
 * look up each view themselves. Either inflate overload builds the view tree and passes its root
 * to bind. bind looks up each required id in a fixed order. It returns a fully populated instance,
 * or throws an exception naming the first id it could not find. Every field is final and set once
 * in the constructor, and getRoot returns the ConstraintLayout at the top of the tree.
 */
package com.dradedor.ydjkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityMenstrualCycleBinding implements ViewBinding {
  /**
   * Top of the layout. bind casts the root to ConstraintLayout only after every lookup has
   * succeeded, so a root of another type raises ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under the id dayWeekTitle, not an id matching the field name. Most fields here
   * follow that pattern, so read bind to find a field's id before editing ids in the layout.
   */
  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView titleText;

  /**
   * btnNo and btnYes are plain TextViews found under the ids dayWeekTitle2 and timeHealthText.
   */
  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  /**
   * Found under the id divider. If the view carrying that id is not a RecyclerView, the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final ImageView ivBack;

  /**
   * The four iv*Right fields come from the ids exit, text1, text2 and timeText, in that order.
   */
  @NonNull
  public final ImageView ivBleedingRight;

  @NonNull
  public final ImageView ivColorRight;

  @NonNull
  public final ImageView ivPainRight;

  @NonNull
  public final ImageView ivSymptomsRight;

  /**
   * legendLayout, llBleeding and llColor come from the ids BMR, SDE and VO2MAX. cardLayout4 comes
   * from backButton.
   */
  @NonNull
  public final LinearLayout legendLayout;

  @NonNull
  public final LinearLayout llBleeding;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final LinearLayout cardLayout4;

  @NonNull
  public final LinearLayout llPain;

  @NonNull
  public final LinearLayout llSymptoms;

  @NonNull
  public final LinearLayout toggleContainer;

  @NonNull
  public final TextView tvBleedingRight;

  @NonNull
  public final TextView tvColorRight;

  /**
   * Typed as LinearLayout and looked up under the id lin, so only LinearLayout methods are
   * available on it.
   */
  @NonNull
  public final LinearLayout tvCurrentMonth;

  @NonNull
  public final TextView tvPainRight;

  @NonNull
  public final TextView tvStatistics;

  @NonNull
  public final TextView tvSymptomsRight;

  @NonNull
  public final TextView labelText3;

  /**
   * Stores all 25 references exactly as given, without checking them. Only bind guarantees that
   * each one is non-null and of the declared type.
   */
  public ActivityMenstrualCycleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateText,
      @NonNull TextView titleText, @NonNull TextView btnNo, @NonNull TextView btnYes,
      @NonNull RecyclerView recordList, @NonNull ImageView ivBack, @NonNull ImageView ivBleedingRight, @NonNull ImageView ivColorRight,
      @NonNull ImageView ivPainRight, @NonNull ImageView ivSymptomsRight, @NonNull LinearLayout legendLayout, @NonNull LinearLayout llBleeding,
      @NonNull LinearLayout llColor, @NonNull LinearLayout cardLayout4, @NonNull LinearLayout llPain,
      @NonNull LinearLayout llSymptoms, @NonNull LinearLayout toggleContainer, @NonNull TextView tvBleedingRight,
      @NonNull TextView tvColorRight, @NonNull LinearLayout tvCurrentMonth, @NonNull TextView tvPainRight,
      @NonNull TextView tvStatistics, @NonNull TextView tvSymptomsRight, @NonNull TextView labelText3) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.titleText = titleText;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.recordList = recordList;
    this.ivBack = ivBack;
    this.ivBleedingRight = ivBleedingRight;
    this.ivColorRight = ivColorRight;
    this.ivPainRight = ivPainRight;
    this.ivSymptomsRight = ivSymptomsRight;
    this.legendLayout = legendLayout;
    this.llBleeding = llBleeding;
    this.llColor = llColor;
    this.cardLayout4 = cardLayout4;
    this.llPain = llPain;
    this.llSymptoms = llSymptoms;
    this.toggleContainer = toggleContainer;
    this.tvBleedingRight = tvBleedingRight;
    this.tvColorRight = tvColorRight;
    this.tvCurrentMonth = tvCurrentMonth;
    this.tvPainRight = tvPainRight;
    this.tvStatistics = tvStatistics;
    this.tvSymptomsRight = tvSymptomsRight;
    this.labelText3 = labelText3;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenstrualCycleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenstrualCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A non-null parent only supplies layout params, and addView
    // below does the attaching. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_menstrual_cycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing id throws even though the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMenstrualCycleBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // A null result breaks out of this labelled block at once and skips the remaining checks. id
    // still holds the missing id, which the code after the block turns into a name. For example,
    // if dayWeekTitle exists but healthDataText does not, bind stops at the fourth check and the
    // message names healthDataText.
    missingId: {
      // body_calendar, body_card, layout1 and linearLayout are only checked for presence and are
      // kept in no field. bind still fails if any of them is missing.
      id = R.id.body_calendar;
      if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.body_card;
      if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.dayWeekTitle;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.healthDataText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.dayWeekTitle2;
      TextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.timeHealthText;
      TextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.divider;
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.layout1;
      if ((RelativeLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.exit;
      ImageView ivBleedingRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBleedingRight == null) {
        break missingId;
      }

      id = R.id.text1;
      ImageView ivColorRight = ViewBindings.findChildViewById(rootView, id);
      if (ivColorRight == null) {
        break missingId;
      }

      id = R.id.text2;
      ImageView ivPainRight = ViewBindings.findChildViewById(rootView, id);
      if (ivPainRight == null) {
        break missingId;
      }

      id = R.id.timeText;
      ImageView ivSymptomsRight = ViewBindings.findChildViewById(rootView, id);
      if (ivSymptomsRight == null) {
        break missingId;
      }

      id = R.id.BMR;
      LinearLayout legendLayout = ViewBindings.findChildViewById(rootView, id);
      if (legendLayout == null) {
        break missingId;
      }

      id = R.id.SDE;
      LinearLayout llBleeding = ViewBindings.findChildViewById(rootView, id);
      if (llBleeding == null) {
        break missingId;
      }

      id = R.id.VO2MAX;
      LinearLayout llColor = ViewBindings.findChildViewById(rootView, id);
      if (llColor == null) {
        break missingId;
      }

      id = R.id.backButton;
      LinearLayout cardLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout4 == null) {
        break missingId;
      }

      id = R.id.bloodSugar;
      LinearLayout llPain = ViewBindings.findChildViewById(rootView, id);
      if (llPain == null) {
        break missingId;
      }

      id = R.id.dietuse;
      LinearLayout llSymptoms = ViewBindings.findChildViewById(rootView, id);
      if (llSymptoms == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.historyAddedElement;
      LinearLayout toggleContainer = ViewBindings.findChildViewById(rootView, id);
      if (toggleContainer == null) {
        break missingId;
      }

      id = R.id.profileText;
      TextView tvBleedingRight = ViewBindings.findChildViewById(rootView, id);
      if (tvBleedingRight == null) {
        break missingId;
      }

      id = R.id.profileText2;
      TextView tvColorRight = ViewBindings.findChildViewById(rootView, id);
      if (tvColorRight == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout tvCurrentMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMonth == null) {
        break missingId;
      }

      id = R.id.weatherText;
      TextView tvPainRight = ViewBindings.findChildViewById(rootView, id);
      if (tvPainRight == null) {
        break missingId;
      }

      id = R.id.weatherText2;
      TextView tvStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvStatistics == null) {
        break missingId;
      }

      id = R.id.weatherText3;
      TextView tvSymptomsRight = ViewBindings.findChildViewById(rootView, id);
      if (tvSymptomsRight == null) {
        break missingId;
      }

      id = R.id.weatherText4;
      TextView labelText3 = ViewBindings.findChildViewById(rootView, id);
      if (labelText3 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so the new instance never holds a
      // null reference.
      return new ActivityMenstrualCycleBinding((ConstraintLayout) rootView, dateText, titleText,
          btnNo, btnYes, recordList, ivBack, ivBleedingRight, ivColorRight, ivPainRight, ivSymptomsRight,
          legendLayout, llBleeding, llColor, cardLayout4, llPain, llSymptoms, toggleContainer,
          tvBleedingRight, tvColorRight, tvCurrentMonth, tvPainRight, tvStatistics, tvSymptomsRight,
          labelText3);
    }
    // getResourceName returns the full package:type/entry name, which is more useful in the
    // message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that catch this failure have to catch NullPointerException, not a checked exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
