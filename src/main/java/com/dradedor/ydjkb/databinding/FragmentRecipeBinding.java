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

/**
 * Binding for fragment_recipe. bind needs all fourteen child ids to be present, and thirteen of
 * them become fields next to the root.
 */
public final class FragmentRecipeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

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
  public final RelativeLayout tvDailyFood;

  @NonNull
  public final RelativeLayout tvMeatSeafood;

  @NonNull
  public final RelativeLayout tvLowCalorie;

  @NonNull
  public final RelativeLayout tvHappyFruit;

  @NonNull
  public final TextView recipeText1;

  @NonNull
  public final TextView recipeText2;

  @NonNull
  public final TextView recipeText3;

  @NonNull
  public final TextView recipeText4;

  /**
   * Arguments go circles, image, texts, then layouts, which is not field order. The circles, texts
   * and layouts each share a type within their group, so a swap inside a group still compiles.
   */
  public FragmentRecipeBinding(@NonNull FrameLayout rootLayout, @NonNull View recipeCircle,
      @NonNull View recipeCircle1, @NonNull View recipeCircle2, @NonNull View recipeCircle3,
      @NonNull ImageView recipeImage1,
      @NonNull TextView recipeText1, @NonNull TextView recipeText2, @NonNull TextView recipeText3,
      @NonNull TextView recipeText4, @NonNull RelativeLayout recipeLayout1,
      @NonNull RelativeLayout recipeLayout2, @NonNull RelativeLayout recipeLayout3,
      @NonNull RelativeLayout recipeLayout4) {
    this.rootLayout = rootLayout;
    this.stepOneView = recipeCircle;
    this.stepTwoView = recipeCircle1;
    this.stepThreeView = recipeCircle2;
    this.stepFourView = recipeCircle3;
    this.recipeImage = recipeImage1;
    this.recipeText1 = recipeText1;
    this.recipeText2 = recipeText2;
    this.recipeText3 = recipeText3;
    this.recipeText4 = recipeText4;
    this.tvDailyFood = recipeLayout1;
    this.tvMeatSeafood = recipeLayout2;
    this.tvLowCalorie = recipeLayout3;
    this.tvHappyFruit = recipeLayout4;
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
    // The parent only supplies layout params; addView is called separately, so attachToParent true
    // requires a non-null parent.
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
    // Lookups stop at the first missing view, so only the earliest absent id in this order is
    // named.
    missingId: {
      id = R.id.recipeCircle;
      View recipeCircle = ViewBindings.findChildViewById(rootView, id);
      if (recipeCircle == null) {
        break missingId;
      }

      id = R.id.recipeCircle1;
      View recipeCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (recipeCircle1 == null) {
        break missingId;
      }

      id = R.id.recipeCircle2;
      View recipeCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (recipeCircle2 == null) {
        break missingId;
      }

      id = R.id.recipeCircle3;
      View recipeCircle3 = ViewBindings.findChildViewById(rootView, id);
      if (recipeCircle3 == null) {
        break missingId;
      }

      id = R.id.recipeImage1;
      ImageView recipeImage1 = ViewBindings.findChildViewById(rootView, id);
      if (recipeImage1 == null) {
        break missingId;
      }

      // recipeScrollLayout must be present for bind to succeed, yet no field receives it.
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

      // The layouts are checked last, so a missing text view is reported before a missing layout.
      id = R.id.recipeLayout1;
      RelativeLayout recipeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (recipeLayout1 == null) {
        break missingId;
      }

      id = R.id.recipeLayout2;
      RelativeLayout recipeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (recipeLayout2 == null) {
        break missingId;
      }

      id = R.id.recipeLayout3;
      RelativeLayout recipeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (recipeLayout3 == null) {
        break missingId;
      }

      id = R.id.recipeLayout4;
      RelativeLayout recipeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (recipeLayout4 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentRecipeBinding((FrameLayout) rootView, recipeCircle, recipeCircle1,
          recipeCircle2, recipeCircle3, recipeImage1, recipeText1, recipeText2, recipeText3,
          recipeText4, recipeLayout1, recipeLayout2, recipeLayout3, recipeLayout4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
