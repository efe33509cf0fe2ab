/*
 * Collects the views of layout activity_large_text_reader into one object: ten MaterialButtons, an
 * EditText, a SwitchCompat, the root LinearLayout a second time under another name, and a nested
 * binding for the app bar view. bind searches the children in a fixed order and wraps the app bar
 * view in its own binding before going on. It then either builds the object or throws with the
 * name of the first missing id. inflate only creates the view tree and delegates to bind.
 */
package com.cydatix.zoomhelperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.res.IdRes;
import app.res.LayoutRes;

public final class ActivityLargeTextReaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a binding object built from the view found under appBar, not the view itself, so that
   * subtree is reached through the nested binding.
   */
  @NonNull
  public final ViewAppBarWithStatusInsetBinding appBar;

  @NonNull
  public final MaterialButton btnSample1;

  @NonNull
  public final MaterialButton btnSample2;

  @NonNull
  public final MaterialButton btnSample3;

  @NonNull
  public final MaterialButton btnSystemFont;

  /**
   * The chip fields are typed as MaterialButton, so the layout must declare these ids as
   * MaterialButton or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialButton chipLineNormal;

  @NonNull
  public final MaterialButton chipLineWide;

  @NonNull
  public final MaterialButton chipSizeHuge;

  @NonNull
  public final MaterialButton chipSizeLarge;

  @NonNull
  public final MaterialButton chipSizeNormal;

  @NonNull
  public final MaterialButton chipSizeXlarge;

  @NonNull
  public final EditText etContent;

  /**
   * Refers to the same object as rootView, because bind fills both from the one root view.
   */
  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final SwitchCompat swHighContrast;

  public ActivityLargeTextReaderBinding(@NonNull LinearLayout rootView,
      @NonNull ViewAppBarWithStatusInsetBinding appBar, @NonNull MaterialButton btnSample1,
      @NonNull MaterialButton btnSample2, @NonNull MaterialButton btnSample3,
      @NonNull MaterialButton btnSystemFont, @NonNull MaterialButton chipLineNormal,
      @NonNull MaterialButton chipLineWide, @NonNull MaterialButton chipSizeHuge,
      @NonNull MaterialButton chipSizeLarge, @NonNull MaterialButton chipSizeNormal,
      @NonNull MaterialButton chipSizeXlarge, @NonNull EditText etContent,
      @NonNull LinearLayout contentRoot, @NonNull SwitchCompat swHighContrast) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSample1 = btnSample1;
    this.btnSample2 = btnSample2;
    this.btnSample3 = btnSample3;
    this.btnSystemFont = btnSystemFont;
    this.chipLineNormal = chipLineNormal;
    this.chipLineWide = chipLineWide;
    this.chipSizeHuge = chipSizeHuge;
    this.chipSizeLarge = chipSizeLarge;
    this.chipSizeNormal = chipSizeNormal;
    this.chipSizeXlarge = chipSizeXlarge;
    this.etContent = etContent;
    this.contentRoot = contentRoot;
    this.swHighContrast = swHighContrast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLargeTextReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Forcing attach to false inside inflate keeps the returned view as the layout root, which bind
   * needs to search from. When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ActivityLargeTextReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.activity_large_text_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLargeTextReaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.appBar;
      // The appBar view is checked for presence like the others, then passed to the nested
      // binding's bind.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Because this runs before the remaining searches, a failure inside the nested bind is
      // reported ahead of any view missing later in the order.
      ViewAppBarWithStatusInsetBinding binding_appBar = ViewAppBarWithStatusInsetBinding.bind(appBar);

      id = IdRes.btnSample1;
      MaterialButton btnSample1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSample1 == null) {
        break missingId;
      }

      id = IdRes.btnSample2;
      MaterialButton btnSample2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSample2 == null) {
        break missingId;
      }

      id = IdRes.btnSample3;
      MaterialButton btnSample3 = ViewBindings.findChildViewById(rootView, id);
      if (btnSample3 == null) {
        break missingId;
      }

      id = IdRes.btnSystemFont;
      MaterialButton btnSystemFont = ViewBindings.findChildViewById(rootView, id);
      if (btnSystemFont == null) {
        break missingId;
      }

      id = IdRes.chipLineNormal;
      MaterialButton chipLineNormal = ViewBindings.findChildViewById(rootView, id);
      if (chipLineNormal == null) {
        break missingId;
      }

      id = IdRes.chipLineWide;
      MaterialButton chipLineWide = ViewBindings.findChildViewById(rootView, id);
      if (chipLineWide == null) {
        break missingId;
      }

      id = IdRes.chipSizeHuge;
      MaterialButton chipSizeHuge = ViewBindings.findChildViewById(rootView, id);
      if (chipSizeHuge == null) {
        break missingId;
      }

      id = IdRes.chipSizeLarge;
      MaterialButton chipSizeLarge = ViewBindings.findChildViewById(rootView, id);
      if (chipSizeLarge == null) {
        break missingId;
      }

      id = IdRes.chipSizeNormal;
      MaterialButton chipSizeNormal = ViewBindings.findChildViewById(rootView, id);
      if (chipSizeNormal == null) {
        break missingId;
      }

      id = IdRes.chipSizeXlarge;
      MaterialButton chipSizeXlarge = ViewBindings.findChildViewById(rootView, id);
      if (chipSizeXlarge == null) {
        break missingId;
      }

      id = IdRes.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // findChildViewById looks only below the root, so the root's own id cannot be found that way
      // and the root is cast instead. This step never leaves the block through break.
      LinearLayout contentRoot = (LinearLayout) rootView;

      id = IdRes.swHighContrast;
      SwitchCompat swHighContrast = ViewBindings.findChildViewById(rootView, id);
      if (swHighContrast == null) {
        break missingId;
      }

      // rootView and contentRoot get the same cast root, so an object built by bind always has
      // both fields pointing to one view.
      return new ActivityLargeTextReaderBinding((LinearLayout) rootView, binding_appBar, btnSample1,
          btnSample2, btnSample3, btnSystemFont, chipLineNormal, chipLineWide, chipSizeHuge,
          chipSizeLarge, chipSizeNormal, chipSizeXlarge, etContent, contentRoot, swHighContrast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
