/*
 * Binds the dialog_note_ops_sheet_bottom layout: a CoordinatorLayout root with a RelativeLayout
 * sheet, close and icon images, two separate ops LinearLayouts and a document name TextView. Both
 * inflate overloads pass a newly inflated root to bind, which resolves the six children one after
 * another and returns the binding only when every one is present. The first absent child stops the
 * search and produces a NullPointerException whose message names it.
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

public final class DialogNoteOpsSheetBottomBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivNoteIcon;

    @NonNull
    public final LinearLayout llOps1;

    @NonNull
    public final LinearLayout llOps2;

    @NonNull
    public final RelativeLayout standardBottomSheet;

    @NonNull
    public final TextView tvDocNoteName;

    private DialogNoteOpsSheetBottomBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ImageView ivClose, @NonNull ImageView ivNoteIcon,
            @NonNull LinearLayout llOps1, @NonNull LinearLayout llOps2,
            @NonNull RelativeLayout standardBottomSheet, @NonNull TextView tvDocNoteName) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivNoteIcon = ivNoteIcon;
        this.llOps1 = llOps1;
        this.llOps2 = llOps2;
        this.standardBottomSheet = standardBottomSheet;
        this.tvDocNoteName = tvDocNoteName;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNoteOpsSheetBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, for callers that add the root themselves,
        // such as a dialog setting its content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNoteOpsSheetBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the manual addView below does, and it requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_note_ops_sheet_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNoteOpsSheetBottomBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its ID for the error below.
        int id;
        // Example: with ivClose, ivNoteIcon and llOps1 present but llOps2 absent, the break leaves
        // id set to R.id.llOps2, so the exception names llOps2 and standard_bottom_sheet and
        // tvDocNoteName are not searched.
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

            id = R.id.llOps2;
            LinearLayout llOps2 = ViewBindings.findChildViewById(rootView, id);
            if (llOps2 == null) {
                break missingId;
            }

            id = R.id.standard_bottom_sheet;
            RelativeLayout standardBottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (standardBottomSheet == null) {
                break missingId;
            }

            id = R.id.tvDocNoteName;
            TextView tvDocNoteName = ViewBindings.findChildViewById(rootView, id);
            if (tvDocNoteName == null) {
                break missingId;
            }

            // Only reachable after all six lookups succeed; a root that is not a CoordinatorLayout
            // throws ClassCastException at this cast.
            return new DialogNoteOpsSheetBottomBinding((CoordinatorLayout) rootView, ivClose,
                    ivNoteIcon, llOps1, llOps2, standardBottomSheet, tvDocNoteName);
        }
        // Converts the stored ID into its resource name for the message; id always holds the last
        // ID tried, which is the one that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
