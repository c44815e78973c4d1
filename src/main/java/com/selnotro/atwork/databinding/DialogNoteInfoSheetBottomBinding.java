/*
 * Binds the dialog_note_info_sheet_bottom layout: a CoordinatorLayout root holding a
 * RelativeLayout sheet, close and icon images, an ops LinearLayout and a name TextView. Both
 * inflate overloads end in bind, which resolves the five children in a fixed order and either
 * builds the binding or throws. Every field is final and set once in the private constructor, so a
 * caller never receives a binding with some views unresolved.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class DialogNoteInfoSheetBottomBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivNoteIcon;

    @NonNull
    public final LinearLayout llOps1;

    @NonNull
    public final RelativeLayout standardBottomSheet;

    @NonNull
    public final TextView tvNoteName;

    private DialogNoteInfoSheetBottomBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ImageView ivClose, @NonNull ImageView ivNoteIcon,
            @NonNull LinearLayout llOps1, @NonNull RelativeLayout standardBottomSheet,
            @NonNull TextView tvNoteName) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivNoteIcon = ivNoteIcon;
        this.llOps1 = llOps1;
        this.standardBottomSheet = standardBottomSheet;
        this.tvNoteName = tvNoteName;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNoteInfoSheetBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params come only from the layout itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNoteInfoSheetBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never handed to the inflater; attaching is done by hand below, which
        // needs a non-null parent whenever the flag is true.
        View root = inflater.inflate(R.layout.dialog_note_info_sheet_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNoteInfoSheetBottomBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its ID for the error below.
        int id;
        // Lookups run in constructor order. If ivClose is found but ivNoteIcon is not, id still
        // holds R.id.ivNoteIcon when the block is left, so the message names that entry and the
        // later three IDs are never checked.
        missingId: {
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivNoteIcon;
            ImageView ivNoteIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivNoteIcon == null) {
                break missingId;
            }

            id = R.id.llOps1;
            LinearLayout llOps1 = ViewBindings.findChildViewById(rootView, id);
            if (llOps1 == null) {
                break missingId;
            }

            id = R.id.standard_bottom_sheet;
            RelativeLayout standardBottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (standardBottomSheet == null) {
                break missingId;
            }

            id = R.id.tvNoteName;
            TextView tvNoteName = ViewBindings.findChildViewById(rootView, id);
            if (tvNoteName == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null; the cast throws
            // ClassCastException if the root is not a CoordinatorLayout.
            return new DialogNoteInfoSheetBottomBinding((CoordinatorLayout) rootView, ivClose,
                    ivNoteIcon, llOps1, standardBottomSheet, tvNoteName);
        }
        // getResourceName turns the integer ID into a package:type/entry string, so the exception
        // shows the layout name of the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
