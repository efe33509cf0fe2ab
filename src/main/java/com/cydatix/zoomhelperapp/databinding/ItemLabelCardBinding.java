/*
 * A public, non-final MaterialCardView root that callers assign; getRoot returns it as is, null
 * until something sets it.
 */
package com.cydatix.zoomhelperapp.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/** 对应 {@code item_label_card} */
public final class ItemLabelCardBinding implements ViewBinding {
    @NonNull
    public MaterialCardView root;

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return root;
    }
}
