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

/**
 * Binding for the calculator layout. b to k are the digit keys 0 to 9, n the dot, s p q m the four
 * operators, o equals, l AC, t the sign key, r percent, u back, v the expression line and w the
 * result.
 */

public final class ActivityCalculatorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button b;

  @NonNull
  public final Button c;

  @NonNull
  public final Button d;

  @NonNull
  public final Button e;

  @NonNull
  public final Button f;

  @NonNull
  public final Button g;

  @NonNull
  public final Button h;

  @NonNull
  public final Button i;

  @NonNull
  public final Button j;

  @NonNull
  public final Button k;

  @NonNull
  public final Button l;

  @NonNull
  public final Button m;

  @NonNull
  public final Button n;

  @NonNull
  public final Button o;

  @NonNull
  public final Button p;

  @NonNull
  public final Button q;

  @NonNull
  public final Button r;

  @NonNull
  public final Button s;

  @NonNull
  public final Button t;

  @NonNull
  public final ImageView u;

  @NonNull
  public final TextView v;

  @NonNull
  public final TextView w;

  public ActivityCalculatorBinding(@NonNull LinearLayout rootView, @NonNull Button b,
      @NonNull Button c, @NonNull Button d, @NonNull Button e, @NonNull Button f, @NonNull Button g,
      @NonNull Button h, @NonNull Button i, @NonNull Button j, @NonNull Button k, @NonNull Button l,
      @NonNull Button m, @NonNull Button n, @NonNull Button o, @NonNull Button p, @NonNull Button q,
      @NonNull Button r, @NonNull Button s, @NonNull Button t, @NonNull ImageView u,
      @NonNull TextView v, @NonNull TextView w) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
    this.t = t;
    this.u = u;
    this.v = v;
    this.w = w;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.activity_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalculatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.btn0;
      Button b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = IdRes.btn1;
      Button c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = IdRes.btn2;
      Button d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = IdRes.btn3;
      Button e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = IdRes.btn4;
      Button f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = IdRes.btn5;
      Button g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = IdRes.btn6;
      Button h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = IdRes.btn7;
      Button i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = IdRes.btn8;
      Button j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = IdRes.btn9;
      Button k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = IdRes.btnAc;
      Button l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = IdRes.btnDivide;
      Button m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = IdRes.btnDot;
      Button n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = IdRes.btnEqual;
      Button o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = IdRes.btnMinus;
      Button p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = IdRes.btnMultiply;
      Button q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = IdRes.btnPercent;
      Button r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = IdRes.btnPlus;
      Button s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = IdRes.btnPlusMinus;
      Button t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = IdRes.ivBack;
      ImageView u = ViewBindings.findChildViewById(rootView, id);
      if (u == null) {
        break missingId;
      }

      id = IdRes.tvExpression;
      TextView v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = IdRes.tvResult;
      TextView w = ViewBindings.findChildViewById(rootView, id);
      if (w == null) {
        break missingId;
      }

      return new ActivityCalculatorBinding((LinearLayout) rootView, b, c, d, e, f, g, h, i, j, k, l,
          m, n, o, p, q, r, s, t, u, v, w);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
