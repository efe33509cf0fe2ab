/*
 * Wraps an inflated calculator layout and exposes its twenty-two required child views as final
 * fields. The inflate overloads build the view tree and hand it to bind. bind finds each view by
 * id among the root's descendants and passes them all to the constructor. A missing id stops bind
 * and makes it throw, so every field of a built binding is non-null. The root must be a
 * LinearLayout, since bind casts it to one.
 */
package com.cydatix.zoomhelperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdRes;
import app.res.LayoutRes;

/** Binding for the calculator layout. */
public final class ActivityCalculatorBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; bind casts whatever root it receives to this
   * type.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The keys btn0 through btn9 are found by ids with the same names, in ascending order, before
   * the other keys.
   */
  @NonNull
  public final Button btn0;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn3;

  @NonNull
  public final Button btn4;

  @NonNull
  public final Button btn5;

  @NonNull
  public final Button btn6;

  @NonNull
  public final Button btn7;

  @NonNull
  public final Button btn8;

  @NonNull
  public final Button btn9;

  @NonNull
  public final Button btnAc;

  @NonNull
  public final Button btnDivide;

  @NonNull
  public final Button btnDot;

  @NonNull
  public final Button btnEqual;

  @NonNull
  public final Button btnMinus;

  @NonNull
  public final Button btnMultiply;

  @NonNull
  public final Button btnPercent;

  @NonNull
  public final Button btnPlus;

  @NonNull
  public final Button btnPlusMinus;

  /**
   * An ImageView rather than a Button; bind looks it up with the ivBack id.
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * The two TextViews are the last views bind looks up, tvExpression before tvResult.
   */
  @NonNull
  public final TextView tvExpression;

  @NonNull
  public final TextView tvResult;

  /**
   * Stores the views as given without checking them; bind is the path that ensures each argument
   * is a found, non-null view.
   */
  public ActivityCalculatorBinding(@NonNull LinearLayout rootView, @NonNull Button btn0,
      @NonNull Button btn1, @NonNull Button btn2, @NonNull Button btn3, @NonNull Button btn4,
      @NonNull Button btn5, @NonNull Button btn6, @NonNull Button btn7, @NonNull Button btn8,
      @NonNull Button btn9, @NonNull Button btnAc, @NonNull Button btnDivide,
      @NonNull Button btnDot, @NonNull Button btnEqual, @NonNull Button btnMinus,
      @NonNull Button btnMultiply, @NonNull Button btnPercent, @NonNull Button btnPlus,
      @NonNull Button btnPlusMinus, @NonNull ImageView ivBack, @NonNull TextView tvExpression,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnAc = btnAc;
    this.btnDivide = btnDivide;
    this.btnDot = btnDot;
    this.btnEqual = btnEqual;
    this.btnMinus = btnMinus;
    this.btnMultiply = btnMultiply;
    this.btnPercent = btnPercent;
    this.btnPlus = btnPlus;
    this.btnPlusMinus = btnPlusMinus;
    this.ivBack = ivBack;
    this.tvExpression = tvExpression;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view passed to the constructor, typed as LinearLayout rather than View.
    return rootView;
  }

  @NonNull
  public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while still returning the layout's own root rather than the parent.
    View root = inflater.inflate(LayoutRes.activity_calculator, parent, false);
    if (attachToParent) {
      // Adding the view by hand after inflation keeps the returned root pointing at the layout
      // itself.
      parent.addView(root);
    }
    // bind throws if any required view is missing, so inflation and lookup fail together.
    return bind(root);
  }

  @NonNull
  public static ActivityCalculatorBinding bind(@NonNull View rootView) {
    // Holds the id being sought, so after a break it names exactly the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, skips the constructor and lands on the
    // error lines below.
    missingId: {
      id = IdRes.btn0;
      // A null result means no descendant of the root carries this id.
      Button btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = IdRes.btn1;
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = IdRes.btn2;
      Button btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = IdRes.btn3;
      Button btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = IdRes.btn4;
      Button btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = IdRes.btn5;
      Button btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = IdRes.btn6;
      Button btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = IdRes.btn7;
      Button btn7 = ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = IdRes.btn8;
      Button btn8 = ViewBindings.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = IdRes.btn9;
      Button btn9 = ViewBindings.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are missing only the first in this
      // order is reported.
      id = IdRes.btnAc;
      Button btnAc = ViewBindings.findChildViewById(rootView, id);
      if (btnAc == null) {
        break missingId;
      }

      id = IdRes.btnDivide;
      Button btnDivide = ViewBindings.findChildViewById(rootView, id);
      if (btnDivide == null) {
        break missingId;
      }

      id = IdRes.btnDot;
      Button btnDot = ViewBindings.findChildViewById(rootView, id);
      if (btnDot == null) {
        break missingId;
      }

      id = IdRes.btnEqual;
      Button btnEqual = ViewBindings.findChildViewById(rootView, id);
      if (btnEqual == null) {
        break missingId;
      }

      id = IdRes.btnMinus;
      Button btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = IdRes.btnMultiply;
      Button btnMultiply = ViewBindings.findChildViewById(rootView, id);
      if (btnMultiply == null) {
        break missingId;
      }

      id = IdRes.btnPercent;
      Button btnPercent = ViewBindings.findChildViewById(rootView, id);
      if (btnPercent == null) {
        break missingId;
      }

      id = IdRes.btnPlus;
      Button btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = IdRes.btnPlusMinus;
      Button btnPlusMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlusMinus == null) {
        break missingId;
      }

      id = IdRes.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = IdRes.tvExpression;
      TextView tvExpression = ViewBindings.findChildViewById(rootView, id);
      if (tvExpression == null) {
        break missingId;
      }

      id = IdRes.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeed; the cast throws ClassCastException if
      // the layout's outermost view is not a LinearLayout.
      return new ActivityCalculatorBinding((LinearLayout) rootView, btn0, btn1, btn2, btn3, btn4,
          btn5, btn6, btn7, btn8, btn9, btnAc, btnDivide, btnDot, btnEqual, btnMinus, btnMultiply,
          btnPercent, btnPlus, btnPlusMinus, ivBack, tvExpression, tvResult);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
