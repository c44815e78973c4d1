/*
 * Binds the views of the chat_template_message layout to typed fields, so callers reach the
 * avatar, app name, title, date, content and action areas without repeated lookups. Either inflate
 * overload builds the view tree and hands it to bind. bind looks up each required child by id in a
 * fixed order and stops at the first one that is missing. The root must be a RelativeLayout and is
 * held twice: privately for getRoot and publicly as rootView. All fields are final, so a binding
 * keeps the same views for its whole life.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ChatTemplateMessageBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind passes the same root object for this field and for the public
     * rootView, so both always refer to one view.
     */
    @NonNull
    private final RelativeLayout rootView_;

    @NonNull
    public final LinearLayout actionButtonsLayout;

    @NonNull
    public final ImageView appAvatar;

    @NonNull
    public final LinearLayout appInfoView;

    @NonNull
    public final TextView appName;

    @NonNull
    public final View colorView;

    @NonNull
    public final View diver;

    /**
     * Public alias of the root, filled by bind with rootView2, the root cast to RelativeLayout;
     * changes made through this field or through getRoot() act on the same view.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout templateActionLayout;

    @NonNull
    public final LinearLayout templateContentLayout;

    @NonNull
    public final LinearLayout templateContentView;

    @NonNull
    public final TextView templateDate;

    @NonNull
    public final TextView templateTitle;

    @NonNull
    public final RelativeLayout templateTopLayout;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ChatTemplateMessageBinding(@NonNull RelativeLayout rootView_,
            @NonNull LinearLayout actionButtonsLayout, @NonNull ImageView appAvatar,
            @NonNull LinearLayout appInfoView, @NonNull TextView appName, @NonNull View colorView,
            @NonNull View diver, @NonNull RelativeLayout rootView,
            @NonNull LinearLayout templateActionLayout, @NonNull LinearLayout templateContentLayout,
            @NonNull LinearLayout templateContentView, @NonNull TextView templateDate,
            @NonNull TextView templateTitle, @NonNull RelativeLayout templateTopLayout) {
        this.rootView_ = rootView_;
        this.actionButtonsLayout = actionButtonsLayout;
        this.appAvatar = appAvatar;
        this.appInfoView = appInfoView;
        this.appName = appName;
        this.colorView = colorView;
        this.diver = diver;
        this.rootView = rootView;
        this.templateActionLayout = templateActionLayout;
        this.templateContentLayout = templateContentLayout;
        this.templateContentView = templateContentView;
        this.templateDate = templateDate;
        this.templateTitle = templateTitle;
        this.templateTopLayout = templateTopLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static ChatTemplateMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatTemplateMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false and adds the view by hand. This means bind
        // receives the layout's own root rather than the parent. When attachToParent is true the
        // parent must be non-null, because addView is called on it directly.
        View root = inflater.inflate(R.layout.chat_template_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatTemplateMessageBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still identifies the view
        // that was not found.
        int id;
        // Each failed lookup breaks out of this labelled block to the throw below; reaching the
        // return means all twelve children were found.
        missingId: {
            id = R.id.action_buttons_layout;
            // findChildViewById searches the root's descendants. The result is assigned to the
            // declared type, so a view with this id but of another class fails with
            // ClassCastException rather than the missing-id error.
            LinearLayout actionButtonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionButtonsLayout == null) {
                break missingId;
            }

            id = R.id.app_avatar;
            ImageView appAvatar = ViewBindings.findChildViewById(rootView, id);
            if (appAvatar == null) {
                break missingId;
            }

            id = R.id.app_info_view;
            LinearLayout appInfoView = ViewBindings.findChildViewById(rootView, id);
            if (appInfoView == null) {
                break missingId;
            }

            id = R.id.app_name;
            TextView appName = ViewBindings.findChildViewById(rootView, id);
            if (appName == null) {
                break missingId;
            }

            id = R.id.color_view;
            View colorView = ViewBindings.findChildViewById(rootView, id);
            if (colorView == null) {
                break missingId;
            }

            id = R.id.diver;
            View diver = ViewBindings.findChildViewById(rootView, id);
            if (diver == null) {
                break missingId;
            }

            // The root needs no lookup. This cast throws ClassCastException if the layout's root
            // is not a RelativeLayout, before the remaining five children are checked.
            RelativeLayout rootView2 = (RelativeLayout) rootView;

            id = R.id.template_action_layout;
            LinearLayout templateActionLayout = ViewBindings.findChildViewById(rootView, id);
            if (templateActionLayout == null) {
                break missingId;
            }

            id = R.id.template_content_layout;
            LinearLayout templateContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (templateContentLayout == null) {
                break missingId;
            }

            id = R.id.template_content_view;
            LinearLayout templateContentView = ViewBindings.findChildViewById(rootView, id);
            if (templateContentView == null) {
                break missingId;
            }

            id = R.id.template_date;
            TextView templateDate = ViewBindings.findChildViewById(rootView, id);
            if (templateDate == null) {
                break missingId;
            }

            id = R.id.template_title;
            TextView templateTitle = ViewBindings.findChildViewById(rootView, id);
            if (templateTitle == null) {
                break missingId;
            }

            id = R.id.template_top_layout;
            RelativeLayout templateTopLayout = ViewBindings.findChildViewById(rootView, id);
            if (templateTopLayout == null) {
                break missingId;
            }

            return new ChatTemplateMessageBinding((RelativeLayout) rootView, actionButtonsLayout,
                    appAvatar, appInfoView, appName, colorView, diver, rootView2,
                    templateActionLayout, templateContentLayout, templateContentView, templateDate,
                    templateTitle, templateTopLayout);
        }
        // getResourceName turns the numeric id into its package:type/entry name. For example, a
        // layout without template_date produces a message ending in that entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
