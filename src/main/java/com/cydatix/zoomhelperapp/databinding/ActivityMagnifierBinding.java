/*
 * Wraps layout activity_magnifier, whose root is a ConstraintLayout, and exposes twelve of its
 * children: layout containers, a MagnifierView, two SeekBars, two TextViews, a toolbar, an upload
 * button and a plain View. inflate creates the tree and passes its root to bind. bind searches
 * each id in turn and builds the object only when every child is present; otherwise it throws with
 * the name of the first missing one.
 */
package com.cydatix.zoomhelperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cydatix.zoomhelperapp.ui.magnifier.MagnifierView;

import app.res.IdRes;
import app.res.LayoutRes;

public final class ActivityMagnifierBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appBarContainer;

  @NonNull
  public final MaterialButton btnUpload;

  @NonNull
  public final FrameLayout contentArea;

  @NonNull
  public final LinearLayout controlPanel;

  /**
   * Typed as the app's MagnifierView class, so the layout view under this id must be that class or
   * a subclass; any other class makes bind fail with ClassCastException.
   */
  @NonNull
  public final MagnifierView magnifierView;

  @NonNull
  public final SeekBar seekBarBrightness;

  @NonNull
  public final SeekBar seekBarScale;

  /**
   * Declared as a plain View, so any view class under this id is accepted, and widget-specific
   * methods need a cast.
   */
  @NonNull
  public final View statusBarInset;

  /**
   * This is the androidx.appcompat Toolbar, not the MaterialToolbar used by the inspection
   * binding; the layout's view under this id must be compatible with this type.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBrightnessValue;

  @NonNull
  public final TextView tvScaleValue;

  @NonNull
  public final LinearLayout uploadHintLayout;

  public ActivityMagnifierBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appBarContainer, @NonNull MaterialButton btnUpload,
      @NonNull FrameLayout contentArea, @NonNull LinearLayout controlPanel,
      @NonNull MagnifierView magnifierView, @NonNull SeekBar seekBarBrightness,
      @NonNull SeekBar seekBarScale, @NonNull View statusBarInset, @NonNull Toolbar toolbar,
      @NonNull TextView tvBrightnessValue, @NonNull TextView tvScaleValue,
      @NonNull LinearLayout uploadHintLayout) {
    this.rootView = rootView;
    this.appBarContainer = appBarContainer;
    this.btnUpload = btnUpload;
    this.contentArea = contentArea;
    this.controlPanel = controlPanel;
    this.magnifierView = magnifierView;
    this.seekBarBrightness = seekBarBrightness;
    this.seekBarScale = seekBarScale;
    this.statusBarInset = statusBarInset;
    this.toolbar = toolbar;
    this.tvBrightnessValue = tvBrightnessValue;
    this.tvScaleValue = tvScaleValue;
    this.uploadHintLayout = uploadHintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMagnifierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMagnifierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters. The root is added to it separately when
    // attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(LayoutRes.activity_magnifier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches run in declaration order, from appBarContainer first to uploadHintLayout last.
   * Because id is written before each search, a break leaves id at the lookup that failed. For
   * example, with only seekBarScale and toolbar missing, the message names seekBarScale, the
   * seventh search.
   */
  @NonNull
  public static ActivityMagnifierBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.appBarContainer;
      LinearLayout appBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (appBarContainer == null) {
        break missingId;
      }

      id = IdRes.btnUpload;
      MaterialButton btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = IdRes.contentArea;
      FrameLayout contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = IdRes.controlPanel;
      LinearLayout controlPanel = ViewBindings.findChildViewById(rootView, id);
      if (controlPanel == null) {
        break missingId;
      }

      id = IdRes.magnifierView;
      MagnifierView magnifierView = ViewBindings.findChildViewById(rootView, id);
      if (magnifierView == null) {
        break missingId;
      }

      id = IdRes.seekBarBrightness;
      SeekBar seekBarBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBrightness == null) {
        break missingId;
      }

      id = IdRes.seekBarScale;
      SeekBar seekBarScale = ViewBindings.findChildViewById(rootView, id);
      if (seekBarScale == null) {
        break missingId;
      }

      id = IdRes.statusBarInset;
      View statusBarInset = ViewBindings.findChildViewById(rootView, id);
      if (statusBarInset == null) {
        break missingId;
      }

      id = IdRes.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = IdRes.tvBrightnessValue;
      TextView tvBrightnessValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightnessValue == null) {
        break missingId;
      }

      id = IdRes.tvScaleValue;
      TextView tvScaleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleValue == null) {
        break missingId;
      }

      id = IdRes.uploadHintLayout;
      LinearLayout uploadHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadHintLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, matching the return type of getRoot; a root of
      // another class fails only at this point, after all child searches.
      return new ActivityMagnifierBinding((ConstraintLayout) rootView, appBarContainer, btnUpload,
          contentArea, controlPanel, magnifierView, seekBarBrightness, seekBarScale, statusBarInset,
          toolbar, tvBrightnessValue, tvScaleValue, uploadHintLayout);
    }
    // Reached only through break, never after a successful build; the int id is converted to its
    // resource name so the message shows the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
