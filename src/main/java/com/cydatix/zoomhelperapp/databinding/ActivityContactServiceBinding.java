/*
 * Holds the contact screen's four child views plus its LinearLayout root once bind has found them.
 * inflate builds the tree and hands it to bind. bind looks the ids up in order and throws naming
 * the first one absent, so every field of a built binding is non-null.
 */
package com.cydatix.zoomhelperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import app.res.IdRes;
import app.res.LayoutRes;

/** Binding for the contact service layout. */
public final class ActivityContactServiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bound from the ivBack id; the field and id names differ.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * Stores the views unchecked; only bind ensures they were found.
   */
  public ActivityContactServiceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull ImageView btnBack, @NonNull EditText etContent, @NonNull MaterialButton btnSubmit) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.btnBack = btnBack;
    this.etContent = etContent;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it separately when
    // attachToParent is true.
    View root = inflater.inflate(LayoutRes.activity_contact_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactServiceBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's id, so after a break it names the missing view.
    int id;
    missingId: {
      id = IdRes.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = IdRes.ivBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = IdRes.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = IdRes.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Only reached when tvTitle, ivBack, etContent and btnSubmit were all found; the root must
      // be a LinearLayout for the cast.
      return new ActivityContactServiceBinding((LinearLayout) rootView, tvTitle, btnBack, etContent,
          btnSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
