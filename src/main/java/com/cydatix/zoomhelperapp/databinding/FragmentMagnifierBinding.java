/*
 * Holds typed references to the views of the fragment_magnifier layout: a CameraX PreviewView
 * inside a FrameLayout container, title and control bars, and a brightness panel with a SeekBar.
 * The six controls whose names start with btn are ImageViews, not Button widgets. A permission
 * hint TextView sits alongside them. inflate builds the tree and passes its root to bind, which
 * looks up thirteen required children in order and either returns the binding or throws for the
 * first one missing.
 */
package com.cydatix.zoomhelperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

/**
 * Unlike the other bindings shown here, the root is a ConstraintLayout, so both bind's cast and
 * getRoot use that type.
 */
public final class FragmentMagnifierBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout brightnessPanel;

  /**
   * btnBright and the other btn fields are ImageViews, so any caller using them as buttons works
   * with the ImageView API and whatever click handling it attaches.
   */
  @NonNull
  public final ImageView btnBright;

  @NonNull
  public final ImageView btnFlash;

  @NonNull
  public final ImageView btnLock;

  @NonNull
  public final ImageView btnTurn;

  @NonNull
  public final ImageView btnZoomIn;

  @NonNull
  public final ImageView btnZoomOut;

  /**
   * Bound apart from previewView; both ids are required, so the layout must keep the container and
   * the preview as separate views.
   */
  @NonNull
  public final FrameLayout cameraContainer;

  @NonNull
  public final LinearLayout controlBar;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final SeekBar seekBarBrightness;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView tvPermissionHint;

  /**
   * Assigns each view as given; the non-null annotations hold because bind only calls this once
   * every lookup has succeeded.
   */
  public FragmentMagnifierBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout brightnessPanel, @NonNull ImageView btnBright,
      @NonNull ImageView btnFlash, @NonNull ImageView btnLock, @NonNull ImageView btnTurn,
      @NonNull ImageView btnZoomIn, @NonNull ImageView btnZoomOut,
      @NonNull FrameLayout cameraContainer, @NonNull LinearLayout controlBar,
      @NonNull PreviewView previewView, @NonNull SeekBar seekBarBrightness,
      @NonNull LinearLayout titleBar, @NonNull TextView tvPermissionHint) {
    this.root = root;
    this.brightnessPanel = brightnessPanel;
    this.btnBright = btnBright;
    this.btnFlash = btnFlash;
    this.btnLock = btnLock;
    this.btnTurn = btnTurn;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.cameraContainer = cameraContainer;
    this.controlBar = controlBar;
    this.previewView = previewView;
    this.seekBarBrightness = seekBarBrightness;
    this.titleBar = titleBar;
    this.tvPermissionHint = tvPermissionHint;
  }

  /**
   * Returns the stored ConstraintLayout, narrowed from View so callers can use it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates then binds; parent must be non-null when attachToParent is true, because it receives
   * the addView call.
   */
  @NonNull
  public static FragmentMagnifierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still uses parent for layout parameters, while the explicit
    // addView below decides whether root joins parent.
    View root = inflater.inflate(R.layout.fragment_magnifier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated tree; children are searched below rootView, and rootView itself must
   * be a ConstraintLayout.
   */
  @NonNull
  public static FragmentMagnifierBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the failed view. Example:
    // if brightnessPanel through btnTurn are found but btnZoomIn is missing, id is R.id.btnZoomIn
    // when the block exits.
    missingId: {
      // Lookups run in the order of the constructor parameters; a view added to the binding needs
      // a matching lookup here and an argument in the call below.
      id = R.id.brightnessPanel;
      LinearLayout brightnessPanel = ViewBindings.findChildViewById(rootView, id);
      if (brightnessPanel == null) {
        break missingId;
      }

      id = R.id.btnBright;
      ImageView btnBright = ViewBindings.findChildViewById(rootView, id);
      if (btnBright == null) {
        break missingId;
      }

      id = R.id.btnFlash;
      ImageView btnFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.btnLock;
      ImageView btnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.btnTurn;
      ImageView btnTurn = ViewBindings.findChildViewById(rootView, id);
      if (btnTurn == null) {
        break missingId;
      }

      id = R.id.btnZoomIn;
      ImageView btnZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomIn == null) {
        break missingId;
      }

      id = R.id.btnZoomOut;
      ImageView btnZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomOut == null) {
        break missingId;
      }

      id = R.id.cameraContainer;
      FrameLayout cameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraContainer == null) {
        break missingId;
      }

      id = R.id.controlBar;
      LinearLayout controlBar = ViewBindings.findChildViewById(rootView, id);
      if (controlBar == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.seekBarBrightness;
      SeekBar seekBarBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBrightness == null) {
        break missingId;
      }

      id = R.id.titleBar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvPermissionHint;
      TextView tvPermissionHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionHint == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups found a view; the cast throws ClassCastException if
      // the root is another layout type.
      return new FragmentMagnifierBinding((ConstraintLayout) rootView, brightnessPanel, btnBright,
          btnFlash, btnLock, btnTurn, btnZoomIn, btnZoomOut, cameraContainer, controlBar,
          previewView, seekBarBrightness, titleBar, tvPermissionHint);
    }
    // Translates the id into its resource name so the error identifies the view; later missing
    // views go unreported until this one is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
