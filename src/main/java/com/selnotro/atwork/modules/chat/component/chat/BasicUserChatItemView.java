/*
 * A chat row that shows who sent the message: the avatar, with the sender's avatar frame
 * (portrait) and badge when they wear one. A tap on the avatar opens the sender, a long press
 * @-mentions them. A bot's avatar comes from the bot.
 */
package com.selnotro.atwork.modules.chat.component.chat;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.modules.bot.ui.BotMessageUI;
import com.selnotro.atwork.utils.AvatarHelper;
import com.selnotro.atwork.utils.ImageCacheHelper;

/**
 * Adds the sender's side to a chat row on top of the base row. refreshItemView runs the base
 * refresh first, then draws the avatar and the badge frame. registerListener keeps the base
 * select-tick listener and adds the avatar's tap and long press; subclasses still call it
 * themselves once their views exist. Both avatar handlers read getMessage at the moment of the
 * touch, so they act on whichever message the row was bound to last. Bot and webhook-bot messages
 * take their avatar from the bot, not from the user lookup.
 */
public abstract class BasicUserChatItemView extends BasicChatItemView {

    public BasicUserChatItemView(Activity activity) {
        super(activity);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        ImageView avatarView = getAvatarView();
        // Rows without an avatar view get only the select tick's listener.
        if (null == avatarView) {
            return;
        }
        avatarView.setOnClickListener(v -> {
            ChatPostMessage message = getMessage();
            if (null == message || null == mChatItemClickListener) {
                return;
            }
            // In select mode, a tap on the avatar picks or drops the message, as a tap on the
            // bubble does.
            if (mSelectMode) {
                toggleSelect(message);
                return;
            }
            mChatItemClickListener.avatarClick(message.from, message.mFromDomain, message.mFromType, message);
        });
        avatarView.setOnLongClickListener(v -> {
            ChatPostMessage message = getMessage();
            // The long press is not taken in select mode, before a message is bound or without a
            // listener; returning false hands the touch back.
            if (null == message || null == mChatItemClickListener || mSelectMode) {
                return false;
            }
            mChatItemClickListener.avatarLongClick(message.from, message.mFromDomain, message.mFromType, message);
            return true;
        });
    }

    @Override
    public void refreshItemView(ChatPostMessage message) {
        // The base refresh also returns on null without drawing; this check keeps the avatar and
        // badge from reading a null message.
        super.refreshItemView(message);
        if (null == message) {
            return;
        }
        refreshAvatar(message);
        refreshPortrait(message);
    }

    protected void refreshAvatar(ChatPostMessage message) {
        ImageView avatarView = getAvatarView();
        if (null == avatarView) {
            return;
        }
        if (message.isFromBot() || message.isFromWebhookBot()) {
            BotMessageUI.displayBotAvatar(avatarView, message);
            return;
        }
        AvatarHelper.setUserAvatarById(avatarView, message.from, message.mFromDomain, true, true);
    }

    private void refreshPortrait(ChatPostMessage message) {
        ImageView portraitView = getPortraitView();
        if (null == portraitView) {
            return;
        }
        // A null or empty badge id hides the frame, so a reused row drops the frame of the
        // previous sender.
        if (TextUtils.isEmpty(message.mMyBadgeAvatar)) {
            portraitView.setVisibility(GONE);
        } else {
            portraitView.setVisibility(VISIBLE);
            ImageCacheHelper.displayImageByMediaId(message.mMyBadgeAvatar, portraitView, ImageCacheHelper.getRoundOptionsConsiderMultiBehavior(-1));
        }
    }

    /**
     * The drag-select of select mode ticks (or unticks) this row's message.
     */
    public void updateSelect(boolean select) {
        ChatPostMessage message = getMessage();
        if (null == message) {
            return;
        }
        // Unlike toggleSelect, this sets the flag to the given value rather than flipping it, so
        // two calls with true leave the message picked.
        message.select = select;
        select(select);
    }
}
