/*
 * Gives typed access to the children of the componet_schedule_detail_bt layout. The inflate
 * methods build the view tree and pass its root to bind. bind looks up each required child by id
 * and builds the holder, or throws naming the first id it could not find. All fields are final and
 * set once in the private constructor, so an instance exists only after every lookup has
 * succeeded.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ComponetScheduleDetailBtBinding implements ViewBinding {
    /**
     * Root of the bound tree and the value of getRoot; bind casts whatever view it receives to
     * RelativeLayout, so the layout's root must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivAccept;

    @NonNull
    public final ImageView ivCompile;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivMenu;

    @NonNull
    public final ImageView ivPending;

    @NonNull
    public final ImageView ivRefuse;

    @NonNull
    public final ImageView ivShare;

    /**
     * Held as a plain View, so any view class carrying this id satisfies the lookup.
     */
    @NonNull
    public final View line;

    @NonNull
    public final RelativeLayout llAccept;

    @NonNull
    public final RelativeLayout llPending;

    @NonNull
    public final RelativeLayout llRefuse;

    /**
     * Unlike the other rl fields this is a LinearLayout, and bind's assignment fails with
     * ClassCastException if the view with this id is of another class.
     */
    @NonNull
    public final LinearLayout rlAcceptShow;

    @NonNull
    public final RelativeLayout rlAdminShow;

    @NonNull
    public final RelativeLayout rlCompile;

    @NonNull
    public final RelativeLayout rlDelete;

    @NonNull
    public final RelativeLayout rlShare;

    /**
     * Private, so bind is the only caller and every argument has already been checked for null
     * there.
     */
    private ComponetScheduleDetailBtBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAccept,
            @NonNull ImageView ivCompile, @NonNull ImageView ivDelete, @NonNull ImageView ivMenu,
            @NonNull ImageView ivPending, @NonNull ImageView ivRefuse, @NonNull ImageView ivShare, @NonNull View line,
            @NonNull RelativeLayout llAccept, @NonNull RelativeLayout llPending, @NonNull RelativeLayout llRefuse,
            @NonNull LinearLayout rlAcceptShow, @NonNull RelativeLayout rlAdminShow, @NonNull RelativeLayout rlCompile,
            @NonNull RelativeLayout rlDelete, @NonNull RelativeLayout rlShare) {
        this.rootView = rootView;
        this.ivAccept = ivAccept;
        this.ivCompile = ivCompile;
        this.ivDelete = ivDelete;
        this.ivMenu = ivMenu;
        this.ivPending = ivPending;
        this.ivRefuse = ivRefuse;
        this.ivShare = ivShare;
        this.line = line;
        this.llAccept = llAccept;
        this.llPending = llPending;
        this.llRefuse = llRefuse;
        this.rlAcceptShow = rlAcceptShow;
        this.rlAdminShow = rlAdminShow;
        this.rlCompile = rlCompile;
        this.rlDelete = rlDelete;
        this.rlShare = rlShare;
    }

    /**
     * Narrows the return type to RelativeLayout so callers need no cast; it is the same view that
     * bind received.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponetScheduleDetailBtBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the inflated root is attached nowhere and the caller must add it
        // to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponetScheduleDetailBtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false and attaches by hand below; with true the inflater would return the
        // parent rather than the layout root, and bind would then cast the wrong view.
        View root = inflater.inflate(R.layout.componet_schedule_detail_bt, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponetScheduleDetailBtBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its id, which is then reported.
        int id;
        // Each step stores the id before searching, and lookups run in field order. For example,
        // if ivAccept is found but ivCompile is not, id ends as R.id.ivCompile and the remaining
        // ids are never searched.
        missingId: {
            id = R.id.ivAccept;
            // findChildViewById searches below the root, not the root itself. The result type
            // comes from the assignment, so a view with this id but another class throws
            // ClassCastException rather than yielding null.
            ImageView ivAccept = ViewBindings.findChildViewById(rootView, id);
            if (ivAccept == null) {
                break missingId;
            }

            id = R.id.ivCompile;
            ImageView ivCompile = ViewBindings.findChildViewById(rootView, id);
            if (ivCompile == null) {
                break missingId;
            }

            id = R.id.ivDelete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ivMenu;
            ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivMenu == null) {
                break missingId;
            }

            id = R.id.ivPending;
            ImageView ivPending = ViewBindings.findChildViewById(rootView, id);
            if (ivPending == null) {
                break missingId;
            }

            id = R.id.ivRefuse;
            ImageView ivRefuse = ViewBindings.findChildViewById(rootView, id);
            if (ivRefuse == null) {
                break missingId;
            }

            id = R.id.ivShare;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.llAccept;
            RelativeLayout llAccept = ViewBindings.findChildViewById(rootView, id);
            if (llAccept == null) {
                break missingId;
            }

            id = R.id.llPending;
            RelativeLayout llPending = ViewBindings.findChildViewById(rootView, id);
            if (llPending == null) {
                break missingId;
            }

            id = R.id.llRefuse;
            RelativeLayout llRefuse = ViewBindings.findChildViewById(rootView, id);
            if (llRefuse == null) {
                break missingId;
            }

            id = R.id.rlAcceptShow;
            LinearLayout rlAcceptShow = ViewBindings.findChildViewById(rootView, id);
            if (rlAcceptShow == null) {
                break missingId;
            }

            id = R.id.rlAdminShow;
            RelativeLayout rlAdminShow = ViewBindings.findChildViewById(rootView, id);
            if (rlAdminShow == null) {
                break missingId;
            }

            id = R.id.rlCompile;
            RelativeLayout rlCompile = ViewBindings.findChildViewById(rootView, id);
            if (rlCompile == null) {
                break missingId;
            }

            id = R.id.rlDelete;
            RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
            if (rlDelete == null) {
                break missingId;
            }

            id = R.id.rlShare;
            RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
            if (rlShare == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned views; the root cast throws
            // ClassCastException if the layout root is not a RelativeLayout.
            return new ComponetScheduleDetailBtBinding((RelativeLayout) rootView, ivAccept, ivCompile, ivDelete,
                    ivMenu, ivPending, ivRefuse, ivShare, line, llAccept, llPending, llRefuse, rlAcceptShow, rlAdminShow,
                    rlCompile, rlDelete, rlShare);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name, so the message names the view instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
