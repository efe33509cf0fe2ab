/*
 * Binds an already inflated app bar view and exposes only its MaterialToolbar and LinearLayout
 * root. It has no inflate overloads. bind looks up the toolbar id, throws naming it if absent and
 * casts the root to LinearLayout.
 */
package com.cydatix.zoomhelperapp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;

import app.res.IdRes;

/** Binding for the included app bar: a status bar inset above a toolbar. */
public final class ViewAppBarWithStatusInsetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The only child view bound; no other view of this app bar is exposed through this class.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  public ViewAppBarWithStatusInsetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppBarWithStatusInsetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ViewAppBarWithStatusInsetBinding((LinearLayout) rootView, toolbar);
    }
    // getResourceName gives the toolbar id's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
