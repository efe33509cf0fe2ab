/*
 * Exposes a privacy dialog's LinearLayout root via getRoot, which returns the view held in the
 * public rootView field.
 */
package com.cydatix.zoomhelperapp.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogPrivacyBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
