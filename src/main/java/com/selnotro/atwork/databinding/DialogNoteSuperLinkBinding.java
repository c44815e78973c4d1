/*
 * Binds the dialog_note_super_link layout: a ConstraintLayout root holding two EditTexts for a
 * link's description and URL, a cancel image, a save TextView, a MediumBoldTextView title and
 * three plain Views. The inflate overloads inflate the layout and hand its root to bind, which
 * finds the eight children in constructor order. Any child that cannot be found aborts bind with a
 * NullPointerException naming its resource, so every public field of a returned binding is
 * non-null.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class DialogNoteSuperLinkBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText editLinkDesc;

    @NonNull
    public final EditText editLinkUrl;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final MediumBoldTextView tvTitle;

    /**
     * Typed only as View, so any view class in the layout satisfies this lookup, and no narrower
     * cast is applied to it or to the other two plain View fields.
     */
    @NonNull
    public final View viewDescLink;

    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewUrlLink;

    private DialogNoteSuperLinkBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText editLinkDesc, @NonNull EditText editLinkUrl,
            @NonNull ImageView ivCancel, @NonNull TextView tvSave,
            @NonNull MediumBoldTextView tvTitle, @NonNull View viewDescLink,
            @NonNull View viewLine, @NonNull View viewUrlLink) {
        this.rootView = rootView;
        this.editLinkDesc = editLinkDesc;
        this.editLinkUrl = editLinkUrl;
        this.ivCancel = ivCancel;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
        this.viewDescLink = viewDescLink;
        this.viewLine = viewLine;
        this.viewUrlLink = viewUrlLink;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNoteSuperLinkBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, leaving the caller to place the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNoteSuperLinkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; because the inflater never attaches, the addView
        // below does it, and a null parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.dialog_note_super_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNoteSuperLinkBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its ID for the error below.
        int id;
        // Eight lookups in a fixed order share id; if, say, tv_save is missing, id is R.id.tv_save
        // at the break and the remaining four are skipped.
        missingId: {
            id = R.id.edit_link_desc;
            EditText editLinkDesc = ViewBindings.findChildViewById(rootView, id);
            if (editLinkDesc == null) {
                break missingId;
            }

            id = R.id.edit_link_url;
            EditText editLinkUrl = ViewBindings.findChildViewById(rootView, id);
            if (editLinkUrl == null) {
                break missingId;
            }

            id = R.id.iv_cancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_title;
            // findChildViewById is generic, so the cast to MediumBoldTextView happens at this
            // assignment; a view of another class with this ID throws ClassCastException instead
            // of the missing-view error.
            MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_desc_link;
            View viewDescLink = ViewBindings.findChildViewById(rootView, id);
            if (viewDescLink == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.view_url_link;
            View viewUrlLink = ViewBindings.findChildViewById(rootView, id);
            if (viewUrlLink == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a non-ConstraintLayout root throws
            // ClassCastException only after all eight children are found.
            return new DialogNoteSuperLinkBinding((ConstraintLayout) rootView, editLinkDesc,
                    editLinkUrl, ivCancel, tvSave, tvTitle, viewDescLink, viewLine, viewUrlLink);
        }
        // Builds the message from the resource name of the ID that failed, in package:type/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
