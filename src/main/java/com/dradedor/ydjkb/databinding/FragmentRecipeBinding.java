/*
 * Inflates fragment_recipe and binds its FrameLayout root to final fields for four step views, an
 * image, four TextViews and four RelativeLayout tabs. bind looks up fifteen ids in a fixed order,
 * throwing with the first missing id's resource name. A ScrollView id is among them but is checked
 * without being stored. On success, the root and thirteen children go positionally to the
 * constructor, whose parameter order differs from the field order.
 */
package com.dradedor.ydjkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradedor.ydjkb.R;

public final class FragmentRecipeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Field names differ from the resource ids they hold. The step views come from recipeCircle
   * through recipeCircle3, recipeImage from recipeImage1, and the tabs from recipeLayout1 through
   * recipeLayout4.
   */
  @NonNull
  public final View stepOneView;

  @NonNull
  public final View stepTwoView;

  @NonNull
  public final View stepThreeView;

  @NonNull
  public final View stepFourView;

  @NonNull
  public final ImageView recipeImage;

  @NonNull
  public final RelativeLayout dailyFoodTab;

  @NonNull
  public final RelativeLayout meatSeafoodTab;

  @NonNull
  public final RelativeLayout lowCalorieTab;

  @NonNull
  public final RelativeLayout happyFruitTab;

  @NonNull
  public final TextView recipeText1;

  @NonNull
  public final TextView recipeText2;

  @NonNull
  public final TextView recipeText3;

  @NonNull
  public final TextView recipeText4;

  /**
   * Text parameters come before the tab parameters here, while the fields declare the tabs first.
   * The call in bind follows this parameter order.
   */
  public FragmentRecipeBinding(@NonNull FrameLayout rootLayout, @NonNull View stepOneView,
      @NonNull View stepTwoView, @NonNull View stepThreeView, @NonNull View stepFourView,
      @NonNull ImageView recipeImage,
      @NonNull TextView recipeText1, @NonNull TextView recipeText2, @NonNull TextView recipeText3,
      @NonNull TextView recipeText4, @NonNull RelativeLayout dailyFoodTab,
      @NonNull RelativeLayout meatSeafoodTab, @NonNull RelativeLayout lowCalorieTab,
      @NonNull RelativeLayout happyFruitTab) {
    this.rootLayout = rootLayout;
    this.stepOneView = stepOneView;
    this.stepTwoView = stepTwoView;
    this.stepThreeView = stepThreeView;
    this.stepFourView = stepFourView;
    this.recipeImage = recipeImage;
    this.recipeText1 = recipeText1;
    this.recipeText2 = recipeText2;
    this.recipeText3 = recipeText3;
    this.recipeText4 = recipeText4;
    this.dailyFoodTab = dailyFoodTab;
    this.meatSeafoodTab = meatSeafoodTab;
    this.lowCalorieTab = lowCalorieTab;
    this.happyFruitTab = happyFruitTab;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach; addView below does it, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecipeBinding bind(@NonNull View rootView) {
    // Each id is remembered as it is looked up so a missing view can be named in the error.
    int id;
    // Any break jumps past the return to the throw, with id naming the lookup that failed.
    missingId: {
      // Errors report resource ids, not field names. If stepTwoView's view is missing, the first
      // lookup succeeds and the message names recipeCircle1.
      id = R.id.recipeCircle;
      View stepOneView = ViewBindings.findChildViewById(rootView, id);
      if (stepOneView == null) {
        break missingId;
      }

      id = R.id.recipeCircle1;
      View stepTwoView = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoView == null) {
        break missingId;
      }

      id = R.id.recipeCircle2;
      View stepThreeView = ViewBindings.findChildViewById(rootView, id);
      if (stepThreeView == null) {
        break missingId;
      }

      id = R.id.recipeCircle3;
      View stepFourView = ViewBindings.findChildViewById(rootView, id);
      if (stepFourView == null) {
        break missingId;
      }

      id = R.id.recipeImage1;
      // findChildViewById infers ImageView from the local variable, so a non-ImageView with this
      // id throws ClassCastException instead of the missing-view error.
      ImageView recipeImage = ViewBindings.findChildViewById(rootView, id);
      if (recipeImage == null) {
        break missingId;
      }

      // Required but not kept: the ScrollView is only checked for presence. A layout without it
      // makes bind throw, even though no field would use it.
      id = R.id.recipeScrollLayout;
      ScrollView recipeScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (recipeScrollLayout == null) {
        break missingId;
      }

      id = R.id.recipeText1;
      TextView recipeText1 = ViewBindings.findChildViewById(rootView, id);
      if (recipeText1 == null) {
        break missingId;
      }

      id = R.id.recipeText2;
      TextView recipeText2 = ViewBindings.findChildViewById(rootView, id);
      if (recipeText2 == null) {
        break missingId;
      }

      id = R.id.recipeText3;
      TextView recipeText3 = ViewBindings.findChildViewById(rootView, id);
      if (recipeText3 == null) {
        break missingId;
      }

      id = R.id.recipeText4;
      TextView recipeText4 = ViewBindings.findChildViewById(rootView, id);
      if (recipeText4 == null) {
        break missingId;
      }

      id = R.id.recipeLayout1;
      RelativeLayout dailyFoodTab = ViewBindings.findChildViewById(rootView, id);
      if (dailyFoodTab == null) {
        break missingId;
      }

      id = R.id.recipeLayout2;
      RelativeLayout meatSeafoodTab = ViewBindings.findChildViewById(rootView, id);
      if (meatSeafoodTab == null) {
        break missingId;
      }

      id = R.id.recipeLayout3;
      RelativeLayout lowCalorieTab = ViewBindings.findChildViewById(rootView, id);
      if (lowCalorieTab == null) {
        break missingId;
      }

      id = R.id.recipeLayout4;
      RelativeLayout happyFruitTab = ViewBindings.findChildViewById(rootView, id);
      if (happyFruitTab == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups pass. The root is then cast to FrameLayout, which
      // throws ClassCastException for any other root type.
      return new FragmentRecipeBinding((FrameLayout) rootView, stepOneView, stepTwoView,
          stepThreeView, stepFourView, recipeImage, recipeText1, recipeText2, recipeText3,
          recipeText4, dailyFoodTab, meatSeafoodTab, lowCalorieTab, happyFruitTab);
    }
    // getResourceName turns the failing id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
