/*
 * A message someone else sent: besides the avatar, the sender's name (in a group, their group
 * nickname), their department or title line, their badge, the sender's tags, and the "confirm"
 * button of an emergency message.
 */
package com.selnotro.atwork.modules.chat.component.chat;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.modules.bot.ui.BotMessageUI;
import com.selnotro.atwork.utils.ImageCacheHelper;

/**
 * Subclasses hand their views to this base through the abstract getters. A getter may return null,
 * and every step below then skips that view. refreshItemView runs the parent refresh first, then
 * the name, badge, tags, emergency button and info line, in that order.
 */
public abstract class LeftBasicUserChatItemView extends BasicUserChatItemView {

    public LeftBasicUserChatItemView(Activity activity) {
        super(activity);
    }

    protected abstract TextView getNameView();

    protected abstract TextView getSubTitleView();

    protected abstract ImageView getEmblemView();

    protected abstract TextView getConfirmEmergencyView();

    /**
     * Defaults to null, so a row without an info line need not override it.
     */
    protected TextView getInfoView() {
        return null;
    }

    @Override
    public void refreshItemView(ChatPostMessage message) {
        // The parent refresh runs before the null check, so it also receives a null message.
        super.refreshItemView(message);
        if (null == message) {
            return;
        }
        refreshName(message);
        refreshEmblem(message);
        refreshTags(message);

        TextView confirmEmergencyView = getConfirmEmergencyView();
        if (null != confirmEmergencyView) {
            // The confirm button shows only on emergency messages and is hidden for every other
            // message.
            confirmEmergencyView.setVisibility(message.isEmergency() ? VISIBLE : GONE);
        }
        TextView infoView = getInfoView();
        if (null != infoView) {
            // Whenever an info view exists, this refresh always hides it.
            infoView.setVisibility(GONE);
        }
    }

    private void refreshName(ChatPostMessage message) {
        TextView nameView = getNameView();
        TextView subTitleView = getSubTitleView();
        if (null == nameView) {
            return;
        }
        // Bots are handled before the group check, so a bot's name shows even in a one-to-one
        // chat, and the sub-title stays hidden.
        if (message.isFromBot() || message.isFromWebhookBot()) {
            BotMessageUI.displayBotName(nameView, message, null);
            if (null != subTitleView) {
                subTitleView.setVisibility(GONE);
            }
            return;
        }

        // Names show in groups only; a one-to-one chat knows who is speaking.
        if (!message.isDiscussionChat()) {
            nameView.setVisibility(GONE);
            if (null != subTitleView) {
                subTitleView.setVisibility(GONE);
            }
            return;
        }
        nameView.setVisibility(VISIBLE);
        // The group nickname is shown when set; otherwise the plain name is shown.
        nameView.setText(TextUtils.isEmpty(message.mMyNameInDiscussion) ? message.mMyName : message.mMyNameInDiscussion);

        if (null != subTitleView) {
            // The sub-title shows the real name only when a nickname differs from it. For example,
            // nickname "Ann" with name "Ann Lee" puts "Ann" on the name line and "Ann Lee" below
            // it. A nickname that is empty or equal to the name hides the sub-title.
            boolean hasNickname = !TextUtils.isEmpty(message.mMyNameInDiscussion) && !TextUtils.equals(message.mMyNameInDiscussion, message.mMyName);
            subTitleView.setVisibility(hasNickname ? VISIBLE : GONE);
            if (hasNickname) {
                subTitleView.setText(message.mMyName);
            }
        }
    }

    private void refreshEmblem(ChatPostMessage message) {
        ImageView emblemView = getEmblemView();
        if (null == emblemView) {
            return;
        }
        // An empty or null badge hides the emblem. Otherwise the badge value is used as a media id
        // and loaded with round image options.
        if (TextUtils.isEmpty(message.mMyBadge)) {
            emblemView.setVisibility(GONE);
        } else {
            emblemView.setVisibility(VISIBLE);
            ImageCacheHelper.displayImageByMediaId(message.mMyBadge, emblemView, ImageCacheHelper.getRoundOptionsConsiderMultiBehavior(-1));
        }
    }

    /**
     * A bot's message carries the "bot" tag; others carry none.
     */
    private void refreshTags(ChatPostMessage message) {
        View tagLinerLayout = getTagLinerLayout();
        if (null == tagLinerLayout) {
            return;
        }
        // Each refresh builds a new carrier keyed by this message's deliveryId, with a new empty
        // list.
        RefreshTagViewCarrier carrier = new RefreshTagViewCarrier(message.deliveryId, new java.util.ArrayList<>());
        if (message.isFromBot() || message.isFromWebhookBot()) {
            BotMessageUI.refreshBotTagView(tagLinerLayout, carrier);
        } else {
            ChatItemTagUIKt.refreshTagViews(tagLinerLayout, carrier, (java.util.List<RefreshTag>) null);
        }
    }
}
