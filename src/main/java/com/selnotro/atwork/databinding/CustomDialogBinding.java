/*
 * Binds the custom_dialog layout to a holder with a title row, its text, a message text and a
 * button row, all under a LinearLayout root. inflate builds the tree and passes it to bind. bind
 * resolves the four children in a fixed order and builds the holder only when every one is
 * present; otherwise it throws with the first missing id's resource name.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class CustomDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final TextView messageTv;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final TextView titleTv;

    /**
     * Reached only from bind, after each view was found, so no field is ever null.
     */
    private CustomDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonLayout,
            @NonNull TextView messageTv, @NonNull LinearLayout titleLayout, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.messageTv = messageTv;
        this.titleLayout = titleLayout;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, so it always returns the layout root; when attachToParent
        // is true the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.custom_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomDialogBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its id, which is then reported.
        int id;
        missingId: {
            // Order matters for the error: if buttonLayout and message_tv are both absent, only
            // buttonLayout is reported, because the block exits at the first null.
            id = R.id.buttonLayout;
            LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.message_tv;
            TextView messageTv = ViewBindings.findChildViewById(rootView, id);
            if (messageTv == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The root cast to LinearLayout throws ClassCastException if the layout's top view is
            // of another class.
            return new CustomDialogBinding((LinearLayout) rootView, buttonLayout, messageTv, titleLayout, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
