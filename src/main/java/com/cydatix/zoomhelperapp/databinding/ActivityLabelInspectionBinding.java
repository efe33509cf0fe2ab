/*
 * Binds the four child views of layout activity_label_inspection (a RecyclerView, a
 * MaterialToolbar and two TextViews) to final fields of one object. inflate builds the tree and
 * hands its root to bind. bind searches for each id in turn and either returns the filled object
 * or throws with the name of the first view it could not find.
 */
package com.cydatix.zoomhelperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import app.res.IdRes;
import app.res.LayoutRes;

public final class ActivityLabelInspectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvInspection;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSummary;

  public ActivityLabelInspectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvInspection, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvEmpty, @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.rvInspection = rvInspection;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabelInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabelInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false gives the root the parent's layout parameters,
    // without the inflater returning the parent in the root's place.
    View root = inflater.inflate(LayoutRes.activity_label_inspection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each search, so the throw after the block reports the lookup that failed. For
   * example, a layout lacking both tvEmpty and tvSummary reports tvEmpty, the third search.
   */
  @NonNull
  public static ActivityLabelInspectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.rvInspection;
      RecyclerView rvInspection = ViewBindings.findChildViewById(rootView, id);
      if (rvInspection == null) {
        break missingId;
      }

      id = IdRes.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = IdRes.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = IdRes.tvSummary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // The root is not searched for but cast directly, so a root that is not a LinearLayout fails
      // here even when all four children exist.
      return new ActivityLabelInspectionBinding((LinearLayout) rootView, rvInspection, toolbar,
          tvEmpty, tvSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
