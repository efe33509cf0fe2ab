/*
 * Binds the item_permission layout, a LinearLayout root holding an icon and three text views.
 * inflate builds the tree and passes its root to bind. bind finds the four children by IdRes id,
 * in order, and constructs the binding only if all exist; otherwise it throws a
 * NullPointerException naming the first missing id.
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

import app.res.LayoutRes;
import app.res.IdRes;

/** 对应 {@link LayoutRes#item_permission} */
public final class ItemPermissionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvStatus;

    /**
     * The parameters are an ImageView followed by three TextViews in alphabetical order: tvDesc,
     * tvName, tvStatus. All three share one type, so bind must pass them in exactly this order.
     */
    public ItemPermissionBinding(
            @NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvDesc, @NonNull TextView tvName,
            @NonNull TextView tvStatus) {
        this.root = rootView;
        this.ivIcon = ivIcon;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemPermissionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so a non-null parent only supplies the root's LayoutParams.
        // When attachToParent is true, the root is then added to parent, which must be non-null.
        View root = inflater.inflate(LayoutRes.item_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPermissionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // IdRes.ivIcon is also looked up by ItemToolBinding. The search covers only
            // descendants of this rootView, so the shared id does not pick up another layout's
            // view.
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, IdRes.ivIcon);
            if (ivIcon == null) {
                id = IdRes.ivIcon;
                break missingId;
            }
            TextView tvDesc = ViewBindings.findChildViewById(rootView, IdRes.tvDesc);
            if (tvDesc == null) {
                id = IdRes.tvDesc;
                break missingId;
            }
            TextView tvName = ViewBindings.findChildViewById(rootView, IdRes.tvName);
            if (tvName == null) {
                id = IdRes.tvName;
                break missingId;
            }
            TextView tvStatus = ViewBindings.findChildViewById(rootView, IdRes.tvStatus);
            if (tvStatus == null) {
                id = IdRes.tvStatus;
                break missingId;
            }
            // The LinearLayout cast runs last, after all four lookups; a root of another type
            // throws ClassCastException here.
            return new ItemPermissionBinding((LinearLayout) rootView, ivIcon, tvDesc, tvName, tvStatus);
        }
        // Reached only via break, so id holds the first missing view's id. For example, a layout
        // lacking both tvName and tvStatus reports tvName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
