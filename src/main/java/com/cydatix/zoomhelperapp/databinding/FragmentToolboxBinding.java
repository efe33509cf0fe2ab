/*
 * Wraps the fragment_toolbox layout, whose root view is itself the RecyclerView. inflate builds
 * the tree from LayoutRes.fragment_toolbox and adds it to parent when asked; bind only casts the
 * root and does no child lookups.
 */
package com.cydatix.zoomhelperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.res.LayoutRes;

/** 对应 {@link LayoutRes#fragment_toolbox} */
public final class FragmentToolboxBinding implements ViewBinding {
    @NonNull
    public final RecyclerView root;

    /**
     * The same object as root: bind passes the one cast view to both parameters, so either field
     * reaches the list.
     */
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentToolboxBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
        this.root = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return root;
    }

    @NonNull
    public static FragmentToolboxBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.fragment_toolbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentToolboxBinding bind(@NonNull View rootView) {
        // The @NonNull mark is not enforced at runtime, so this explicit check rejects a null
        // before the cast. A non-null root that is not a RecyclerView throws ClassCastException at
        // the cast instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FragmentToolboxBinding((RecyclerView) rootView, (RecyclerView) rootView);
    }
}
