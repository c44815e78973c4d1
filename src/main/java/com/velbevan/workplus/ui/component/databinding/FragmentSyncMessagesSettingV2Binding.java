/*
 * Gives typed access to the thirteen children of the fragment_sync_messages_setting_v2 layout,
 * whose root is a LinearLayout rather than the RelativeLayout of the dialog layouts. Either
 * inflate overload loads the layout and hands its top view to bind, which looks up each child by
 * id in field order, throws for the first one absent, and otherwise builds the instance. The
 * private constructor sets every final field once, so the views a binding holds never change after
 * bind returns.
 */
package com.velbevan.workplus.ui.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.R;
import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;

public final class FragmentSyncMessagesSettingV2Binding implements ViewBinding {
    /**
     * Top of the tree; bind casts its argument to LinearLayout after the child lookups, so a root
     * of another class fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flLeftest;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivFetchAllMsgsSinceLogOut;

    @NonNull
    public final ImageView ivOnlyFetchRecentMsgs;

    @NonNull
    public final LinearLayout llFetchAllMsgsSinceLogOut;

    @NonNull
    public final RelativeLayout rlOnlyFetchRecentMsgs;

    /**
     * Typed as W6sIconicImageView, so the title_bar_common_back view must be that class or a
     * subclass; otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final W6sIconicImageView titleBarCommonBack;

    @NonNull
    public final TextView titleBarCommonRightText;

    /**
     * Likewise typed as MediumBoldTextView for the title_bar_common_title id.
     */
    @NonNull
    public final MediumBoldTextView titleBarCommonTitle;

    @NonNull
    public final TextView tvFetchAllMsgsSinceLogOut;

    @NonNull
    public final TextView tvFetchDuration;

    @NonNull
    public final TextView tvOnlyFetchRecentMsgs;

