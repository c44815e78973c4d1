/*
 * Binds the dialog_reaction_message_sheet_bottom layout: a CoordinatorLayout root with a close
 * image, a ViewPager, a RelativeLayout sheet, a TabLayout and a plain View named vDiver. Both
 * inflate overloads inflate the layout and pass the root to bind, which resolves the five children
 * in constructor order. A missing child stops bind with a NullPointerException carrying its
 * resource name, so a returned binding has no null fields.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.selnotro.atwork.R;
import com.google.android.material.tabs.TabLayout;

public final class DialogReactionMessageSheetBottomBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView ivClose;

    /**
     * Typed as ViewPager; the lookup assignment casts to it, so a view with this ID of another
     * class throws ClassCastException.
     */
    @NonNull
    public final ViewPager rvUserItem;

    @NonNull
    public final RelativeLayout standardBottomSheet;

    @NonNull
    public final TabLayout tlSticker;

    /**
     * Typed only as View, so any view class with this ID satisfies bind.
     */
    @NonNull
    public final View vDiver;

    private DialogReactionMessageSheetBottomBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ImageView ivClose, @NonNull ViewPager rvUserItem,
            @NonNull RelativeLayout standardBottomSheet, @NonNull TabLayout tlSticker,
            @NonNull View vDiver) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rvUserItem = rvUserItem;
        this.standardBottomSheet = standardBottomSheet;
        this.tlSticker = tlSticker;
        this.vDiver = vDiver;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReactionMessageSheetBottomBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, leaving the root free for the caller to
        // place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReactionMessageSheetBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root layout params, but the inflater never attaches; when
        // attachToParent is true the addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_reaction_message_sheet_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReactionMessageSheetBottomBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its ID for the error below.
        int id;
        // The five lookups share id; for example, if tlSticker is absent, id is R.id.tlSticker
        // when the block is left and vDiver is never searched.
        missingId: {
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rvUserItem;
            ViewPager rvUserItem = ViewBindings.findChildViewById(rootView, id);
            if (rvUserItem == null) {
                break missingId;
            }

            id = R.id.standard_bottom_sheet;
            RelativeLayout standardBottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (standardBottomSheet == null) {
                break missingId;
            }

            id = R.id.tlSticker;
            TabLayout tlSticker = ViewBindings.findChildViewById(rootView, id);
            if (tlSticker == null) {
                break missingId;
            }

            id = R.id.vDiver;
            View vDiver = ViewBindings.findChildViewById(rootView, id);
            if (vDiver == null) {
                break missingId;
            }

            // Runs only after all five lookups succeed; the cast throws ClassCastException if the
            // root is not a CoordinatorLayout.
            return new DialogReactionMessageSheetBottomBinding((CoordinatorLayout) rootView,
                    ivClose, rvUserItem, standardBottomSheet, tlSticker, vDiver);
        }
        // getResourceName gives the package:type/entry name of the ID that failed, which becomes
        // the end of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
