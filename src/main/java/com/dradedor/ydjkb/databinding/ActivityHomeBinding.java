/*
 * Holds typed references to the home layout's root LinearLayout, its bottom navigation bar and its
 * fragment container. inflate builds the view tree from R.layout.activity_home and hands it to
 * bind, which finds both children by ID. A screen calls inflate, or bind on a view it already has,
 * then sets getRoot as its content.
 */
package com.dradedor.ydjkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradedor.ydjkb.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FragmentContainerView hostFragment;

  public ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull BottomNavigationView bottomNavigation,
      @NonNull FragmentContainerView hostFragment) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.hostFragment = hostFragment;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and then added here. When attachToParent is true, parent
    // must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null the error below names the view
    // that was missing. bottomNavigation is checked first.
    int id = R.id.bottomNavigation;
    BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
    if (bottomNavigation != null) {
      id = R.id.host_fragment;
      FragmentContainerView hostFragment = ViewBindings.findChildViewById(rootView, id);
      if (hostFragment != null) {
        // The cast requires the given view to be the layout's LinearLayout root. Any other view
        // type throws ClassCastException.
        return new ActivityHomeBinding((LinearLayout) rootView, bottomNavigation, hostFragment);
      }
    }
    // This is reached when either child is missing. getResourceName turns the ID into a readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
