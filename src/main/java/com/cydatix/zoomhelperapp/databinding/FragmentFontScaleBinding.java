/*
 * Gives typed access to the font scale screen: a SeekBar inside its own ConstraintLayout container
 * with minus and plus ImageButtons, a percent label, a preview card with sample text, header
 * images, a subtitle and an apply Button. The only inflate entry takes a parent and an attach
 * flag, then delegates to bind. bind resolves eleven children in a fixed order and throws naming
 * the first missing id, so every field in a returned binding is set.
 */
package com.cydatix.zoomhelperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.res.IdRes;
import app.res.LayoutRes;

public final class FragmentFontScaleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final ImageButton btnMinus;

  @NonNull
  public final ImageButton btnPlus;

  @NonNull
  public final MaterialCardView cardPreview;

  @NonNull
  public final ImageView ivHeader;

  /**
   * A second ConstraintLayout, distinct from rootView; bind finds it by id among the root's
   * descendants.
   */
  @NonNull
  public final ConstraintLayout seekBarContainer;

  @NonNull
  public final SeekBar seekBarScale;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPreviewText;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Typed as ImageView, and bind looks it up with that type, so the view under this id must be an
   * ImageView.
   */
  @NonNull
  public final ImageView tvTitle;

  public FragmentFontScaleBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnApply,
      @NonNull ImageButton btnMinus, @NonNull ImageButton btnPlus,
      @NonNull MaterialCardView cardPreview, @NonNull ImageView ivHeader,
      @NonNull ConstraintLayout seekBarContainer, @NonNull SeekBar seekBarScale,
      @NonNull TextView tvPercent, @NonNull TextView tvPreviewText, @NonNull TextView tvSubtitle,
      @NonNull ImageView tvTitle) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.cardPreview = cardPreview;
    this.ivHeader = ivHeader;
    this.seekBarContainer = seekBarContainer;
    this.seekBarScale = seekBarScale;
    this.tvPercent = tvPercent;
    this.tvPreviewText = tvPreviewText;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFontScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No single-argument overload exists, so callers pass parent, which may be null, and the flag.
    // The inflater gets attach false so layout params come from parent, while adding is done only
    // on request.
    View root = inflater.inflate(LayoutRes.fragment_font_scale, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFontScaleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before every lookup; e.g. if btnApply through seekBarScale are found but
      // tvPercent is not, the break leaves tvPercent's id and the message names it.
      id = IdRes.btnApply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = IdRes.btnMinus;
      ImageButton btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = IdRes.btnPlus;
      ImageButton btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = IdRes.cardPreview;
      MaterialCardView cardPreview = ViewBindings.findChildViewById(rootView, id);
      if (cardPreview == null) {
        break missingId;
      }

      id = IdRes.ivHeader;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = IdRes.seekBarContainer;
      ConstraintLayout seekBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (seekBarContainer == null) {
        break missingId;
      }

      id = IdRes.seekBarScale;
      SeekBar seekBarScale = ViewBindings.findChildViewById(rootView, id);
      if (seekBarScale == null) {
        break missingId;
      }

      id = IdRes.tvPercent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = IdRes.tvPreviewText;
      TextView tvPreviewText = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewText == null) {
        break missingId;
      }

      id = IdRes.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = IdRes.tvTitle;
      ImageView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the constructor then stores all twelve views in
      // final fields.
      return new FragmentFontScaleBinding((ConstraintLayout) rootView, btnApply, btnMinus, btnPlus,
          cardPreview, ivHeader, seekBarContainer, seekBarScale, tvPercent, tvPreviewText,
          tvSubtitle, tvTitle);
    }
    // Reached only through a break from the block above; the resource name, rather than the raw
    // integer id, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
