/*
 * Exposes the onboarding FrameLayout through getRoot, returning whatever view is currently stored
 * in the public rootView field.
 */
package com.cydatix.zoomhelperapp.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityOnboardingBinding implements ViewBinding {
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
