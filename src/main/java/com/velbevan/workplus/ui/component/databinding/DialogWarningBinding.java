/*
 * Gives typed access to the seven children of the dialog_warning layout under a RelativeLayout
 * root. inflate loads the layout and delegates to bind, which resolves each child by id in field
 * order and either throws for the first one missing or builds the instance whose final fields
 * never change.
 */
package com.velbevan.workplus.ui.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.R;

public final class DialogWarningBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlContentWarningText;

    @NonNull
    public final RelativeLayout rlMain;

    @NonNull
    public final TextView tvBrightColor;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDeadColor;

    @NonNull
    public final TextView tvSubContent;

    /**
     * Typed as ImageView; bind assigns the tv_tittle lookup to this type, so a view of another
     * class under that id raises ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final ImageView tvTittle;
    private DialogWarningBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlContentWarningText, @NonNull RelativeLayout rlMain,
            @NonNull TextView tvBrightColor, @NonNull TextView tvContent,
            @NonNull TextView tvDeadColor, @NonNull TextView tvSubContent,
            @NonNull ImageView tvTittle) {
        this.rootView = rootView;
        this.rlContentWarningText = rlContentWarningText;
        this.rlMain = rlMain;
        this.tvBrightColor = tvBrightColor;
        this.tvContent = tvContent;
        this.tvDeadColor = tvDeadColor;
        this.tvSubContent = tvSubContent;
        this.tvTittle = tvTittle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWarningBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach; the caller adds getRoot() wherever it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWarningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the layout's top view, not the parent; a
        // parent, if given, only supplies layout params.
        View root = inflater.inflate(R.layout.dialog_warning, parent, false);
        // Requires a non-null parent, since attaching is done here by hand with addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order follows the fields, so with both tv_content and tv_sub_content absent the
     * exception names tv_content; the root is cast to RelativeLayout only once all seven are
     * found.
     */
    @NonNull
    public static DialogWarningBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.rl_content_warning_text;
            RelativeLayout rlContentWarningText = ViewBindings.findChildViewById(rootView, id);
            if (rlContentWarningText == null) {
                break missingId;
            }

            id = R.id.rl_main;
            RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
            if (rlMain == null) {
                break missingId;
            }

            id = R.id.tv_bright_color;
            TextView tvBrightColor = ViewBindings.findChildViewById(rootView, id);
            if (tvBrightColor == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_dead_color;
            TextView tvDeadColor = ViewBindings.findChildViewById(rootView, id);
            if (tvDeadColor == null) {
                break missingId;
            }

            id = R.id.tv_sub_content;
            TextView tvSubContent = ViewBindings.findChildViewById(rootView, id);
            if (tvSubContent == null) {
                break missingId;
            }

            id = R.id.tv_tittle;
            ImageView tvTittle = ViewBindings.findChildViewById(rootView, id);
            if (tvTittle == null) {
                break missingId;
            }

            return new DialogWarningBinding((RelativeLayout) rootView, rlContentWarningText, rlMain,
                    tvBrightColor, tvContent, tvDeadColor, tvSubContent, tvTittle);
        }
        // id still names the first absent child, and getResourceName turns it into a
        // package:id/entry string for the message; an id with no name throws
        // Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
