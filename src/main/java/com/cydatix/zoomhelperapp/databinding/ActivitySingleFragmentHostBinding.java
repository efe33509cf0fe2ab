/*
 * Wraps a LinearLayout host root, with getRoot returning the current value of the public,
 * non-final rootView field.
 */
package com.cydatix.zoomhelperapp.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivitySingleFragmentHostBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
