/*
 * Holds typed references to the views of the fragment_label_capture_tab layout: a CameraX
 * PreviewView with a zoom SeekBar, an ImageView for a captured image, three MaterialButtons, a
 * note EditText, a three-button RadioGroup, two ProgressBars and status text views. inflate builds
 * the view tree and passes its root to bind. bind looks up each required child by id in a fixed
 * order and either returns a binding holding all of them or throws, naming the first one it could
 * not find. Callers then reach the views through the final fields and getRoot.
 */
package com.cydatix.zoomhelperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import res.R;

/**
 * All fields are final and set once in the constructor, so a binding always points at the tree it
 * was bound to; a freshly inflated tree needs a new binding from bind or inflate.
 */
public final class FragmentLabelCaptureTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final MaterialButton btnRecognize;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialButton btnSpeak;

  @NonNull
  public final MaterialCardView cardRecognize;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final ImageView ivCapturePreview;

  @NonNull
  public final LinearLayout layoutSpeakProgress;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ProgressBar progressIndeterminate;

  @NonNull
  public final ProgressBar progressSpeak;

  @NonNull
  public final RadioButton rbDrawer;

  @NonNull
  public final RadioButton rbMedicine;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RadioGroup rgCategory;

  @NonNull
  public final SeekBar seekZoom;

  @NonNull
  public final TextView tvPermissionHint;

  /**
   * Typed and looked up as an EditText rather than a TextView despite its prefix, so bind's lookup
   * and any caller must treat it as an EditText.
   */
  @NonNull
  public final EditText tvRecognizeResult;

  @NonNull
  public final TextView tvSpeakStatus;

  /**
   * Stores the given views without checking them; the non-null contract is kept by bind, which
   * only calls this constructor after every lookup has returned a view.
   */
  public FragmentLabelCaptureTabBinding(@NonNull FrameLayout root,
      @NonNull MaterialButton btnRecognize, @NonNull MaterialButton btnSave,
      @NonNull MaterialButton btnSpeak, @NonNull MaterialCardView cardRecognize,
      @NonNull EditText etNote, @NonNull ImageView ivCapturePreview,
      @NonNull LinearLayout layoutSpeakProgress, @NonNull PreviewView previewView,
      @NonNull ProgressBar progressIndeterminate, @NonNull ProgressBar progressSpeak,
      @NonNull RadioButton rbDrawer, @NonNull RadioButton rbMedicine, @NonNull RadioButton rbOther,
      @NonNull RadioGroup rgCategory, @NonNull SeekBar seekZoom,
      @NonNull TextView tvPermissionHint, @NonNull EditText tvRecognizeResult,
      @NonNull TextView tvSpeakStatus) {
    this.root = root;
    this.btnRecognize = btnRecognize;
    this.btnSave = btnSave;
    this.btnSpeak = btnSpeak;
    this.cardRecognize = cardRecognize;
    this.etNote = etNote;
    this.ivCapturePreview = ivCapturePreview;
    this.layoutSpeakProgress = layoutSpeakProgress;
    this.previewView = previewView;
    this.progressIndeterminate = progressIndeterminate;
    this.progressSpeak = progressSpeak;
    this.rbDrawer = rbDrawer;
    this.rbMedicine = rbMedicine;
    this.rbOther = rbOther;
    this.rgCategory = rgCategory;
    this.seekZoom = seekZoom;
    this.tvPermissionHint = tvPermissionHint;
    this.tvRecognizeResult = tvRecognizeResult;
    this.tvSpeakStatus = tvSpeakStatus;
  }

  /**
   * Returns the FrameLayout stored as root, narrowing the View return type of ViewBinding so
   * callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates and binds in one step; when attachToParent is true, parent must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static FragmentLabelCaptureTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout parameters from parent
    // without adding the view, leaving the attach decision to the branch below.
    View root = inflater.inflate(R.layout.fragment_label_capture_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so if a required view is missing the exception is
    // thrown while root is already a child of parent.
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout; ViewBindings.findChildViewById searches
   * the children of rootView, not rootView itself.
   */
  @NonNull
  public static FragmentLabelCaptureTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every failed lookup can jump straight to the exception with one break, and id still holds
    // the last id tried. Example: if btnRecognize and btnSave are found but btnSpeak is not, the
    // break leaves id as R.id.btnSpeak and the message names that resource.
    missingId: {
      // Lookups follow the order of the constructor parameters; adding a view means a field, a
      // parameter, a lookup here and an argument in the constructor call, each in matching
      // position.
      id = R.id.btnRecognize;
      MaterialButton btnRecognize = ViewBindings.findChildViewById(rootView, id);
      if (btnRecognize == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSpeak;
      MaterialButton btnSpeak = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeak == null) {
        break missingId;
      }

      id = R.id.cardRecognize;
      MaterialCardView cardRecognize = ViewBindings.findChildViewById(rootView, id);
      if (cardRecognize == null) {
        break missingId;
      }

      id = R.id.etNote;
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.ivCapturePreview;
      ImageView ivCapturePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivCapturePreview == null) {
        break missingId;
      }

      id = R.id.layoutSpeakProgress;
      LinearLayout layoutSpeakProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeakProgress == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.progressIndeterminate;
      ProgressBar progressIndeterminate = ViewBindings.findChildViewById(rootView, id);
      if (progressIndeterminate == null) {
        break missingId;
      }

      id = R.id.progressSpeak;
      ProgressBar progressSpeak = ViewBindings.findChildViewById(rootView, id);
      if (progressSpeak == null) {
        break missingId;
      }

      id = R.id.rbDrawer;
      RadioButton rbDrawer = ViewBindings.findChildViewById(rootView, id);
      if (rbDrawer == null) {
        break missingId;
      }

      id = R.id.rbMedicine;
      RadioButton rbMedicine = ViewBindings.findChildViewById(rootView, id);
      if (rbMedicine == null) {
        break missingId;
      }

      id = R.id.rbOther;
      RadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.rgCategory;
      RadioGroup rgCategory = ViewBindings.findChildViewById(rootView, id);
      if (rgCategory == null) {
        break missingId;
      }

      id = R.id.seekZoom;
      SeekBar seekZoom = ViewBindings.findChildViewById(rootView, id);
      if (seekZoom == null) {
        break missingId;
      }

      id = R.id.tvPermissionHint;
      TextView tvPermissionHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionHint == null) {
        break missingId;
      }

      id = R.id.tvRecognizeResult;
      EditText tvRecognizeResult = ViewBindings.findChildViewById(rootView, id);
      if (tvRecognizeResult == null) {
        break missingId;
      }

      id = R.id.tvSpeakStatus;
      TextView tvSpeakStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakStatus == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups have succeeded; the cast throws ClassCastException
      // if rootView is not a FrameLayout.
      return new FragmentLabelCaptureTabBinding((FrameLayout) rootView, btnRecognize, btnSave,
          btnSpeak, cardRecognize, etNote, ivCapturePreview, layoutSpeakProgress, previewView,
          progressIndeterminate, progressSpeak, rbDrawer, rbMedicine, rbOther, rgCategory, seekZoom,
          tvPermissionHint, tvRecognizeResult, tvSpeakStatus);
    }
    // Converts the numeric id to its full resource name so the message says which view the layout
    // lacks rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, even when several are absent, so fixing one can
    // expose the next on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
