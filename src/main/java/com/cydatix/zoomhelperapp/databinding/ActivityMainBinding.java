/*
 * Binds layout activity_main, a ConstraintLayout root holding a BottomNavigationView and a
 * FragmentContainerView, into one object. bind finds the two children by id, reuses the root as
 * contentRoot, and throws with the name of the first id it cannot find.
 */
package com.cydatix.zoomhelperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.res.IdRes;
import app.res.LayoutRes;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final FragmentContainerView hostFragment;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNav, @NonNull ConstraintLayout contentRoot,
      @NonNull FragmentContainerView hostFragment) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.contentRoot = contentRoot;
    this.hostFragment = hostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource ids are bottom_nav and host_fragment while the fields use camelCase, so
      // renaming the layout ids means changing these lookups, not the field names.
      id = IdRes.bottom_nav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      // Cast instead of searched because findChildViewById only looks below the root. contentRoot
      // and rootView end up as the same object, and a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = IdRes.host_fragment;
      FragmentContainerView hostFragment = ViewBindings.findChildViewById(rootView, id);
      if (hostFragment == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNav, contentRoot,
          hostFragment);
    }
    // Reached only through break, with id holding bottom_nav if that search failed and
    // host_fragment otherwise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
