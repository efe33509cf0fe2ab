/*
 * Binds the item_tool layout, whose root is a MaterialCardView with one required ImageView child.
 * inflate builds the tree and hands its root to bind. bind looks up IdRes.ivIcon under that root
 * and either constructs the binding or throws a NullPointerException naming the missing id.
 */
package com.cydatix.zoomhelperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.res.LayoutRes;
import app.res.IdRes;

/** 对应 {@link LayoutRes#item_tool} */
public final class ItemToolBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView root;

    @NonNull
    public final ImageView ivIcon;

    public ItemToolBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivIcon) {
        this.root = rootView;
        this.ivIcon = ivIcon;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return root;
    }

    @NonNull
    public static ItemToolBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, parent only shapes the root's LayoutParams; attachToParent true
        // adds the view and needs a non-null parent.
        View root = inflater.inflate(LayoutRes.item_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemToolBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With a single lookup there is only one break, so the error path always reports the
            // ivIcon id.
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, IdRes.ivIcon);
            if (ivIcon == null) {
                id = IdRes.ivIcon;
                break missingId;
            }
            // Casting the root to MaterialCardView throws ClassCastException if the given root is
            // some other view type.
            return new ItemToolBinding((MaterialCardView) rootView, ivIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
