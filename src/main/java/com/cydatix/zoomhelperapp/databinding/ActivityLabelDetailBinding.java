/*
 * Collects every child widget of the layout activity_label_detail into final fields of one object,
 * so callers reach each view without repeated lookups. The inflate overloads build the view tree
 * from that layout and pass its root to bind. bind looks up twenty child views by resource id in a
 * fixed order and builds the object only when all of them are found. If a view is missing, the
 * lookup stops there and an exception names the missing view. Once built, the object does not
 * change, because the constructor is the only place that sets the fields.
 */
package com.cydatix.zoomhelperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.res.IdRes;
import app.res.LayoutRes;

public final class ActivityLabelDetailBinding implements ViewBinding {
  /**
   * The root of the layout; bind casts it to LinearLayout, so a layout with a different root class
   * fails with ClassCastException instead of being wrapped.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnExpiry1Y;

  @NonNull
  public final MaterialButton btnExpiry3M;

  @NonNull
  public final MaterialButton btnExpiryPick;

  @NonNull
  public final MaterialButton btnLargeNote;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialButton btnZoom2x;

  @NonNull
  public final MaterialButton btnZoom4x;

  @NonNull
  public final MaterialButton btnZoomPhoto;

  @NonNull
  public final MaterialButton btnZoomReset;

  @NonNull
  public final EditText etItemTitle;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final EditText etStoragePlace;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RadioButton rbDrawer;

  @NonNull
  public final RadioButton rbMedicine;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RadioGroup rgCategory;

  @NonNull
  public final TextView tvExpiryDate;

  /**
   * Only stores references and does no lookup or checking, so nothing here ensures the views come
   * from one tree when this is called directly instead of through bind.
   */
  public ActivityLabelDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnClose, @NonNull MaterialButton btnDelete,
      @NonNull MaterialButton btnExpiry1Y, @NonNull MaterialButton btnExpiry3M,
      @NonNull MaterialButton btnExpiryPick, @NonNull MaterialButton btnLargeNote,
      @NonNull MaterialButton btnSave, @NonNull MaterialButton btnZoom2x,
      @NonNull MaterialButton btnZoom4x, @NonNull MaterialButton btnZoomPhoto,
      @NonNull MaterialButton btnZoomReset, @NonNull EditText etItemTitle, @NonNull EditText etNote,
      @NonNull EditText etStoragePlace, @NonNull ImageView ivImage,
      @NonNull RadioButton rbDrawer, @NonNull RadioButton rbMedicine, @NonNull RadioButton rbOther,
      @NonNull RadioGroup rgCategory, @NonNull TextView tvExpiryDate) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDelete = btnDelete;
    this.btnExpiry1Y = btnExpiry1Y;
    this.btnExpiry3M = btnExpiry3M;
    this.btnExpiryPick = btnExpiryPick;
    this.btnLargeNote = btnLargeNote;
    this.btnSave = btnSave;
    this.btnZoom2x = btnZoom2x;
    this.btnZoom4x = btnZoom4x;
    this.btnZoomPhoto = btnZoomPhoto;
    this.btnZoomReset = btnZoomReset;
    this.etItemTitle = etItemTitle;
    this.etNote = etNote;
    this.etStoragePlace = etStoragePlace;
    this.ivImage = ivImage;
    this.rbDrawer = rbDrawer;
    this.rbMedicine = rbMedicine;
    this.rbOther = rbOther;
    this.rgCategory = rgCategory;
    this.tvExpiryDate = tvExpiryDate;
  }

  /**
   * Returns the root given at construction, the same object on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Suited to a view tree that has no container yet; with a null parent the inflated root takes no
   * layout parameters from any container.
   */
  @NonNull
  public static ActivityLabelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach forced to false, so parent only supplies layout parameters, then adds the
   * root itself when asked. LayoutInflater returns the parent instead of the layout root when it
   * attaches, so this keeps bind working on the real root. When attachToParent is true, parent
   * must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityLabelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.activity_label_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view holding this layout that was inflated elsewhere. Each step writes the id
   * before searching, so when a search returns null and break leaves the labeled block, id still
   * holds the view that was not found. For example, if both btnDelete and etNote are absent, the
   * search stops at btnDelete, the second lookup, and only that name reaches the message.
   */
  @NonNull
  public static ActivityLabelDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.btnClose;
      // findChildViewById searches below the root, not the root itself. Its result is cast to the
      // declared type, so a view with this id but of another class throws ClassCastException
      // instead of returning null.
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = IdRes.btnDelete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = IdRes.btnExpiry1Y;
      MaterialButton btnExpiry1Y = ViewBindings.findChildViewById(rootView, id);
      if (btnExpiry1Y == null) {
        break missingId;
      }

      id = IdRes.btnExpiry3M;
      MaterialButton btnExpiry3M = ViewBindings.findChildViewById(rootView, id);
      if (btnExpiry3M == null) {
        break missingId;
      }

      id = IdRes.btnExpiryPick;
      MaterialButton btnExpiryPick = ViewBindings.findChildViewById(rootView, id);
      if (btnExpiryPick == null) {
        break missingId;
      }

      id = IdRes.btnLargeNote;
      MaterialButton btnLargeNote = ViewBindings.findChildViewById(rootView, id);
      if (btnLargeNote == null) {
        break missingId;
      }

      id = IdRes.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = IdRes.btnZoom2x;
      MaterialButton btnZoom2x = ViewBindings.findChildViewById(rootView, id);
      if (btnZoom2x == null) {
        break missingId;
      }

      id = IdRes.btnZoom4x;
      MaterialButton btnZoom4x = ViewBindings.findChildViewById(rootView, id);
      if (btnZoom4x == null) {
        break missingId;
      }

      id = IdRes.btnZoomPhoto;
      MaterialButton btnZoomPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomPhoto == null) {
        break missingId;
      }

      id = IdRes.btnZoomReset;
      MaterialButton btnZoomReset = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomReset == null) {
        break missingId;
      }

      id = IdRes.etItemTitle;
      EditText etItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (etItemTitle == null) {
        break missingId;
      }

      id = IdRes.etNote;
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = IdRes.etStoragePlace;
      EditText etStoragePlace = ViewBindings.findChildViewById(rootView, id);
      if (etStoragePlace == null) {
        break missingId;
      }

      id = IdRes.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = IdRes.rbDrawer;
      RadioButton rbDrawer = ViewBindings.findChildViewById(rootView, id);
      if (rbDrawer == null) {
        break missingId;
      }

      id = IdRes.rbMedicine;
      RadioButton rbMedicine = ViewBindings.findChildViewById(rootView, id);
      if (rbMedicine == null) {
        break missingId;
      }

      id = IdRes.rbOther;
      RadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
      if (rbOther == null) {
        break missingId;
      }

      id = IdRes.rgCategory;
      RadioGroup rgCategory = ViewBindings.findChildViewById(rootView, id);
      if (rgCategory == null) {
        break missingId;
      }

      id = IdRes.tvExpiryDate;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded.
      return new ActivityLabelDetailBinding((LinearLayout) rootView, btnClose, btnDelete,
          btnExpiry1Y, btnExpiry3M, btnExpiryPick, btnLargeNote, btnSave, btnZoom2x, btnZoom4x,
          btnZoomPhoto, btnZoomReset, etItemTitle, etNote, etStoragePlace, ivImage, rbDrawer,
          rbMedicine, rbOther, rgCategory, tvExpiryDate);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message points at the layout entry and not a bare number; it throws NotFoundException if the
    // id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