    /**
     * Plain View, so any view class under v_fake_statusbar satisfies bind; only its presence is
     * checked.
     */
    @NonNull
    public final View vFakeStatusbar;
    private FragmentSyncMessagesSettingV2Binding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flLeftest, @NonNull ImageView ivArrow,
            @NonNull ImageView ivFetchAllMsgsSinceLogOut, @NonNull ImageView ivOnlyFetchRecentMsgs,
            @NonNull LinearLayout llFetchAllMsgsSinceLogOut,
            @NonNull RelativeLayout rlOnlyFetchRecentMsgs,
            @NonNull W6sIconicImageView titleBarCommonBack,
            @NonNull TextView titleBarCommonRightText,
            @NonNull MediumBoldTextView titleBarCommonTitle,
            @NonNull TextView tvFetchAllMsgsSinceLogOut, @NonNull TextView tvFetchDuration,
            @NonNull TextView tvOnlyFetchRecentMsgs, @NonNull View vFakeStatusbar) {
        this.rootView = rootView;
        this.flLeftest = flLeftest;
        this.ivArrow = ivArrow;
        this.ivFetchAllMsgsSinceLogOut = ivFetchAllMsgsSinceLogOut;
        this.ivOnlyFetchRecentMsgs = ivOnlyFetchRecentMsgs;
        this.llFetchAllMsgsSinceLogOut = llFetchAllMsgsSinceLogOut;
        this.rlOnlyFetchRecentMsgs = rlOnlyFetchRecentMsgs;
        this.titleBarCommonBack = titleBarCommonBack;
        this.titleBarCommonRightText = titleBarCommonRightText;
        this.titleBarCommonTitle = titleBarCommonTitle;
        this.tvFetchAllMsgsSinceLogOut = tvFetchAllMsgsSinceLogOut;
        this.tvFetchDuration = tvFetchDuration;
        this.tvOnlyFetchRecentMsgs = tvOnlyFetchRecentMsgs;
        this.vFakeStatusbar = vFakeStatusbar;
    }

    /**
     * Returns the same LinearLayout on every call; all the child fields live beneath it.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSyncMessagesSettingV2Binding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, leaving the caller to place getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSyncMessagesSettingV2Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even with a parent so the call returns the layout's own top
        // view, which bind needs; the parent, if any, supplies layout params only.
        View root = inflater.inflate(R.layout.fragment_sync_messages_setting_v2, parent, false);
        // A true attachToParent with a null parent throws at addView, so a container must be
        // passed whenever attaching is asked for.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree containing all thirteen ids. Lookups start at fl_leftest and follow field
     * order, so if both iv_arrow and v_fake_statusbar are absent the message names iv_arrow.
     */
    @NonNull
    public static FragmentSyncMessagesSettingV2Binding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // with its id kept for the error message.
        int id;
        // Each null lookup breaks out of this labeled block; the constructor call at its end is
        // the only normal exit.
        missingId: {
            id = R.id.fl_leftest;
            FrameLayout flLeftest = ViewBindings.findChildViewById(rootView, id);
            if (flLeftest == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_fetch_all_msgs_since_log_out;
            ImageView ivFetchAllMsgsSinceLogOut = ViewBindings.findChildViewById(rootView, id);
            if (ivFetchAllMsgsSinceLogOut == null) {
                break missingId;
            }

            id = R.id.iv_only_fetch_recent_msgs;
            ImageView ivOnlyFetchRecentMsgs = ViewBindings.findChildViewById(rootView, id);
            if (ivOnlyFetchRecentMsgs == null) {
                break missingId;
            }

            id = R.id.ll_fetch_all_msgs_since_log_out;
            LinearLayout llFetchAllMsgsSinceLogOut = ViewBindings.findChildViewById(rootView, id);
            if (llFetchAllMsgsSinceLogOut == null) {
                break missingId;
            }

            id = R.id.rl_only_fetch_recent_msgs;
            RelativeLayout rlOnlyFetchRecentMsgs = ViewBindings.findChildViewById(rootView, id);
            if (rlOnlyFetchRecentMsgs == null) {
                break missingId;
            }

            id = R.id.title_bar_common_back;
            W6sIconicImageView titleBarCommonBack = ViewBindings.findChildViewById(rootView, id);
            if (titleBarCommonBack == null) {
                break missingId;
            }

            id = R.id.title_bar_common_right_text;
            TextView titleBarCommonRightText = ViewBindings.findChildViewById(rootView, id);
            if (titleBarCommonRightText == null) {
                break missingId;
            }

            id = R.id.title_bar_common_title;
            MediumBoldTextView titleBarCommonTitle = ViewBindings.findChildViewById(rootView, id);
            if (titleBarCommonTitle == null) {
                break missingId;
            }

            id = R.id.tv_fetch_all_msgs_since_log_out;
            TextView tvFetchAllMsgsSinceLogOut = ViewBindings.findChildViewById(rootView, id);
            if (tvFetchAllMsgsSinceLogOut == null) {
                break missingId;
            }

            id = R.id.tv_fetch_duration;
            TextView tvFetchDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvFetchDuration == null) {
                break missingId;
            }

            id = R.id.tv_only_fetch_recent_msgs;
            TextView tvOnlyFetchRecentMsgs = ViewBindings.findChildViewById(rootView, id);
            if (tvOnlyFetchRecentMsgs == null) {
                break missingId;
            }

            id = R.id.v_fake_statusbar;
            View vFakeStatusbar = ViewBindings.findChildViewById(rootView, id);
            if (vFakeStatusbar == null) {
                break missingId;
            }

            return new FragmentSyncMessagesSettingV2Binding((LinearLayout) rootView, flLeftest,
                    ivArrow, ivFetchAllMsgsSinceLogOut, ivOnlyFetchRecentMsgs,
                    llFetchAllMsgsSinceLogOut, rlOnlyFetchRecentMsgs, titleBarCommonBack,
                    titleBarCommonRightText, titleBarCommonTitle, tvFetchAllMsgsSinceLogOut,
                    tvFetchDuration, tvOnlyFetchRecentMsgs, vFakeStatusbar);
        }
        // id still holds the first failing id, for example R.id.tv_fetch_duration, turned by
        // getResourceName into package:id/tv_fetch_duration; an id without a name makes this call
        // throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException carries that name, so the failure identifies which required
        // view the inflated tree lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
