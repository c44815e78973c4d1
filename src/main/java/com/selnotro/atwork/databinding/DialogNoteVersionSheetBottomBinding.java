/*
 * Binds the dialog_note_version_sheet_bottom layout: a CoordinatorLayout root with a
 * RelativeLayout sheet, close and icon images, a single ops LinearLayout and a name TextView. Both
 * inflate overloads pass the inflated root to bind, which resolves the five children in order and
 * constructs the binding only once all are found. The first missing child ends the search with a
 * NullPointerException naming its resource, so no field of a returned binding is null.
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

public final class DialogNoteVersionSheetBottomBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivNoteIcon;

    @NonNull
    public final LinearLayout llOps;

    @NonNull
    public final RelativeLayout standardBottomSheet;

    @NonNull
    public final TextView tvNoteName;

    private DialogNoteVersionSheetBottomBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ImageView ivClose, @NonNull ImageView ivNoteIcon,
            @NonNull LinearLayout llOps, @NonNull RelativeLayout standardBottomSheet,
            @NonNull TextView tvNoteName) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivNoteIcon = ivNoteIcon;
        this.llOps = llOps;
        this.standardBottomSheet = standardBottomSheet;
        this.tvNoteName = tvNoteName;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNoteVersionSheetBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the root's size comes from the layout alone.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNoteVersionSheetBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told never to attach; attaching, when requested, is done by the addView
        // below and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_note_version_sheet_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNoteVersionSheetBottomBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its ID for the error below.
        int id;
        // Example: if only tvNoteName is absent, the first four lookups succeed, id becomes
        // R.id.tvNoteName, and the break sends that ID to the error below.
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

            // The single ops container uses the llOps ID; a layout that provides only llOps1 or
            // llOps2 fails bind at this lookup.
            id = R.id.llOps;
            LinearLayout llOps = ViewBindings.findChildViewById(rootView, id);
            if (llOps == null) {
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

            // Reached only when every lookup succeeded; the cast requires the layout root to be a
            // CoordinatorLayout.
            return new DialogNoteVersionSheetBottomBinding((CoordinatorLayout) rootView, ivClose,
                    ivNoteIcon, llOps, standardBottomSheet, tvNoteName);
        }
        // id is the last ID tried, which is the one that was missing; getResourceName turns it
        // into a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
