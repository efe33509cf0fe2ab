/*
 * Holds typed references to the views of the fragment_label_cards_tab layout: a TextInputEditText
 * search field, nine MaterialButtons whose ids start with chip, a RecyclerView of cards and an
 * empty state LinearLayout, plus a separate button. inflate creates the tree and hands its root to
 * bind, which finds the twelve required children in a fixed order. bind either builds the binding
 * from all of them or throws, naming the first id it could not find.
 */
package com.cydatix.zoomhelperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import res.R;

/**
 * Immutable after construction: each view is fixed for the life of the binding, and getRoot
 * returns the FrameLayout the tree hangs from.
 */
public final class FragmentLabelCardsTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final MaterialButton btnEmptyCapture;

  /**
   * Typed as MaterialButton despite the chip prefix, as are the other eight chip fields, and bind
   * looks each one up with that same type.
   */
  @NonNull
  public final MaterialButton chipAll;

  @NonNull
  public final MaterialButton chipDrawer;

  @NonNull
  public final MaterialButton chipMedicine;

  @NonNull
  public final MaterialButton chipMissing;

  @NonNull
  public final MaterialButton chipOther;

  @NonNull
  public final MaterialButton chipSortNewest;

  @NonNull
  public final MaterialButton chipSortOldest;

  @NonNull
  public final MaterialButton chipSortPinned;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final RecyclerView rvCards;

  /**
   * Stores the views as given; only bind guarantees they are non-null, by reaching this call only
   * after every lookup has succeeded.
   */
  public FragmentLabelCardsTabBinding(@NonNull FrameLayout root,
      @NonNull MaterialButton btnEmptyCapture, @NonNull MaterialButton chipAll,
      @NonNull MaterialButton chipDrawer, @NonNull MaterialButton chipMedicine,
      @NonNull MaterialButton chipMissing, @NonNull MaterialButton chipOther,
      @NonNull MaterialButton chipSortNewest, @NonNull MaterialButton chipSortOldest,
      @NonNull MaterialButton chipSortPinned, @NonNull LinearLayout emptyState,
      @NonNull TextInputEditText etSearch, @NonNull RecyclerView rvCards) {
    this.root = root;
    this.btnEmptyCapture = btnEmptyCapture;
    this.chipAll = chipAll;
    this.chipDrawer = chipDrawer;
    this.chipMedicine = chipMedicine;
    this.chipMissing = chipMissing;
    this.chipOther = chipOther;
    this.chipSortNewest = chipSortNewest;
    this.chipSortOldest = chipSortOldest;
    this.chipSortPinned = chipSortPinned;
    this.emptyState = emptyState;
    this.etSearch = etSearch;
    this.rvCards = rvCards;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates and binds in one call; parent may be null only when attachToParent is false, since
   * the true branch calls addView on it.
   */
  @NonNull
  public static FragmentLabelCardsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout parameters from parent while
    // leaving the actual add to the branch below.
    View root = inflater.inflate(R.layout.fragment_label_cards_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a tree inflated elsewhere from this layout; findChildViewById searches below rootView,
   * so the required views must be its descendants.
   */
  @NonNull
  public static FragmentLabelCardsTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A failed lookup breaks straight out with id still set to the id just tried. Example: if all
    // nine chip buttons and emptyState are found but etSearch is absent, id holds R.id.etSearch
    // when the exception is built.
    missingId: {
      // The lookup order matches the constructor parameters, which matters when adding or removing
      // a view.
      id = R.id.btnEmptyCapture;
      MaterialButton btnEmptyCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyCapture == null) {
        break missingId;
      }

      id = R.id.chipAll;
      MaterialButton chipAll = ViewBindings.findChildViewById(rootView, id);
      if (chipAll == null) {
        break missingId;
      }

      id = R.id.chipDrawer;
      MaterialButton chipDrawer = ViewBindings.findChildViewById(rootView, id);
      if (chipDrawer == null) {
        break missingId;
      }

      id = R.id.chipMedicine;
      MaterialButton chipMedicine = ViewBindings.findChildViewById(rootView, id);
      if (chipMedicine == null) {
        break missingId;
      }

      id = R.id.chipMissing;
      MaterialButton chipMissing = ViewBindings.findChildViewById(rootView, id);
      if (chipMissing == null) {
        break missingId;
      }

      id = R.id.chipOther;
      MaterialButton chipOther = ViewBindings.findChildViewById(rootView, id);
      if (chipOther == null) {
        break missingId;
      }

      id = R.id.chipSortNewest;
      MaterialButton chipSortNewest = ViewBindings.findChildViewById(rootView, id);
      if (chipSortNewest == null) {
        break missingId;
      }

      id = R.id.chipSortOldest;
      MaterialButton chipSortOldest = ViewBindings.findChildViewById(rootView, id);
      if (chipSortOldest == null) {
        break missingId;
      }

      id = R.id.chipSortPinned;
      MaterialButton chipSortPinned = ViewBindings.findChildViewById(rootView, id);
      if (chipSortPinned == null) {
        break missingId;
      }

      id = R.id.emptyState;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.etSearch;
      TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rvCards;
      RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
      if (rvCards == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view; the cast fails with
      // ClassCastException if the root is not a FrameLayout.
      return new FragmentLabelCardsTabBinding((FrameLayout) rootView, btnEmptyCapture, chipAll,
          chipDrawer, chipMedicine, chipMissing, chipOther, chipSortNewest, chipSortOldest,
          chipSortPinned, emptyState, etSearch, rvCards);
    }
    // The id is turned into its resource name so the message names the missing view; only the
    // first missing one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
