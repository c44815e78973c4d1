/*
 * Gives typed access to every view in the chat_right_share_service_video layout. Both inflate
 * overloads inflate that layout and pass its root to bind. bind checks the root's descendants for
 * twenty-one required IDs, in the same order the constructor takes them, and builds the binding
 * only if all are present. Callers that already hold an inflated root can call bind on it
 * directly. Once a binding exists, getRoot and rlRoot both return that same RelativeLayout, and
 * every other field holds a non-null child of it.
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
import com.velbevan.workplus.ui.component.foregroundview.ForegroundFrameLayout;
import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.chat.component.ChatSendStatusView;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;

/**
 * Each instance belongs to one inflated copy of the layout. Its public fields are final, so they
 * always point into the tree that bind received.
 */
public final class ChatRightShareServiceVideoBinding implements ViewBinding {
    /**
     * The root passed to bind, kept private and returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SkinForegroundLinearLayout chatRightRootLayout;

    @NonNull
    public final ImageView chatRightShareAvatarCard;

    @NonNull
    public final ChatSendStatusView chatRightShareSendStatusCard;

    @NonNull
    public final ForegroundFrameLayout chatRightShareVideo;

    @NonNull
    public final TextView discussionTodo;

    @NonNull
    public final TextView discussionTodoAnalyse;

    @NonNull
    public final FrameLayout flChatRightShareSendStatusCard;

    @NonNull
    public final ImageView ivAppIcon;

    @NonNull
    public final ImageView ivPlayIcon;

    @NonNull
    public final ImageView ivPortrait;

    @NonNull
    public final ImageView ivVideoCover;

    @NonNull
    public final LinearLayout llTodo;

    @NonNull
    public final ImageView rightShareSelectCard;

    @NonNull
    public final LinearLayout rightShareSelectLineCard;

    /**
     * Same object as rootView. It is filled by casting the root, not by an ID search, so it is
     * never reported as missing.
     */
    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final MediumBoldTextView tvAppName;

    @NonNull
    public final TextView tvSomeInfo;

    @NonNull
    public final TextView tvSource;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ReactionMessageView vMessageReaction;

    @NonNull
    public final LinearLayout viewContent;

    @NonNull
    public final PinChatView viewPin;

    /**
     * Private: the only caller is bind, which has already rejected any null view. The constructor
     * performs no checks of its own and only stores the references.
     */
    private ChatRightShareServiceVideoBinding(@NonNull RelativeLayout rootView,
        @NonNull SkinForegroundLinearLayout chatRightRootLayout,
        @NonNull ImageView chatRightShareAvatarCard,
        @NonNull ChatSendStatusView chatRightShareSendStatusCard,
        @NonNull ForegroundFrameLayout chatRightShareVideo, @NonNull TextView discussionTodo,
        @NonNull TextView discussionTodoAnalyse,
        @NonNull FrameLayout flChatRightShareSendStatusCard, @NonNull ImageView ivAppIcon,
        @NonNull ImageView ivPlayIcon, @NonNull ImageView ivPortrait,
        @NonNull ImageView ivVideoCover, @NonNull LinearLayout llTodo,
        @NonNull ImageView rightShareSelectCard, @NonNull LinearLayout rightShareSelectLineCard,
        @NonNull RelativeLayout rlRoot, @NonNull MediumBoldTextView tvAppName,
        @NonNull TextView tvSomeInfo, @NonNull TextView tvSource, @NonNull TextView tvTitle,
        @NonNull ReactionMessageView vMessageReaction, @NonNull LinearLayout viewContent,
        @NonNull PinChatView viewPin) {
        this.rootView = rootView;
        this.chatRightRootLayout = chatRightRootLayout;
        this.chatRightShareAvatarCard = chatRightShareAvatarCard;
        this.chatRightShareSendStatusCard = chatRightShareSendStatusCard;
        this.chatRightShareVideo = chatRightShareVideo;
        this.discussionTodo = discussionTodo;
        this.discussionTodoAnalyse = discussionTodoAnalyse;
        this.flChatRightShareSendStatusCard = flChatRightShareSendStatusCard;
        this.ivAppIcon = ivAppIcon;
        this.ivPlayIcon = ivPlayIcon;
        this.ivPortrait = ivPortrait;
        this.ivVideoCover = ivVideoCover;
        this.llTodo = llTodo;
        this.rightShareSelectCard = rightShareSelectCard;
        this.rightShareSelectLineCard = rightShareSelectLineCard;
        this.rlRoot = rlRoot;
        this.tvAppName = tvAppName;
        this.tvSomeInfo = tvSomeInfo;
        this.tvSource = tvSource;
        this.tvTitle = tvTitle;
        this.vMessageReaction = vMessageReaction;
        this.viewContent = viewContent;
        this.viewPin = viewPin;
    }

