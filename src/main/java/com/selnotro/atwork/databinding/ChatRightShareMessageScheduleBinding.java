/*
 * Holds typed references to every view in the chat_right_share_message_schedule layout, so callers
 * need no lookups of their own. Both inflate overloads inflate that layout and pass its root to
 * bind. bind finds each required child by ID and gives the full set to the private constructor.
 * bind can also be called directly on a view already inflated from the same layout. Once an
 * instance exists, every field is final and non-null, because bind throws instead of returning a
 * partly filled binding.
 */
package com.selnotro.atwork.databinding;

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

import com.velbevan.workplus.skin.theme.core.skin.support.view.foreground.SkinForegroundLinearLayout;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.chat.component.ChatSendStatusView;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.MessageSourceView;

/**
 * One instance wraps one inflated copy of the layout. Its fields are set once and never
 * reassigned, so a binding stays tied to the view tree it was built from.
 */
public final class ChatRightShareMessageScheduleBinding implements ViewBinding {
    /**
     * Private root of the inflated layout, exposed only through getRoot as the ViewBinding
     * interface requires.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SkinForegroundLinearLayout chatRightRootLayout;

    @NonNull
    public final ImageView chatRightShareAvatarSchedule;

    @NonNull
    public final LinearLayout chatRightShareContentSchedule;

    @NonNull
    public final ChatSendStatusView chatRightShareSendStatusSchedule;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView ivPortrait;

    @NonNull
    public final MessageSourceView messageSrouceFrom;

    @NonNull
    public final LinearLayout rightShareSelectLineSchedule;

    @NonNull
    public final ImageView rightShareSelectSchedule;

    /**
     * Points to the same object as rootView. bind fills it by casting the root, not by an ID
     * lookup, so it can never be the view named in a missing-view error.
     */
    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvPlayer;

    @NonNull
    public final TextView tvSummary;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final ReactionMessageView vMessageReaction;

    @NonNull
    public final PinChatView viewPin;

    /**
     * Private, so instances come only from bind, after every argument has passed its null check.
     * The constructor stores each reference and does nothing else.
     */
    private ChatRightShareMessageScheduleBinding(@NonNull RelativeLayout rootView,
        @NonNull SkinForegroundLinearLayout chatRightRootLayout,
        @NonNull ImageView chatRightShareAvatarSchedule,
        @NonNull LinearLayout chatRightShareContentSchedule,
        @NonNull ChatSendStatusView chatRightShareSendStatusSchedule,
        @NonNull FrameLayout frameLayout, @NonNull ImageView ivPortrait,
        @NonNull MessageSourceView messageSrouceFrom, @NonNull LinearLayout rightShareSelectLineSchedule,
        @NonNull ImageView rightShareSelectSchedule, @NonNull RelativeLayout rlRoot,
        @NonNull TextView tvLocation, @NonNull TextView tvPlayer, @NonNull TextView tvSummary,
        @NonNull TextView tvTime, @NonNull ReactionMessageView vMessageReaction,
        @NonNull PinChatView viewPin) {
        this.rootView = rootView;
        this.chatRightRootLayout = chatRightRootLayout;
        this.chatRightShareAvatarSchedule = chatRightShareAvatarSchedule;
        this.chatRightShareContentSchedule = chatRightShareContentSchedule;
        this.chatRightShareSendStatusSchedule = chatRightShareSendStatusSchedule;
        this.frameLayout = frameLayout;
        this.ivPortrait = ivPortrait;
        this.messageSrouceFrom = messageSrouceFrom;
        this.rightShareSelectLineSchedule = rightShareSelectLineSchedule;
        this.rightShareSelectSchedule = rightShareSelectSchedule;
        this.rlRoot = rlRoot;
        this.tvLocation = tvLocation;
        this.tvPlayer = tvPlayer;
        this.tvSummary = tvSummary;
        this.tvTime = tvTime;
        this.vMessageReaction = vMessageReaction;
        this.viewPin = viewPin;
    }

