/*
 * Holds the compass screen's views after bind has found seven of them by id under a LinearLayout
 * root. Several fields are named differently from their ids. backButton comes from ivBack, and the
 * location, coordinate and direction texts and the pointer come from tv- and iv-prefixed ids. The
 * inflate overloads build the tree and call bind. bind throws naming the first missing id, so a
 * built binding has no null fields.
 */
package com.cydatix.zoomhelperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdRes;
import app.res.LayoutRes;

/** Binding for the compass layout. */
public final class ActivityCompassBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by the ivBack id, not by an id named backButton.
   */
  @NonNull
  public final ImageView backButton;

  /**
   * A LinearLayout child, looked up the same way as the leaf views.
   */
  @NonNull
  public final LinearLayout locationBar;

  /**
   * The four text fields map to tvLocation, tvLongitude, tvLatitude and tvDirection, and bind
   * looks them up in that order.
   */
  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView longitudeText;

  @NonNull
  public final TextView latitudeText;

  @NonNull
  public final TextView directionText;

  /**
   * Found by the ivCompassPointer id.
   */
  @NonNull
  public final ImageView compassPointer;

  public ActivityCompassBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull LinearLayout locationBar, @NonNull TextView locationText,
      @NonNull TextView longitudeText, @NonNull TextView latitudeText,
      @NonNull TextView directionText, @NonNull ImageView compassPointer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.locationBar = locationBar;
    this.locationText = locationText;
    this.longitudeText = longitudeText;
    this.latitudeText = latitudeText;
    this.directionText = directionText;
    this.compassPointer = compassPointer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params and attaches by hand, so root is the layout's
    // own outermost view.
    View root = inflater.inflate(LayoutRes.activity_compass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompassBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so the exception names the view that was missing.
    int id;
    missingId: {
      id = IdRes.ivBack;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = IdRes.locationBar;
      LinearLayout locationBar = ViewBindings.findChildViewById(rootView, id);
      if (locationBar == null) {
        break missingId;
      }

      id = IdRes.tvLocation;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = IdRes.tvLongitude;
      TextView longitudeText = ViewBindings.findChildViewById(rootView, id);
      if (longitudeText == null) {
        break missingId;
      }

      id = IdRes.tvLatitude;
      TextView latitudeText = ViewBindings.findChildViewById(rootView, id);
      if (latitudeText == null) {
        break missingId;
      }

      id = IdRes.tvDirection;
      TextView directionText = ViewBindings.findChildViewById(rootView, id);
      if (directionText == null) {
        break missingId;
      }

      id = IdRes.ivCompassPointer;
      ImageView compassPointer = ViewBindings.findChildViewById(rootView, id);
      if (compassPointer == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; only reached after all seven lookups return views.
      return new ActivityCompassBinding((LinearLayout) rootView, backButton, locationBar,
          locationText, longitudeText, latitudeText, directionText, compassPointer);
    }
    // Resolves the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
