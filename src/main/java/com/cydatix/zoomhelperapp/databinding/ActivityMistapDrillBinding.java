/*
 * Binds the drill screen's layout to typed fields: two MaterialButtons for the action and reset,
 * and two TextViews for the instruction and progress, all under a LinearLayout root. inflate loads
 * LayoutRes.activity_mistap_drill and delegates to bind, which looks up the four children and
 * fails fast with the resource name of the first one that is absent.
 */
package com.cydatix.zoomhelperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.res.IdRes;
import app.res.LayoutRes;

public final class ActivityMistapDrillBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvProgress;

  public ActivityMistapDrillBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull MaterialButton btnReset,
      @NonNull TextView tvInstruction, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnReset = btnReset;
    this.tvInstruction = tvInstruction;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMistapDrillBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMistapDrillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the parent only supplies layout params here, and a true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(LayoutRes.activity_mistap_drill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMistapDrillBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run btnAction, btnReset, tvInstruction, tvProgress; because id is reassigned just
      // before each one, a missing btnReset leaves id holding btnReset's value for the error.
      id = IdRes.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = IdRes.btnReset;
      MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = IdRes.tvInstruction;
      TextView tvInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction == null) {
        break missingId;
      }

      id = IdRes.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityMistapDrillBinding((LinearLayout) rootView, btnAction, btnReset,
          tvInstruction, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
