/*
 * Holds typed references to the views of the fragment_more layout, so callers can reach them
 * without searching by id each time. inflate builds the view tree from LayoutRes.fragment_more,
 * adds it to a parent if asked, then hands the root to bind. bind looks up thirteen child views by
 * IdRes id in a fixed order and passes them, with the root, to the constructor only if every one
 * is found. Every reference is final, so a binding stays tied to the tree it was built from;
 * another inflate call yields a separate tree and a separate binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.res.LayoutRes;
import app.res.IdRes;

/** 对应 {@link LayoutRes#fragment_more} — 更多页 */
public final class FragmentMoreBinding implements ViewBinding {
    /**
     * The very view passed to bind, cast to NestedScrollView and returned by getRoot; every child
     * lookup starts from it.
     */
    @NonNull
    public final NestedScrollView root;

    @NonNull
    public final MaterialCardView cardAppInfo;

    @NonNull
    public final ImageView ivAppIcon;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final TextView tvPrivacyLocal;

    @NonNull
    public final TextView tvIcpRecord;

    @NonNull
    public final LinearLayout itemCurrentVersion;

    @NonNull
    public final LinearLayout itemContactService;

    @NonNull
    public final LinearLayout itemPersonalInfoList;

    @NonNull
    public final LinearLayout itemPrivacyPermission;

    @NonNull
    public final LinearLayout itemPrivacyPolicy;

    @NonNull
    public final LinearLayout itemThirdPartyList;

    @NonNull
    public final LinearLayout itemUserAgreement;

    /**
     * Stores the given views as they are, without checking them. The parameters run in
     * alphabetical order, not in field order: the item rows come before ivAppIcon, and tvIcpRecord
     * comes before tvPrivacyLocal. Eight parameters are LinearLayout, so two swapped arguments
     * would compile and wire the wrong rows; a caller must follow this signature exactly, as bind
     * does.
     */
    public FragmentMoreBinding(
            @NonNull NestedScrollView rootView,
            @NonNull MaterialCardView cardAppInfo,
            @NonNull LinearLayout itemContactService,
            @NonNull LinearLayout itemCurrentVersion,
            @NonNull LinearLayout itemPersonalInfoList,
            @NonNull LinearLayout itemPrivacyPermission,
            @NonNull LinearLayout itemPrivacyPolicy,
            @NonNull LinearLayout itemThirdPartyList,
            @NonNull LinearLayout itemUserAgreement,
            @NonNull ImageView ivAppIcon,
            @NonNull TextView tvAppName,
            @NonNull TextView tvIcpRecord,
            @NonNull TextView tvPrivacyLocal,
            @NonNull TextView tvVersion) {
        this.root = rootView;
        this.cardAppInfo = cardAppInfo;
        this.itemContactService = itemContactService;
        this.itemCurrentVersion = itemCurrentVersion;
        this.itemPersonalInfoList = itemPersonalInfoList;
        this.itemPrivacyPermission = itemPrivacyPermission;
        this.itemPrivacyPolicy = itemPrivacyPolicy;
        this.itemThirdPartyList = itemThirdPartyList;
        this.itemUserAgreement = itemUserAgreement;
        this.ivAppIcon = ivAppIcon;
        this.tvAppName = tvAppName;
        this.tvIcpRecord = tvIcpRecord;
        this.tvPrivacyLocal = tvPrivacyLocal;
        this.tvVersion = tvVersion;
    }

