/*
 * Gives the cycle statistics screen typed fields for its views in place of repeated id lookups.
 * inflate builds the layout and hands its root to bind, which resolves each child by id in the
 * order the fields are declared and returns a binding only when all ten are present. The first one
 * not found ends binding with a NullPointerException carrying its resource name, so the layout and
 * these fields must change together.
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
 * Binding for activity_cycle_statistics: the back icon, the statistics content with its texts and
 * the empty layout shown when no period is recorded.
 */
public final class ActivityCycleStatisticsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * bind requires both containers, so the layout must hold the content and the empty layout at the
   * same time.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvBleeding;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvDaysSince;

  @NonNull
  public final TextView tvPain;

  @NonNull
  public final TextView tvPeriodRange;

  @NonNull
  public final TextView tvSymptoms;

  @NonNull
  public final TextView tvYear;

  /**
   * The arguments follow the field order, each already resolved by bind; the root is kept as the
   * LinearLayout that getRoot returns.
   */
  public ActivityCycleStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout emptyLayout,
      @NonNull ImageView ivBack,
      @NonNull TextView tvBleeding,
      @NonNull TextView tvColor,
      @NonNull TextView tvDaysSince,
      @NonNull TextView tvPain,
      @NonNull TextView tvPeriodRange,
      @NonNull TextView tvSymptoms,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.ivBack = ivBack;
    this.tvBleeding = tvBleeding;
    this.tvColor = tvColor;
    this.tvDaysSince = tvDaysSince;
    this.tvPain = tvPain;
    this.tvPeriodRange = tvPeriodRange;
    this.tvSymptoms = tvSymptoms;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCycleStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root is built without a container's layout params
    // and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCycleStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent, when given, only supplies layout params, and
    // the add below does the attaching.
    View root = inflater.inflate(R.layout.activity_cycle_statistics, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCycleStatisticsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and names the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvBleeding;
      TextView tvBleeding = ViewBindings.findChildViewById(rootView, id);
      if (tvBleeding == null) {
        break missingId;
      }

      id = R.id.tvColor;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tvDaysSince;
      TextView tvDaysSince = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysSince == null) {
        break missingId;
      }

      id = R.id.tvPain;
      TextView tvPain = ViewBindings.findChildViewById(rootView, id);
      if (tvPain == null) {
        break missingId;
      }

      id = R.id.tvPeriodRange;
      TextView tvPeriodRange = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodRange == null) {
        break missingId;
      }

      id = R.id.tvSymptoms;
      TextView tvSymptoms = ViewBindings.findChildViewById(rootView, id);
      if (tvSymptoms == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ActivityCycleStatisticsBinding((LinearLayout) rootView, contentLayout, emptyLayout, ivBack, tvBleeding, tvColor, tvDaysSince, tvPain, tvPeriodRange, tvSymptoms, tvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the package:type/name form from getResourceName, for example the
    // tvYear entry if only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