    /**
     * Returns the stored root with its concrete RelativeLayout type.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the inflated root detached and without parent layout parameters. The caller decides
     * where to add it.
     */
    @NonNull
    public static ChatRightShareServiceVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, since the root is added to it with
     * addView.
     */
    @NonNull
    public static ChatRightShareServiceVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only so the root gets matching layout parameters.
        // Attaching happens below under attachToParent, so the view passed to bind is always the
        // layout's own root.
        View root = inflater.inflate(R.layout.chat_right_share_service_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout. Each child found must have the type its variable
     * declares, so a view of another class under one of these IDs fails with ClassCastException,
     * not with the missing-view error.
     */
    @NonNull
    public static ChatRightShareServiceVideoBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // The labeled block lets any failed lookup leave early with id set to the failing ID. The
        // code after the block runs only on failure.
        missingId: {
            id = R.id.chat_right_root_layout;
            SkinForegroundLinearLayout chatRightRootLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatRightRootLayout == null) {
                break missingId;
            }

            id = R.id.chat_right_share_avatar_card;
            ImageView chatRightShareAvatarCard = ViewBindings.findChildViewById(rootView, id);
            if (chatRightShareAvatarCard == null) {
                break missingId;
            }

            id = R.id.chat_right_share_send_status_card;
            ChatSendStatusView chatRightShareSendStatusCard = ViewBindings.findChildViewById(rootView, id);
            if (chatRightShareSendStatusCard == null) {
                break missingId;
            }

            id = R.id.chat_right_share_video;
            // This child and tvAppName below are assigned to library view types, not plain
            // widgets. The layout must declare those exact classes, or the assignment fails at run
            // time.
            ForegroundFrameLayout chatRightShareVideo = ViewBindings.findChildViewById(rootView, id);
            if (chatRightShareVideo == null) {
                break missingId;
            }

            id = R.id.discussion_todo;
            TextView discussionTodo = ViewBindings.findChildViewById(rootView, id);
            if (discussionTodo == null) {
                break missingId;
            }

            id = R.id.discussion_todo_analyse;
            TextView discussionTodoAnalyse = ViewBindings.findChildViewById(rootView, id);
            if (discussionTodoAnalyse == null) {
                break missingId;
            }

            id = R.id.fl_chat_right_share_send_status_card;
            FrameLayout flChatRightShareSendStatusCard = ViewBindings.findChildViewById(rootView, id);
            if (flChatRightShareSendStatusCard == null) {
                break missingId;
            }

            id = R.id.ivAppIcon;
            ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAppIcon == null) {
                break missingId;
            }

            id = R.id.ivPlayIcon;
            ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayIcon == null) {
                break missingId;
            }

            id = R.id.iv_portrait;
            ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
            if (ivPortrait == null) {
                break missingId;
            }

            id = R.id.ivVideoCover;
            ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoCover == null) {
                break missingId;
            }

            id = R.id.ll_todo;
            LinearLayout llTodo = ViewBindings.findChildViewById(rootView, id);
            if (llTodo == null) {
                break missingId;
            }

            id = R.id.right_share_select_card;
            ImageView rightShareSelectCard = ViewBindings.findChildViewById(rootView, id);
            if (rightShareSelectCard == null) {
                break missingId;
            }

            id = R.id.right_share_select_line_card;
            LinearLayout rightShareSelectLineCard = ViewBindings.findChildViewById(rootView, id);
            if (rightShareSelectLineCard == null) {
                break missingId;
            }

            // Needs no lookup and cannot be null here. The cast throws only if the layout's root
            // is not a RelativeLayout.
            RelativeLayout rlRoot = (RelativeLayout) rootView;

            id = R.id.tv_app_name;
            MediumBoldTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tv_some_info;
            TextView tvSomeInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvSomeInfo == null) {
                break missingId;
            }

            id = R.id.tvSource;
            TextView tvSource = ViewBindings.findChildViewById(rootView, id);
            if (tvSource == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vMessageReaction;
            ReactionMessageView vMessageReaction = ViewBindings.findChildViewById(rootView, id);
            if (vMessageReaction == null) {
                break missingId;
            }

            id = R.id.view_content;
            LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
            if (viewContent == null) {
                break missingId;
            }

            id = R.id.view_pin;
            PinChatView viewPin = ViewBindings.findChildViewById(rootView, id);
            if (viewPin == null) {
                break missingId;
            }

            // Reached only after all twenty-one lookups have returned non-null. The arguments
            // follow the constructor's parameter order, which matters because many neighbouring
            // parameters share a type.
            return new ChatRightShareServiceVideoBinding((RelativeLayout) rootView,
                chatRightRootLayout, chatRightShareAvatarCard, chatRightShareSendStatusCard,
                chatRightShareVideo, discussionTodo, discussionTodoAnalyse,
                flChatRightShareSendStatusCard, ivAppIcon, ivPlayIcon, ivPortrait, ivVideoCover,
                llTodo, rightShareSelectCard, rightShareSelectLineCard, rlRoot, tvAppName,
                tvSomeInfo, tvSource, tvTitle, vMessageReaction, viewContent, viewPin);
        }
        // For example, if ll_todo is absent but every earlier ID is found, id still holds
        // R.id.ll_todo. The error then names it in the form package:id/ll_todo, not as a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails here at once, not later as a null field, so a layout that lacks a
        // required ID is caught as soon as bind runs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
