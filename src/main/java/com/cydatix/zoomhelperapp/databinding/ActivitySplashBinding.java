/*
 * Returns the splash screen's FrameLayout root from getRoot, reading it from the assignable public
 * rootView field.
 */
package com.cydatix.zoomhelperapp.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivitySplashBinding implements ViewBinding {
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
