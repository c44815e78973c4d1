/*
 * Holds typed references to the views of the item_app_apply layout, so callers can reach them
 * without repeated id lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up eight child views by id and fails with the id of the first one that is
 * missing. Only after every lookup succeeds does it call the private constructor, and instances
 * are never built any other way. All fields are final and assigned once, so a binding always
 * reflects the single tree it was bound to.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;
import com.tencent.smtt.sdk.ui.dialog.widget.RoundImageView;

@SuppressWarnings("all")
public final class ItemAppApplyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundImageView ivAvatar;

    @NonNull
    public final TextView tvAppApplyReason;

    @NonNull
    public final TextView tvAppApplyResult;

    @NonNull
    public final TextView tvAppApplyTime;

    @NonNull
    public final MediumBoldTextView tvAppApplyTitle;

    @NonNull
    public final TextView tvApprove;

    @NonNull
    public final TextView tvDenial;

    @NonNull
    public final ConstraintLayout vAppApplyContent;

    /**
     * Not looked up by id: bind casts the root itself, so vRoot and getRoot() return one object.
     */
    @NonNull
    public final RelativeLayout vRoot;

    /**
     * Only bind calls this, after every lookup has succeeded, so no field is ever null.
     */
    private ItemAppApplyBinding(@NonNull RelativeLayout rootView, @NonNull RoundImageView ivAvatar,
            @NonNull TextView tvAppApplyReason, @NonNull TextView tvAppApplyResult,
            @NonNull TextView tvAppApplyTime, @NonNull MediumBoldTextView tvAppApplyTitle,
            @NonNull TextView tvApprove, @NonNull TextView tvDenial,
            @NonNull ConstraintLayout vAppApplyContent, @NonNull RelativeLayout vRoot) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvAppApplyReason = tvAppApplyReason;
        this.tvAppApplyResult = tvAppApplyResult;
        this.tvAppApplyTime = tvAppApplyTime;
        this.tvAppApplyTitle = tvAppApplyTitle;
        this.tvApprove = tvApprove;
        this.tvDenial = tvDenial;
        this.vAppApplyContent = vAppApplyContent;
        this.vRoot = vRoot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAppApplyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view comes back detached, and the root's layout attributes are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAppApplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here so the inflater returns the layout root itself rather than the
        // parent, while the parent still supplies layout parameters. Attaching, if requested, is
        // done by hand below.
        View root = inflater.inflate(R.layout.item_app_apply, parent, false);
        // With attachToParent true and a null parent, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAppApplyBinding bind(@NonNull View rootView) {
        // Stops at the first missing view, keeping its id for the error.
        int id;
        // Each step sets id before searching, so a break leaves id naming the view that was not
        // found. For example, if tvApprove is absent, the first five lookups succeed, id holds
        // R.id.tvApprove, and the code after the block reports it.
        missingId: {
            id = R.id.ivAvatar;
            RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tvAppApplyReason;
            TextView tvAppApplyReason = ViewBindings.findChildViewById(rootView, id);
            if (tvAppApplyReason == null) {
                break missingId;
            }

            id = R.id.tvAppApplyResult;
            TextView tvAppApplyResult = ViewBindings.findChildViewById(rootView, id);
            if (tvAppApplyResult == null) {
                break missingId;
            }

            id = R.id.tvAppApplyTime;
            TextView tvAppApplyTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAppApplyTime == null) {
                break missingId;
            }

            id = R.id.tvAppApplyTitle;
            MediumBoldTextView tvAppApplyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAppApplyTitle == null) {
                break missingId;
            }

            id = R.id.tvApprove;
            TextView tvApprove = ViewBindings.findChildViewById(rootView, id);
            if (tvApprove == null) {
                break missingId;
            }

            id = R.id.tvDenial;
            TextView tvDenial = ViewBindings.findChildViewById(rootView, id);
            if (tvDenial == null) {
                break missingId;
            }

            id = R.id.vAppApplyContent;
            ConstraintLayout vAppApplyContent = ViewBindings.findChildViewById(rootView, id);
            if (vAppApplyContent == null) {
                break missingId;
            }

            // A cast, not a lookup: it throws ClassCastException if the layout root is not a
            // RelativeLayout, and it runs only after all eight lookups have passed.
            RelativeLayout vRoot = (RelativeLayout) rootView;

            return new ItemAppApplyBinding((RelativeLayout) rootView, ivAvatar, tvAppApplyReason,
                    tvAppApplyResult, tvAppApplyTime, tvAppApplyTitle, tvApprove, tvDenial,
                    vAppApplyContent, vRoot);
        }
        // Reached only through a break; it converts the int id to its resource name so the message
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown deliberately here, not from dereferencing null, so
        // callers catching it are seeing a missing layout view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
