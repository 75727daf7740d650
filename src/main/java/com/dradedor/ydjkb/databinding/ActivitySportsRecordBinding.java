/*
 * Binds the activity_sports_record layout, whose root is a LinearLayout. inflate builds the tree
 * and passes it to bind, which requires four child ids and fails on the first one that is absent.
 * The resulting object holds two ImageViews, a LinearLayout and a ScrollView.
 */
package com.dradedor.ydjkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradedor.ydjkb.R;

public final class ActivitySportsRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up under the id imageView. ActivityTimerBinding.ivBack uses the same id, and each
   * binding searches only its own tree.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView downlod;

  /**
   * A LinearLayout inside the layout, separate from the root LinearLayout held in rootView.
   */
  @NonNull
  public final LinearLayout timeRecordContainer;

  /**
   * If the view with id timeRecordScrollView is not a ScrollView, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ScrollView timeRecordScrollView;

  public ActivitySportsRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView downlod, @NonNull LinearLayout timeRecordContainer,
      @NonNull ScrollView timeRecordScrollView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.downlod = downlod;
    this.timeRecordContainer = timeRecordContainer;
    this.timeRecordScrollView = timeRecordScrollView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportsRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. addView does the attaching when attachToParent is true, and that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_sports_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportsRecordBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // Checks run in the order imageView, downlod, timeRecordContainer, timeRecordScrollView. If
    // both of the last two are missing, the message names only timeRecordContainer.
    missingId: {
      id = R.id.imageView;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.downlod;
      ImageView downlod = ViewBindings.findChildViewById(rootView, id);
      if (downlod == null) {
        break missingId;
      }

      id = R.id.timeRecordContainer;
      LinearLayout timeRecordContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeRecordContainer == null) {
        break missingId;
      }

      id = R.id.timeRecordScrollView;
      ScrollView timeRecordScrollView = ViewBindings.findChildViewById(rootView, id);
      if (timeRecordScrollView == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after all four lookups, so a wrong root type surfaces only
      // once every id has been found.
      return new ActivitySportsRecordBinding((LinearLayout) rootView, backButton, downlod, timeRecordContainer,
          timeRecordScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
