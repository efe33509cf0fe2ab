/*
 * Holds typed references to the views of the fragment_mistap_drill_tab layout: six
 * MaterialButtons, a LinearProgressIndicator, two RecyclerViews, a LinearLayout container and
 * eight TextViews for status, progress, instructions and reports. inflate builds the tree from the
 * layout and passes its root to bind. bind looks up the eighteen required children in a fixed
 * order and either returns a binding holding them all or throws, naming the first id it could not
 * find. Callers read the views through the final fields, with getRoot returning the FrameLayout at
 * the top.
 */
package com.cydatix.zoomhelperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import res.R;

/**
 * Fields are final and set only by the constructor, so re-inflating the layout requires a new
 * binding; an old binding keeps pointing at the old views.
 */
public final class FragmentMistapDrillTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final MaterialButton btnArenaDecoyA;

  @NonNull
  public final MaterialButton btnArenaDecoyB;

  @NonNull
  public final MaterialButton btnArenaTarget;

  @NonNull
  public final MaterialButton btnClearHistory;

  @NonNull
  public final MaterialButton btnReset;

  /**
   * Named progressBar but typed as the Material LinearProgressIndicator rather than
   * android.widget.ProgressBar, and bind looks it up with that type.
   */
  @NonNull
  public final LinearProgressIndicator progressBar;

  /**
   * rvHistory and rvScenes are separate RecyclerViews; each shows no items until a caller gives it
   * its own adapter and layout manager.
   */
  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvScenes;

  @NonNull
  public final LinearLayout stepContainer;

  @NonNull
  public final TextView tvArenaStatus;

  @NonNull
  public final TextView tvCompletions;

  @NonNull
  public final TextView tvCurrentSet;

  @NonNull
  public final TextView tvEvalReport;

  @NonNull
  public final TextView tvHistoryEmpty;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTodayStatus;

  /**
   * Stores the views without checks; bind calls this only after all eighteen lookups succeed,
   * which is what backs the non-null annotations.
   */
  public FragmentMistapDrillTabBinding(@NonNull FrameLayout root,
      @NonNull MaterialButton btnAction, @NonNull MaterialButton btnArenaDecoyA,
      @NonNull MaterialButton btnArenaDecoyB, @NonNull MaterialButton btnArenaTarget,
      @NonNull MaterialButton btnClearHistory, @NonNull MaterialButton btnReset,
      @NonNull LinearProgressIndicator progressBar, @NonNull RecyclerView rvHistory,
      @NonNull RecyclerView rvScenes, @NonNull LinearLayout stepContainer,
      @NonNull TextView tvArenaStatus, @NonNull TextView tvCompletions,
      @NonNull TextView tvCurrentSet, @NonNull TextView tvEvalReport,
      @NonNull TextView tvHistoryEmpty, @NonNull TextView tvInstruction,
      @NonNull TextView tvProgress, @NonNull TextView tvTodayStatus) {
    this.root = root;
    this.btnAction = btnAction;
    this.btnArenaDecoyA = btnArenaDecoyA;
    this.btnArenaDecoyB = btnArenaDecoyB;
    this.btnArenaTarget = btnArenaTarget;
    this.btnClearHistory = btnClearHistory;
    this.btnReset = btnReset;
    this.progressBar = progressBar;
    this.rvHistory = rvHistory;
    this.rvScenes = rvScenes;
    this.stepContainer = stepContainer;
    this.tvArenaStatus = tvArenaStatus;
    this.tvCompletions = tvCompletions;
    this.tvCurrentSet = tvCurrentSet;
    this.tvEvalReport = tvEvalReport;
    this.tvHistoryEmpty = tvHistoryEmpty;
    this.tvInstruction = tvInstruction;
    this.tvProgress = tvProgress;
    this.tvTodayStatus = tvTodayStatus;
  }

  /**
   * Returns the stored FrameLayout, narrowing ViewBinding's View return type so callers need no
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates and binds in one step; with attachToParent true, parent must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static FragmentMistapDrillTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout parameters from parent without adding
    // it, leaving that to the branch below.
    View root = inflater.inflate(R.layout.fragment_mistap_drill_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws while root may already be attached to
    // parent.
    return bind(root);
  }

  /**
   * Binds a tree already inflated from this layout; findChildViewById searches beneath rootView,
   * so every required id must belong to a descendant.
   */
  @NonNull
  public static FragmentMistapDrillTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A failed lookup exits the block with id still set to the id just tried. Example: if
    // btnAction, btnArenaDecoyA and btnArenaDecoyB are found but btnArenaTarget is not, id is
    // R.id.btnArenaTarget and the message names it.
    missingId: {
      // The lookup order mirrors the constructor parameters; when a view is added or removed, the
      // field, parameter, lookup and constructor argument must all change together.
      id = R.id.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnArenaDecoyA;
      MaterialButton btnArenaDecoyA = ViewBindings.findChildViewById(rootView, id);
      if (btnArenaDecoyA == null) {
        break missingId;
      }

      id = R.id.btnArenaDecoyB;
      MaterialButton btnArenaDecoyB = ViewBindings.findChildViewById(rootView, id);
      if (btnArenaDecoyB == null) {
        break missingId;
      }

      id = R.id.btnArenaTarget;
      MaterialButton btnArenaTarget = ViewBindings.findChildViewById(rootView, id);
      if (btnArenaTarget == null) {
        break missingId;
      }

      id = R.id.btnClearHistory;
      MaterialButton btnClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnClearHistory == null) {
        break missingId;
      }

      id = R.id.btnReset;
      MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rvScenes;
      RecyclerView rvScenes = ViewBindings.findChildViewById(rootView, id);
      if (rvScenes == null) {
        break missingId;
      }

      id = R.id.stepContainer;
      LinearLayout stepContainer = ViewBindings.findChildViewById(rootView, id);
      if (stepContainer == null) {
        break missingId;
      }

      id = R.id.tvArenaStatus;
      TextView tvArenaStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvArenaStatus == null) {
        break missingId;
      }

      id = R.id.tvCompletions;
      TextView tvCompletions = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletions == null) {
        break missingId;
      }

      id = R.id.tvCurrentSet;
      TextView tvCurrentSet = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSet == null) {
        break missingId;
      }

      id = R.id.tvEvalReport;
      TextView tvEvalReport = ViewBindings.findChildViewById(rootView, id);
      if (tvEvalReport == null) {
        break missingId;
      }

      id = R.id.tvHistoryEmpty;
      TextView tvHistoryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryEmpty == null) {
        break missingId;
      }

      id = R.id.tvInstruction;
      TextView tvInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvTodayStatus;
      TextView tvTodayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayStatus == null) {
        break missingId;
      }

      // Reached only when every one of the eighteen lookups returned a view; the cast throws
      // ClassCastException if rootView is not a FrameLayout.
      return new FragmentMistapDrillTabBinding((FrameLayout) rootView, btnAction, btnArenaDecoyA,
          btnArenaDecoyB, btnArenaTarget, btnClearHistory, btnReset, progressBar, rvHistory,
          rvScenes, stepContainer, tvArenaStatus, tvCompletions, tvCurrentSet, tvEvalReport,
          tvHistoryEmpty, tvInstruction, tvProgress, tvTodayStatus);
    }
    // Converts the numeric id to its resource name so the message says which view is missing
    // rather than giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; if several are absent, each shows up in turn as the
    // earlier ones are restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
