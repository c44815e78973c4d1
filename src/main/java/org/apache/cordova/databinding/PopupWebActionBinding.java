/*
 * Gives typed access to the views of the popup_web_action layout: nine TextView fields and two
 * LinearLayout fields under a ConstraintLayout root. The inflate overloads create the layout and
 * pass its root to bind. bind looks up all eleven children by id in a fixed order and builds the
 * instance only when every one is present; otherwise it throws a NullPointerException naming the
 * first missing id. The binding holds no other state, and its fields never change after
 * construction.
 */
package org.apache.cordova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.apache.cordova.R;

@SuppressWarnings("ALL")
public final class PopupWebActionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvAi;
    @NonNull
    public final TextView tvCopy;
    @NonNull
    public final TextView tvFavorite;
    @NonNull
    public final TextView tvForward;
    @NonNull
    public final TextView tvNote;
    /**
     * tvNoteTop and tvTaskTop are separate views from tvNote and tvTask; all four must exist in
     * the layout for bind to succeed.
     */
    @NonNull
    public final TextView tvNoteTop;
    @NonNull
    public final TextView tvTask;
    @NonNull
    public final TextView tvTaskTop;
    @NonNull
    public final TextView tvTranslate;
    /**
     * vAction1 and vAction2 are looked up last, so one of them is reported as missing only when
     * all nine text views were found.
     */
    @NonNull
    public final LinearLayout vAction1;
    @NonNull
    public final LinearLayout vAction2;

    private PopupWebActionBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView tvAi,
        @NonNull TextView tvCopy,
        @NonNull TextView tvFavorite,
        @NonNull TextView tvForward,
        @NonNull TextView tvNote,
        @NonNull TextView tvNoteTop,
        @NonNull TextView tvTask,
        @NonNull TextView tvTaskTop,
        @NonNull TextView tvTranslate,
        @NonNull LinearLayout vAction1,
        @NonNull LinearLayout vAction2
    ) {
        this.rootView = rootView;
        this.tvAi = tvAi;
        this.tvCopy = tvCopy;
        this.tvFavorite = tvFavorite;
        this.tvForward = tvForward;
        this.tvNote = tvNote;
        this.tvNoteTop = tvNoteTop;
        this.tvTask = tvTask;
        this.tvTaskTop = tvTaskTop;
        this.tvTranslate = tvTranslate;
        this.vAction1 = vAction1;
        this.vAction2 = vAction2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupWebActionBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a parent-less inflate; the result is detached, and its root has no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupWebActionBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent is passed only so the inflater can build matching layout params; attaching
        // happens below, only when asked, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.popup_web_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupWebActionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId:
        {
            // Each step sets id before searching, so after a break id names the view that failed:
            // with tvAi and tvCopy present but tvFavorite absent, the message names tvFavorite.
            id = R.id.tvAi;
            TextView tvAi = ViewBindings.findChildViewById(rootView, id);
            if (tvAi == null) {
                break missingId;
            }

            id = R.id.tvCopy;
            TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tvFavorite;
            TextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
            if (tvFavorite == null) {
                break missingId;
            }

            id = R.id.tvForward;
            TextView tvForward = ViewBindings.findChildViewById(rootView, id);
            if (tvForward == null) {
                break missingId;
            }

            id = R.id.tvNote;
            TextView tvNote = ViewBindings.findChildViewById(rootView, id);
            if (tvNote == null) {
                break missingId;
            }

            id = R.id.tvNoteTop;
            TextView tvNoteTop = ViewBindings.findChildViewById(rootView, id);
            if (tvNoteTop == null) {
                break missingId;
            }

            id = R.id.tvTask;
            TextView tvTask = ViewBindings.findChildViewById(rootView, id);
            if (tvTask == null) {
                break missingId;
            }

            id = R.id.tvTaskTop;
            TextView tvTaskTop = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskTop == null) {
                break missingId;
            }

            id = R.id.tvTranslate;
            TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
            if (tvTranslate == null) {
                break missingId;
            }

            id = R.id.vAction1;
            LinearLayout vAction1 = ViewBindings.findChildViewById(rootView, id);
            if (vAction1 == null) {
                break missingId;
            }

            id = R.id.vAction2;
            LinearLayout vAction2 = ViewBindings.findChildViewById(rootView, id);
            if (vAction2 == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded, so every argument passed here is
            // non-null.
            return new PopupWebActionBinding(
                (ConstraintLayout) rootView,
                tvAi,
                tvCopy,
                tvFavorite,
                tvForward,
                tvNote,
                tvNoteTop,
                tvTask,
                tvTaskTop,
                tvTranslate,
                vAction1,
                vAction2
            );
        }
        // Builds the message from the resource name rather than the raw integer, so the failing
        // view can be identified.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
