/*
 * Holds the label cards screen's list and two buttons under a FrameLayout root, unlike the
 * LinearLayout roots of the other bindings shown. inflate creates the tree and calls bind. bind
 * finds each view by id in order and throws naming the first missing id, so a built binding has no
 * null fields. Field names differ from ids: btnAddCard comes from fabAdd and btnMistapDrill from
 * btnMistap.
 */
package com.cydatix.zoomhelperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import app.res.IdRes;
import app.res.LayoutRes;

/** Binding for the label cards list layout. */
public final class ActivityLabelCardsBinding implements ViewBinding {
  /**
   * Typed FrameLayout, and bind casts the root it receives to this type.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final MaterialButton btnAddCard;

  @NonNull
  public final MaterialButton btnMistapDrill;

  public ActivityLabelCardsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvCards,
      @NonNull MaterialButton btnAddCard, @NonNull MaterialButton btnMistapDrill) {
    this.rootView = rootView;
    this.rvCards = rvCards;
    this.btnAddCard = btnAddCard;
    this.btnMistapDrill = btnMistapDrill;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabelCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabelCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the view is added to it below when attachToParent is
    // true.
    View root = inflater.inflate(LayoutRes.activity_label_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabelCardsBinding bind(@NonNull View rootView) {
    // Holds the current lookup's id so the error names the missing view.
    int id;
    missingId: {
      id = IdRes.rvCards;
      RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
      if (rvCards == null) {
        break missingId;
      }

      id = IdRes.fabAdd;
      MaterialButton btnAddCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCard == null) {
        break missingId;
      }

      id = IdRes.btnMistap;
      MaterialButton btnMistapDrill = ViewBindings.findChildViewById(rootView, id);
      if (btnMistapDrill == null) {
        break missingId;
      }

      // Reached only if rvCards, fabAdd and btnMistap were all found.
      return new ActivityLabelCardsBinding((FrameLayout) rootView, rvCards, btnAddCard,
          btnMistapDrill);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