    /**
     * Narrows the ViewBinding return type to NestedScrollView, so callers get the scroll container
     * without a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * The inflater is called with attachToRoot false, so a non-null parent only supplies layout
     * parameters for the root. The view is added to parent only when attachToParent is true, and
     * then parent must be non-null because addView is called on it. The new root goes through
     * bind, so a layout that lacks any required id fails here as well.
     */
    @NonNull
    public static FragmentMoreBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.fragment_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView's descendants for each required child. At the first null, the labeled
     * block records that id and breaks out, which skips the remaining searches and the
     * constructor.
     */
    @NonNull
    public static FragmentMoreBinding bind(@NonNull View rootView) {
        int id;
        // The block is left either by a return with a complete binding or by a break after id is
        // set. The code after it therefore runs only for a missing view, and id is always assigned
        // when it does.
        missingId: {
            // The lookup order decides which id is reported. If both cardAppInfo and tvVersion are
            // absent, the search stops at cardAppInfo and the message names only that one.
            MaterialCardView cardAppInfo = ViewBindings.findChildViewById(rootView, IdRes.cardAppInfo);
            if (cardAppInfo == null) {
                id = IdRes.cardAppInfo;
                break missingId;
            }
            LinearLayout itemContactService = ViewBindings.findChildViewById(rootView, IdRes.itemContactService);
            if (itemContactService == null) {
                id = IdRes.itemContactService;
                break missingId;
            }
            LinearLayout itemCurrentVersion = ViewBindings.findChildViewById(rootView, IdRes.itemCurrentVersion);
            if (itemCurrentVersion == null) {
                id = IdRes.itemCurrentVersion;
                break missingId;
            }
            LinearLayout itemPersonalInfoList = ViewBindings.findChildViewById(rootView, IdRes.itemPersonalInfoList);
            if (itemPersonalInfoList == null) {
                id = IdRes.itemPersonalInfoList;
                break missingId;
            }
            LinearLayout itemPrivacyPermission = ViewBindings.findChildViewById(rootView, IdRes.itemPrivacyPermission);
            if (itemPrivacyPermission == null) {
                id = IdRes.itemPrivacyPermission;
                break missingId;
            }
            LinearLayout itemPrivacyPolicy = ViewBindings.findChildViewById(rootView, IdRes.itemPrivacyPolicy);
            if (itemPrivacyPolicy == null) {
                id = IdRes.itemPrivacyPolicy;
                break missingId;
            }
            LinearLayout itemThirdPartyList = ViewBindings.findChildViewById(rootView, IdRes.itemThirdPartyList);
            if (itemThirdPartyList == null) {
                id = IdRes.itemThirdPartyList;
                break missingId;
            }
            LinearLayout itemUserAgreement = ViewBindings.findChildViewById(rootView, IdRes.itemUserAgreement);
            if (itemUserAgreement == null) {
                id = IdRes.itemUserAgreement;
                break missingId;
            }
            ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, IdRes.ivAppIcon);
            if (ivAppIcon == null) {
                id = IdRes.ivAppIcon;
                break missingId;
            }
            TextView tvAppName = ViewBindings.findChildViewById(rootView, IdRes.tvAppName);
            if (tvAppName == null) {
                id = IdRes.tvAppName;
                break missingId;
            }
            TextView tvIcpRecord = ViewBindings.findChildViewById(rootView, IdRes.tvIcpRecord);
            if (tvIcpRecord == null) {
                id = IdRes.tvIcpRecord;
                break missingId;
            }
            TextView tvPrivacyLocal = ViewBindings.findChildViewById(rootView, IdRes.tvPrivacyLocal);
            if (tvPrivacyLocal == null) {
                id = IdRes.tvPrivacyLocal;
                break missingId;
            }
            TextView tvVersion = ViewBindings.findChildViewById(rootView, IdRes.tvVersion);
            if (tvVersion == null) {
                id = IdRes.tvVersion;
                break missingId;
            }
            // The cast throws ClassCastException when rootView is not a NestedScrollView, even
            // after every child was found.
            return new FragmentMoreBinding(
                    (NestedScrollView) rootView,
                    cardAppInfo,
                    itemContactService,
                    itemCurrentVersion,
                    itemPersonalInfoList,
                    itemPrivacyPermission,
                    itemPrivacyPolicy,
                    itemThirdPartyList,
                    itemUserAgreement,
                    ivAppIcon,
                    tvAppName,
                    tvIcpRecord,
                    tvPrivacyLocal,
                    tvVersion);
        }
        // getResourceName turns the integer id into its package:type/entry name, so the message
        // shows a readable name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that does not match this binding fails here, at bind time, instead of at the
        // first use of a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
