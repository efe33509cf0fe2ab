/*
 * Holds typed references to the views of the mirror screen layout: a camera PreviewView, a
 * brightness SeekBar with its value label, and a title bar with a back icon and a title. Callers
 * get an instance from inflate, which inflates LayoutRes.activity_mirror and hands the root to
 * bind, or they call bind directly on a root that is already inflated. bind resolves each child id
 * and either builds the binding or throws. Every field is final and set once in the constructor,
 * so a binding always refers to one fixed view tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdRes;
import app.res.LayoutRes;

public final class ActivityMirrorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final SeekBar seekBarBrightness;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView tvBrightnessValue;

  @NonNull
  public final TextView tvTitle;

  public ActivityMirrorBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull PreviewView previewView, @NonNull SeekBar seekBarBrightness,
      @NonNull LinearLayout titleBar, @NonNull TextView tvBrightnessValue,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.previewView = previewView;
    this.seekBarBrightness = seekBarBrightness;
    this.titleBar = titleBar;
    this.tvBrightnessValue = tvBrightnessValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMirrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMirrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from
    // parent without adding the view; attaching is done separately below.
    View root = inflater.inflate(LayoutRes.activity_mirror, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMirrorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in this order, and id is updated before each lookup, so after a break it
      // still holds the id that failed; e.g. if ivBack is found but previewView is not, the error
      // names previewView's resource.
      id = IdRes.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = IdRes.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = IdRes.seekBarBrightness;
      SeekBar seekBarBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBrightness == null) {
        break missingId;
      }

      id = IdRes.titleBar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = IdRes.tvBrightnessValue;
      TextView tvBrightnessValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightnessValue == null) {
        break missingId;
      }

      id = IdRes.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root itself to be a FrameLayout; any other root type fails
      // here with a ClassCastException.
      return new ActivityMirrorBinding((FrameLayout) rootView, ivBack, previewView,
          seekBarBrightness, titleBar, tvBrightnessValue, tvTitle);
    }
    // Only reached through a break; the numeric id is turned into its resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
