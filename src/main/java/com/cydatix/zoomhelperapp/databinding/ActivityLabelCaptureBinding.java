/*
 * Exposes the label capture layout's toolbar, CameraX PreviewView, note field and two
 * MaterialButtons, all required, under a LinearLayout root. The inflate overloads create the tree
 * and pass it to bind. bind checks each id in order and throws with the name of the first missing
 * one. The note field is looked up as etNote, and the capture button's id is read from app.R.id
 * while the others come from IdRes.
 */
package com.cydatix.zoomhelperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.res.IdRes;
import app.res.LayoutRes;

/** Binding for the label capture layout: camera preview, note and the two buttons. */
public final class ActivityLabelCaptureBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The CameraX view that a Preview use case can draw into through its surface provider.
   */
  @NonNull
  public final PreviewView previewView;

  /**
   * Found by the etNote id.
   */
  @NonNull
  public final EditText noteEdit;

  @NonNull
  public final MaterialButton btnCapture;

  @NonNull
  public final MaterialButton btnCancel;

  public ActivityLabelCaptureBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar toolbar, @NonNull PreviewView previewView,
      @NonNull EditText noteEdit, @NonNull MaterialButton btnCapture,
      @NonNull MaterialButton btnCancel) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.previewView = previewView;
    this.noteEdit = noteEdit;
    this.btnCapture = btnCapture;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabelCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabelCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; the view is attached below when asked.
    View root = inflater.inflate(LayoutRes.activity_label_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabelCaptureBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a failed lookup can be reported by name.
    int id;
    missingId: {
      id = IdRes.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = IdRes.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = IdRes.etNote;
      EditText noteEdit = ViewBindings.findChildViewById(rootView, id);
      if (noteEdit == null) {
        break missingId;
      }

      // The only lookup here whose id comes from app.R.id rather than IdRes.
      id = app.R.id.btnCapture;
      MaterialButton btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }

      id = IdRes.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // Reached only if all five lookups succeed; the root is cast to LinearLayout.
      return new ActivityLabelCaptureBinding((LinearLayout) rootView, toolbar, previewView,
          noteEdit, btnCapture, btnCancel);
    }
    // The full resource name of the missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
