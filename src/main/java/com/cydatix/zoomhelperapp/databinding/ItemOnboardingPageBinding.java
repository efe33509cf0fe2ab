/*
 * getRoot returns the FrameLayout a caller put in the public, non-final root field, or null before
 * that.
 */
package com.cydatix.zoomhelperapp.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** 对应 {@code item_onboarding_page} */
public final class ItemOnboardingPageBinding implements ViewBinding {
    @NonNull
    public FrameLayout root;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
