/*
 * Collects typed references to the views of the fragment_xin_home layout, whose root is a
 * FrameLayout. inflate builds the tree from LayoutRes.fragment_xin_home, adds it to a parent when
 * asked and passes the root to bind. bind searches under that root for twenty-four views by IdRes
 * id, in the constructor's parameter order, and builds the binding only when all are present. Any
 * absent id ends binding with a NullPointerException naming that id, so an instance from bind
 * never has a null field. The class only holds references; it sets no text, listeners or adapters.
 */
package com.cydatix.zoomhelperapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.res.LayoutRes;
import app.res.IdRes;

/** 对应 {@link LayoutRes#fragment_xin_home} */
public final class FragmentXinHomeBinding implements ViewBinding {
    /**
     * The FrameLayout passed to bind and returned by getRoot; every child lookup starts from this
     * view.
     */
    @NonNull
    public final FrameLayout root;

    /**
     * Typed as a plain ImageView, unlike the MaterialButton btn fields, so callers get only
     * ImageView methods through it; the lookup in bind uses the same type.
     */
    @NonNull
    public final ImageView btnMore;

    @NonNull
    public final MaterialButton btnOpenInspection;

    @NonNull
    public final MaterialButton btnShootAgain;

    @NonNull
    public final MaterialButton btnTodoPrimary;

    /**
     * Eight MaterialCardView fields follow. They share one type, so the constructor cannot tell
     * them apart, and two arguments in swapped order would compile and wire the wrong cards.
     */
    @NonNull
    public final MaterialCardView cardDrawer;

    @NonNull
    public final MaterialCardView cardInspectionAlert;

    @NonNull
    public final MaterialCardView cardMedicine;

    @NonNull
    public final MaterialCardView cardOther;

    @NonNull
    public final MaterialCardView cardReadCamera;

    @NonNull
    public final MaterialCardView cardReadLarge;

    @NonNull
    public final MaterialCardView cardReadPhoto;

    @NonNull
    public final MaterialCardView cardTodo;

    /**
     * The only RecyclerView in this layout. The binding just holds the reference and attaches no
     * adapter to it.
     */
    @NonNull
    public final RecyclerView rvRecent;

    /**
     * Eleven TextView fields follow, all of one type. Their constructor arguments must follow the
     * parameter list exactly, just as the cards' must.
     */
    @NonNull
    public final TextView tvCatDrawerCount;

    @NonNull
    public final TextView tvCatMedicineCount;

    @NonNull
    public final TextView tvCatOtherCount;

    @NonNull
    public final TextView tvInspectionBanner;

    @NonNull
    public final TextView tvRecentEmpty;

    @NonNull
    public final TextView tvStatDrill;

    @NonNull
    public final TextView tvStatMissing;

    @NonNull
    public final TextView tvStatTotal;

    @NonNull
    public final TextView tvStatWeek;

    @NonNull
    public final TextView tvTodoDesc;

    @NonNull
    public final TextView tvTodoTitle;

