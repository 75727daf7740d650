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
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBleedingRight;

  @NonNull
  public final ImageView ivColorRight;

  @NonNull
  public final ImageView ivPainRight;

  @NonNull
  public final ImageView ivSymptomsRight;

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

  public ActivityMenstrualCycleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView TitleText,
      @NonNull TextView healthDataText, @NonNull TextView stateText, @NonNull TextView timeHealthText,
      @NonNull RecyclerView divider, @NonNull ImageView env, @NonNull ImageView exit, @NonNull ImageView text1,
      @NonNull ImageView text2, @NonNull ImageView timeText, @NonNull LinearLayout BMR, @NonNull LinearLayout SDE,
      @NonNull LinearLayout VO2MAX, @NonNull LinearLayout backButton, @NonNull LinearLayout bloodSugar,
      @NonNull LinearLayout dietuse, @NonNull LinearLayout historyAddedElement, @NonNull TextView profileText,
      @NonNull TextView profileText2, @NonNull LinearLayout ttt, @NonNull TextView weatherText,
      @NonNull TextView weatherText2, @NonNull TextView weatherText3, @NonNull TextView weatherText4) {
    this.rootView = rootView;
    this.dateText = TitleText;
    this.titleText = healthDataText;
    this.btnNo = stateText;
    this.btnYes = timeHealthText;
    this.recordList = divider;
    this.ivBack = env;
    this.ivBleedingRight = exit;
    this.ivColorRight = text1;
    this.ivPainRight = text2;
    this.ivSymptomsRight = timeText;
    this.legendLayout = BMR;
    this.llBleeding = SDE;
    this.llColor = VO2MAX;
    this.cardLayout4 = backButton;
    this.llPain = bloodSugar;
    this.llSymptoms = dietuse;
    this.toggleContainer = historyAddedElement;
    this.tvBleedingRight = profileText;
    this.tvColorRight = profileText2;
    this.tvCurrentMonth = ttt;
    this.tvPainRight = weatherText;
    this.tvStatistics = weatherText2;
    this.tvSymptomsRight = weatherText3;
    this.labelText3 = weatherText4;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenstrualCycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenstrualCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_menstrual_cycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenstrualCycleBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.body_calendar;
      if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.body_card;
      if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.dayWeekTitle;
      TextView TitleText = ViewBindings.findChildViewById(rootView, id);
      if (TitleText == null) {
        break missingId;
      }

      id = R.id.healthDataText;
      TextView healthDataText = ViewBindings.findChildViewById(rootView, id);
      if (healthDataText == null) {
        break missingId;
      }

      id = R.id.dayWeekTitle2;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.timeHealthText;
      TextView timeHealthText = ViewBindings.findChildViewById(rootView, id);
      if (timeHealthText == null) {
        break missingId;
      }

      id = R.id.divider;
      RecyclerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout1;
      if ((RelativeLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView env = ViewBindings.findChildViewById(rootView, id);
      if (env == null) {
        break missingId;
      }

      id = R.id.exit;
      ImageView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.text1;
      ImageView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      ImageView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.timeText;
      ImageView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.BMR;
      LinearLayout BMR = ViewBindings.findChildViewById(rootView, id);
      if (BMR == null) {
        break missingId;
      }

      id = R.id.SDE;
      LinearLayout SDE = ViewBindings.findChildViewById(rootView, id);
      if (SDE == null) {
        break missingId;
      }

      id = R.id.VO2MAX;
      LinearLayout VO2MAX = ViewBindings.findChildViewById(rootView, id);
      if (VO2MAX == null) {
        break missingId;
      }

      id = R.id.backButton;
      LinearLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bloodSugar;
      LinearLayout bloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugar == null) {
        break missingId;
      }

      id = R.id.dietuse;
      LinearLayout dietuse = ViewBindings.findChildViewById(rootView, id);
      if (dietuse == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.historyAddedElement;
      LinearLayout historyAddedElement = ViewBindings.findChildViewById(rootView, id);
      if (historyAddedElement == null) {
        break missingId;
      }

      id = R.id.profileText;
      TextView profileText = ViewBindings.findChildViewById(rootView, id);
      if (profileText == null) {
        break missingId;
      }

      id = R.id.profileText2;
      TextView profileText2 = ViewBindings.findChildViewById(rootView, id);
      if (profileText2 == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout ttt = ViewBindings.findChildViewById(rootView, id);
      if (ttt == null) {
        break missingId;
      }

      id = R.id.weatherText;
      TextView weatherText = ViewBindings.findChildViewById(rootView, id);
      if (weatherText == null) {
        break missingId;
      }

      id = R.id.weatherText2;
      TextView weatherText2 = ViewBindings.findChildViewById(rootView, id);
      if (weatherText2 == null) {
        break missingId;
      }

      id = R.id.weatherText3;
      TextView weatherText3 = ViewBindings.findChildViewById(rootView, id);
      if (weatherText3 == null) {
        break missingId;
      }

      id = R.id.weatherText4;
      TextView weatherText4 = ViewBindings.findChildViewById(rootView, id);
      if (weatherText4 == null) {
        break missingId;
      }

      return new ActivityMenstrualCycleBinding((ConstraintLayout) rootView, TitleText, healthDataText,
          stateText, timeHealthText, divider, env, exit, text1, text2, timeText,
          BMR, SDE, VO2MAX, backButton, bloodSugar, dietuse, historyAddedElement,
          profileText, profileText2, ttt, weatherText, weatherText2, weatherText3,
          weatherText4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
