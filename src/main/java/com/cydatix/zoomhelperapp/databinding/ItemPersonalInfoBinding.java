/*
 * Binds the item_personal_info layout, a LinearLayout root with six TextViews. inflate builds the
 * view tree and passes its root to bind. bind searches for the six ids in the constructor's
 * parameter order and stops at the first absent one, reporting it by resource name in a
 * NullPointerException.
 */
package com.cydatix.zoomhelperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutRes;
import app.res.IdRes;

/** 对应 {@link LayoutRes#item_personal_info} */
public final class ItemPersonalInfoBinding implements ViewBinding {
    /**
     * The LinearLayout given to bind; the six TextView fields below are all descendants of it,
     * found by id.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvCollectMethod;

    @NonNull
    public final TextView tvPurpose;

    @NonNull
    public final TextView tvRetentionPeriod;

    @NonNull
    public final TextView tvShareScope;

    @NonNull
    public final TextView tvThirdParty;

    @NonNull
    public final TextView tvTypeName;

    /**
     * All six TextView parameters share one type, so the compiler cannot catch a swapped pair.
     * bind passes them in this exact alphabetical order, and any other caller must do the same.
     */
    public ItemPersonalInfoBinding(
            @NonNull LinearLayout rootView, @NonNull TextView tvCollectMethod, @NonNull TextView tvPurpose,
            @NonNull TextView tvRetentionPeriod, @NonNull TextView tvShareScope, @NonNull TextView tvThirdParty,
            @NonNull TextView tvTypeName) {
        this.root = rootView;
        this.tvCollectMethod = tvCollectMethod;
        this.tvPurpose = tvPurpose;
        this.tvRetentionPeriod = tvRetentionPeriod;
        this.tvShareScope = tvShareScope;
        this.tvThirdParty = tvThirdParty;
        this.tvTypeName = tvTypeName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemPersonalInfoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false in this call. attachToParent decides separately whether the root
        // is added to parent, which must then be non-null.
        View root = inflater.inflate(LayoutRes.item_personal_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPersonalInfoBinding bind(@NonNull View rootView) {
        int id;
        // Success returns from inside this labeled block, so breaking out is the only way to reach
        // the error path, and id is always assigned by then.
        missingId: {
            // The search order decides the reported id. If tvPurpose and tvTypeName are both
            // absent, the second lookup breaks first and tvPurpose is named.
            TextView tvCollectMethod = ViewBindings.findChildViewById(rootView, IdRes.tvCollectMethod);
            if (tvCollectMethod == null) {
                id = IdRes.tvCollectMethod;
                break missingId;
            }
            TextView tvPurpose = ViewBindings.findChildViewById(rootView, IdRes.tvPurpose);
            if (tvPurpose == null) {
                id = IdRes.tvPurpose;
                break missingId;
            }
            TextView tvRetentionPeriod = ViewBindings.findChildViewById(rootView, IdRes.tvRetentionPeriod);
            if (tvRetentionPeriod == null) {
                id = IdRes.tvRetentionPeriod;
                break missingId;
            }
            TextView tvShareScope = ViewBindings.findChildViewById(rootView, IdRes.tvShareScope);
            if (tvShareScope == null) {
                id = IdRes.tvShareScope;
                break missingId;
            }
            TextView tvThirdParty = ViewBindings.findChildViewById(rootView, IdRes.tvThirdParty);
            if (tvThirdParty == null) {
                id = IdRes.tvThirdParty;
                break missingId;
            }
            TextView tvTypeName = ViewBindings.findChildViewById(rootView, IdRes.tvTypeName);
            if (tvTypeName == null) {
                id = IdRes.tvTypeName;
                break missingId;
            }
            // The cast to LinearLayout runs only after all six lookups succeed; a root of another
            // type throws ClassCastException.
            return new ItemPersonalInfoBinding((LinearLayout) rootView, tvCollectMethod, tvPurpose,
                    tvRetentionPeriod, tvShareScope, tvThirdParty, tvTypeName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