    /**
     * Stores the twenty-five arguments without checking them; bind is the path that guarantees
     * none is null. Parameters run in the same order as the fields and the lookups in bind. A new
     * view therefore goes in at the same position in all three places.
     */
    public FragmentXinHomeBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView btnMore,
            @NonNull MaterialButton btnOpenInspection,
            @NonNull MaterialButton btnShootAgain,
            @NonNull MaterialButton btnTodoPrimary,
            @NonNull MaterialCardView cardDrawer,
            @NonNull MaterialCardView cardInspectionAlert,
            @NonNull MaterialCardView cardMedicine,
            @NonNull MaterialCardView cardOther,
            @NonNull MaterialCardView cardReadCamera,
            @NonNull MaterialCardView cardReadLarge,
            @NonNull MaterialCardView cardReadPhoto,
            @NonNull MaterialCardView cardTodo,
            @NonNull RecyclerView rvRecent,
            @NonNull TextView tvCatDrawerCount,
            @NonNull TextView tvCatMedicineCount,
            @NonNull TextView tvCatOtherCount,
            @NonNull TextView tvInspectionBanner,
            @NonNull TextView tvRecentEmpty,
            @NonNull TextView tvStatDrill,
            @NonNull TextView tvStatMissing,
            @NonNull TextView tvStatTotal,
            @NonNull TextView tvStatWeek,
            @NonNull TextView tvTodoDesc,
            @NonNull TextView tvTodoTitle) {
        this.root = rootView;
        this.btnMore = btnMore;
        this.btnOpenInspection = btnOpenInspection;
        this.btnShootAgain = btnShootAgain;
        this.btnTodoPrimary = btnTodoPrimary;
        this.cardDrawer = cardDrawer;
        this.cardInspectionAlert = cardInspectionAlert;
        this.cardMedicine = cardMedicine;
        this.cardOther = cardOther;
        this.cardReadCamera = cardReadCamera;
        this.cardReadLarge = cardReadLarge;
        this.cardReadPhoto = cardReadPhoto;
        this.cardTodo = cardTodo;
        this.rvRecent = rvRecent;
        this.tvCatDrawerCount = tvCatDrawerCount;
        this.tvCatMedicineCount = tvCatMedicineCount;
        this.tvCatOtherCount = tvCatOtherCount;
        this.tvInspectionBanner = tvInspectionBanner;
        this.tvRecentEmpty = tvRecentEmpty;
        this.tvStatDrill = tvStatDrill;
        this.tvStatMissing = tvStatMissing;
        this.tvStatTotal = tvStatTotal;
        this.tvStatWeek = tvStatWeek;
        this.tvTodoDesc = tvTodoDesc;
        this.tvTodoTitle = tvTodoTitle;
    }

    /**
     * Returns the FrameLayout type rather than View, so callers that need the root container get
     * it without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * The inflater is always called with attachToRoot false, so a non-null parent only supplies
     * LayoutParams for the root. addView runs only when attachToParent is true, which needs a
     * non-null parent.
     */
    @NonNull
    public static FragmentXinHomeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.fragment_xin_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step searches the descendants of rootView for one id and stops at the first miss. For
     * example, a layout lacking only tvTodoTitle still runs the twenty-three earlier searches
     * before failing.
     */
    @NonNull
    public static FragmentXinHomeBinding bind(@NonNull View rootView) {
        int id;
        // Completing the block always means returning. The statements after it are reached only
        // through break, after id has been set to the missing view's id.
        missingId: {
            // btnMore is searched first, and the others follow in this sequence. When several ids
            // are absent, the message names whichever comes earliest: if cardTodo and rvRecent are
            // both absent, only cardTodo is reported.
            ImageView btnMore = ViewBindings.findChildViewById(rootView, IdRes.btnMore);
            if (btnMore == null) {
                id = IdRes.btnMore;
                break missingId;
            }
            MaterialButton btnOpenInspection = ViewBindings.findChildViewById(rootView, IdRes.btnOpenInspection);
            if (btnOpenInspection == null) {
                id = IdRes.btnOpenInspection;
                break missingId;
            }
            MaterialButton btnShootAgain = ViewBindings.findChildViewById(rootView, IdRes.btnShootAgain);
            if (btnShootAgain == null) {
                id = IdRes.btnShootAgain;
                break missingId;
            }
            MaterialButton btnTodoPrimary = ViewBindings.findChildViewById(rootView, IdRes.btnTodoPrimary);
            if (btnTodoPrimary == null) {
                id = IdRes.btnTodoPrimary;
                break missingId;
            }
            MaterialCardView cardDrawer = ViewBindings.findChildViewById(rootView, IdRes.cardDrawer);
            if (cardDrawer == null) {
                id = IdRes.cardDrawer;
                break missingId;
            }
            MaterialCardView cardInspectionAlert = ViewBindings.findChildViewById(rootView, IdRes.cardInspectionAlert);
            if (cardInspectionAlert == null) {
                id = IdRes.cardInspectionAlert;
                break missingId;
            }
            MaterialCardView cardMedicine = ViewBindings.findChildViewById(rootView, IdRes.cardMedicine);
            if (cardMedicine == null) {
                id = IdRes.cardMedicine;
                break missingId;
            }
            MaterialCardView cardOther = ViewBindings.findChildViewById(rootView, IdRes.cardOther);
            if (cardOther == null) {
                id = IdRes.cardOther;
                break missingId;
            }
            MaterialCardView cardReadCamera = ViewBindings.findChildViewById(rootView, IdRes.cardReadCamera);
            if (cardReadCamera == null) {
                id = IdRes.cardReadCamera;
                break missingId;
            }
            MaterialCardView cardReadLarge = ViewBindings.findChildViewById(rootView, IdRes.cardReadLarge);
            if (cardReadLarge == null) {
                id = IdRes.cardReadLarge;
                break missingId;
            }
            MaterialCardView cardReadPhoto = ViewBindings.findChildViewById(rootView, IdRes.cardReadPhoto);
            if (cardReadPhoto == null) {
                id = IdRes.cardReadPhoto;
                break missingId;
            }
            MaterialCardView cardTodo = ViewBindings.findChildViewById(rootView, IdRes.cardTodo);
            if (cardTodo == null) {
                id = IdRes.cardTodo;
                break missingId;
            }
            // Only the view's presence is checked, so a RecyclerView with no items still satisfies
            // this lookup.
            RecyclerView rvRecent = ViewBindings.findChildViewById(rootView, IdRes.rvRecent);
            if (rvRecent == null) {
                id = IdRes.rvRecent;
                break missingId;
            }
            TextView tvCatDrawerCount = ViewBindings.findChildViewById(rootView, IdRes.tvCatDrawerCount);
            if (tvCatDrawerCount == null) {
                id = IdRes.tvCatDrawerCount;
                break missingId;
            }
            TextView tvCatMedicineCount = ViewBindings.findChildViewById(rootView, IdRes.tvCatMedicineCount);
            if (tvCatMedicineCount == null) {
                id = IdRes.tvCatMedicineCount;
                break missingId;
            }
            TextView tvCatOtherCount = ViewBindings.findChildViewById(rootView, IdRes.tvCatOtherCount);
            if (tvCatOtherCount == null) {
                id = IdRes.tvCatOtherCount;
                break missingId;
            }
            TextView tvInspectionBanner = ViewBindings.findChildViewById(rootView, IdRes.tvInspectionBanner);
            if (tvInspectionBanner == null) {
                id = IdRes.tvInspectionBanner;
                break missingId;
            }
            TextView tvRecentEmpty = ViewBindings.findChildViewById(rootView, IdRes.tvRecentEmpty);
            if (tvRecentEmpty == null) {
                id = IdRes.tvRecentEmpty;
                break missingId;
            }
            TextView tvStatDrill = ViewBindings.findChildViewById(rootView, IdRes.tvStatDrill);
            if (tvStatDrill == null) {
                id = IdRes.tvStatDrill;
                break missingId;
            }
            TextView tvStatMissing = ViewBindings.findChildViewById(rootView, IdRes.tvStatMissing);
            if (tvStatMissing == null) {
                id = IdRes.tvStatMissing;
                break missingId;
            }
            TextView tvStatTotal = ViewBindings.findChildViewById(rootView, IdRes.tvStatTotal);
            if (tvStatTotal == null) {
                id = IdRes.tvStatTotal;
                break missingId;
            }
            TextView tvStatWeek = ViewBindings.findChildViewById(rootView, IdRes.tvStatWeek);
            if (tvStatWeek == null) {
                id = IdRes.tvStatWeek;
                break missingId;
            }
            TextView tvTodoDesc = ViewBindings.findChildViewById(rootView, IdRes.tvTodoDesc);
            if (tvTodoDesc == null) {
                id = IdRes.tvTodoDesc;
                break missingId;
            }
            TextView tvTodoTitle = ViewBindings.findChildViewById(rootView, IdRes.tvTodoTitle);
            if (tvTodoTitle == null) {
                id = IdRes.tvTodoTitle;
                break missingId;
            }
            // The FrameLayout cast happens only after every child lookup succeeds. A root of
            // another type therefore throws ClassCastException only once all twenty-four ids have
            // been found.
            return new FragmentXinHomeBinding(
                    (FrameLayout) rootView,
                    btnMore,
                    btnOpenInspection,
                    btnShootAgain,
                    btnTodoPrimary,
                    cardDrawer,
                    cardInspectionAlert,
                    cardMedicine,
                    cardOther,
                    cardReadCamera,
                    cardReadLarge,
                    cardReadPhoto,
                    cardTodo,
                    rvRecent,
                    tvCatDrawerCount,
                    tvCatMedicineCount,
                    tvCatOtherCount,
                    tvInspectionBanner,
                    tvRecentEmpty,
                    tvStatDrill,
                    tvStatMissing,
                    tvStatTotal,
                    tvStatWeek,
                    tvTodoDesc,
                    tvTodoTitle);
        }
        // Converts the numeric id into its full resource name, so the error text identifies which
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that name; the exception propagates to
        // whoever called bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