    /**
     * Returns the root the binding was built on, typed as RelativeLayout so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and stays
     * detached. The caller must add it to a view tree.
     */
    @NonNull
    public static ChatRightShareMessageScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static ChatRightShareMessageScheduleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and attaching afterwards lets parent supply layout parameters during
        // inflation, while attaching happens only under attachToParent. In both cases the
        // binding's root is the inflated view, never the parent.
        View root = inflater.inflate(R.layout.chat_right_share_message_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be a RelativeLayout whose descendants carry every ID checked below. A
     * root or child of the wrong type fails with ClassCastException, and an absent child ends in
     * the NullPointerException at the end.
     */
    @NonNull
    public static ChatRightShareMessageScheduleBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Any failed lookup breaks out of this labeled block, skipping the return, with id still
        // holding the ID that failed. Only a complete set of views reaches the constructor.
        missingId: {
            id = R.id.chat_right_root_layout;
            SkinForegroundLinearLayout chatRightRootLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatRightRootLayout == null) {
                break missingId;
            }

            id = R.id.chat_right_share_avatar_schedule;
            ImageView chatRightShareAvatarSchedule = ViewBindings.findChildViewById(rootView, id);
            if (chatRightShareAvatarSchedule == null) {
                break missingId;
            }

            id = R.id.chat_right_share_content_schedule;
            LinearLayout chatRightShareContentSchedule = ViewBindings.findChildViewById(rootView, id);
            if (chatRightShareContentSchedule == null) {
                break missingId;
            }

            id = R.id.chat_right_share_send_status_schedule;
            ChatSendStatusView chatRightShareSendStatusSchedule = ViewBindings.findChildViewById(rootView, id);
            if (chatRightShareSendStatusSchedule == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.iv_portrait;
            ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
            if (ivPortrait == null) {
                break missingId;
            }

            id = R.id.message_srouce_from;
            MessageSourceView messageSrouceFrom = ViewBindings.findChildViewById(rootView, id);
            if (messageSrouceFrom == null) {
                break missingId;
            }

            id = R.id.right_share_select_line_schedule;
            LinearLayout rightShareSelectLineSchedule = ViewBindings.findChildViewById(rootView, id);
            if (rightShareSelectLineSchedule == null) {
                break missingId;
            }

            id = R.id.right_share_select_schedule;
            ImageView rightShareSelectSchedule = ViewBindings.findChildViewById(rootView, id);
            if (rightShareSelectSchedule == null) {
                break missingId;
            }

            // Taken from the root itself, so it needs no ID and cannot fail except by
            // ClassCastException when the root is not a RelativeLayout.
            RelativeLayout rlRoot = (RelativeLayout) rootView;

            id = R.id.tvLocation;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tvPlayer;
            TextView tvPlayer = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer == null) {
                break missingId;
            }

            id = R.id.tvSummary;
            TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
            if (tvSummary == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.vMessageReaction;
            ReactionMessageView vMessageReaction = ViewBindings.findChildViewById(rootView, id);
            if (vMessageReaction == null) {
                break missingId;
            }

            id = R.id.view_pin;
            PinChatView viewPin = ViewBindings.findChildViewById(rootView, id);
            if (viewPin == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded. The argument order must match the
            // constructor's parameter order, since several parameters share a type.
            return new ChatRightShareMessageScheduleBinding((RelativeLayout) rootView, chatRightRootLayout,
                chatRightShareAvatarSchedule, chatRightShareContentSchedule,
                chatRightShareSendStatusSchedule, frameLayout, ivPortrait, messageSrouceFrom,
                rightShareSelectLineSchedule, rightShareSelectSchedule, rlRoot, tvLocation, tvPlayer,
                tvSummary, tvTime, vMessageReaction, viewPin);
        }
        // For example, if tvTime is absent, every lookup before it succeeds and id is left as
        // R.id.tvTime. getResourceName turns that into a readable name of the form
        // package:id/tvTime for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
