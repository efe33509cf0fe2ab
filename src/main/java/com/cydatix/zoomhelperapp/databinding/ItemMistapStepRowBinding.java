/*
 * Holds a LinearLayout in a public, non-final root field; getRoot returns it, null until a caller
 * assigns it.
 */
package com.cydatix.zoomhelperapp.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** 对应 {@code item_mistap_step_row} */
public final class ItemMistapStepRowBinding implements ViewBinding {
    @NonNull
    public LinearLayout root;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
