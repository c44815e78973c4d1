/*
 * What every chat row does, whatever it shows: the selection tick of select mode, the
 * time-and-status strip, where the message came from, the emergency look, a bot's action buttons,
 * a blink when the chat jumps to the message, and the dimming of the other rows while one row's
 * pop-up menu is open. A row finds its own views through the getters its subclass fills in;
 * getMessage is the message bound last. Subclasses inflate their layout and call registerListener
 * themselves, since this constructor runs before their fields exist.
 */
package com.selnotro.atwork.modules.chat.component.chat;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.newmessage.model.ReactionMessageClient;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.modules.chat.component.ChatDetailItemDataRefresh;
import com.selnotro.atwork.modules.chat.component.ChatDetailItemDataRefreshPayload;
import com.selnotro.atwork.modules.chat.component.chat.definition.IPinChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IReactionMessageView;
import com.selnotro.atwork.modules.chat.data.AnchorView;
import com.selnotro.atwork.modules.chat.inter.ChatItemClickListener;
import com.selnotro.atwork.modules.chat.inter.ChatItemLongClickListener;
import com.selnotro.atwork.modules.chat.inter.ChatReactionMessageFlowItemClickListener;
import com.selnotro.atwork.modules.chat.inter.HasChatItemClickListener;
import com.selnotro.atwork.modules.chat.inter.HasChatItemLongClickListener;
import com.selnotro.atwork.modules.chat.presenter.BotChatViewRefreshUIPresenter;
import com.selnotro.atwork.modules.chat.presenter.IChatViewRefreshUIPresenter;
import com.selnotro.atwork.modules.chat.presenter.MessageReactionViewRefreshUIPresenter;
import com.selnotro.atwork.modules.chat.presenter.PinChatViewRefreshUIPresenter;
import com.selnotro.atwork.modules.chat.util.AutoLinkHelper;

import java.util.List;

public abstract class BasicChatItemView extends RelativeLayout implements ChatDetailItemDataRefresh, HasChatItemClickListener, HasChatItemLongClickListener {

    /**
     * While a message's pop-up menu is open every other row is dimmed; this is that message.
     */
    private static String sMsgIdNeedMask;

    private static final float MASK_ALPHA = 0.4f;

    protected boolean mSelectMode = false;

    protected ChatItemClickListener mChatItemClickListener;

    protected ChatItemLongClickListener mChatItemLongClickListener;

    private ChatReactionMessageFlowItemClickListener mFlowItemClickListener;

    /**
     * The presenter that draws this row's kind of content; set by subclasses that have one.
     */
    @SuppressWarnings("rawtypes")
    protected IChatViewRefreshUIPresenter mChatViewRefreshUIPresenter;

    private final BotChatViewRefreshUIPresenter mBotChatViewRefreshUIPresenter;

    private PinChatViewRefreshUIPresenter mPinRefreshPresenter;

    private MessageReactionViewRefreshUIPresenter mReactionRefreshPresenter;

    public BasicChatItemView(Activity activity) {
        super(activity);
        mBotChatViewRefreshUIPresenter = new BotChatViewRefreshUIPresenter(activity, this);
    }

    public static void setMsgIdNeedMask(String msgId) {
        sMsgIdNeedMask = msgId;
    }

    public static void clearMsgIdNeedMask() {
        sMsgIdNeedMask = null;
    }

    protected abstract ChatPostMessage getMessage();

    protected abstract View getMessageRootView();

    /**
     * The bubble: what a long press pops the menu beside.
     */
    protected abstract View getContentRootView();

    protected abstract ImageView getSelectView();

    protected abstract MessageSourceView getMessageSourceView();

    protected abstract ImageView getAvatarView();

    protected abstract ImageView getPortraitView();

    protected SomeStatusView getSomeStatusView() {
        return null;
    }

    public View getTagLinerLayout() {
        return null;
    }

    /**
     * The bubble together with its status strip, where the row has one.
     */
    protected View getMessageRootTotalContent() {
        return null;
    }

    protected Drawable getBlinkDrawable() {
        return null;
    }

    /**
     * A bot action panel placed in the layout itself; rows without one get it added beside the
     * pin view when a bot message needs it.
     */
    public BotChatView vBotChatView() {
        return null;
    }

    /**
     * The text a long press may select part of; null for rows without such text.
     */
    public TextView getSelectTextView() {
        return null;
    }

    public AnchorView getAnchorView() {
        return new AnchorView(getContentRootView(), getSelectTextView());
    }

    protected void registerListener() {
        ImageView selectView = getSelectView();
        if (null != selectView) {
            selectView.setOnClickListener(v -> {
                ChatPostMessage message = getMessage();
                if (null == message) {
                    return;
                }
                toggleSelect(message);
                if (null != mChatItemClickListener) {
                    mChatItemClickListener.selectClick(message, selectView, message.isBurn());
                }
            });
        }
    }

    /**
     * A tap on the bubble: in select mode it picks or drops the message, otherwise the row's own
     * action runs (onContentClick).
     */
    protected void handleContentClick() {
        AutoLinkHelper.getInstance().setLongClick(false);
        ChatPostMessage message = getMessage();
        if (null == message) {
            return;
        }
        if (mSelectMode) {
            toggleSelect(message);
            return;
        }
        onContentClick();
    }

    /**
     * The bubble, or a part of it that acts as the bubble, takes taps and long presses.
     */
    protected void registerContentListener(View view) {
        view.setOnClickListener(v -> handleContentClick());
        view.setOnLongClickListener(v -> handleContentLongClick());
    }

    /**
     * A part of the bubble with a tap of its own (a quoted picture, voice or card): in select mode,
     * or before a message is bound, its tap and long press act as on the bubble.
     */
    protected void registerContentPartListener(View part, Runnable onTap) {
        part.setOnClickListener(v -> {
            if (mSelectMode || null == getMessage()) {
                handleContentClick();
                return;
            }
            onTap.run();
        });
        part.setOnLongClickListener(v -> handleContentLongClick());
    }

    /**
     * What a tap on the bubble does outside select mode; nothing unless the row says.
     */
    protected void onContentClick() {
    }

    /**
     * A long press on the bubble pops the message's menu beside it (onContentLongClick); in
     * select mode it is not taken, so the tap that follows picks the message.
     */
    protected boolean handleContentLongClick() {
        AutoLinkHelper.getInstance().setLongClick(true);
        if (mSelectMode || null == getMessage() || null == mChatItemLongClickListener) {
            return false;
        }
        onContentLongClick();
        return true;
    }

    /**
     * The menu of a plain message; rows of other kinds ask for theirs.
     */
    protected void onContentLongClick() {
        mChatItemLongClickListener.chatItemLongClick(getMessage(), getAnchorView());
    }

    /**
     * Picks the message in select mode, or drops it when it was picked.
     */
    protected void toggleSelect(ChatPostMessage message) {
        message.select = !message.select;
        select(message.select);
    }

    /**
     * The "more" entry under a row's reactions: the reactions picker.
     */
    public void onReactionMessageMoreClicked() {
        if (null != mChatItemLongClickListener) {
            mChatItemLongClickListener.reactionMessageClick(getMessage(), getAnchorView());
        }
    }

    /**
     * A tap on one reaction under the row; handed to the screen.
     */
    public void showReactionMessageItemClicked(ChatPostMessage message, ReactionMessageClient client, String sticker) {
        if (null != mFlowItemClickListener) {
            mFlowItemClickListener.showReactionMessageItemClicked(message, client, sticker);
        }
    }

    public void setFlowItemClicked(ChatReactionMessageFlowItemClickListener flowItemClickListener) {
        mFlowItemClickListener = flowItemClickListener;
    }

    @Override
    public void setChatItemClickListener(ChatItemClickListener chatItemClickListener) {
        mChatItemClickListener = chatItemClickListener;
    }

    @Override
    public void setChatItemLongClickListener(ChatItemLongClickListener chatItemLongClickListener) {
        mChatItemLongClickListener = chatItemLongClickListener;
    }

    public void setSelectMode(boolean selectMode) {
        mSelectMode = selectMode;
        ImageView selectView = getSelectView();
        if (null != selectView) {
            selectView.setVisibility(selectMode ? VISIBLE : GONE);
        }
    }

    /**
     * Shows the row as picked or not in select mode.
     */
    public void select(boolean select) {
        ImageView selectView = getSelectView();
        if (null == selectView) {
            return;
        }
        selectView.setImageResource(select ? R.mipmap.w6s_skin_img_icon_selected : R.mipmap.w6s_skin_img_icon_unselected);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void refreshItemView(ChatPostMessage message) {
        if (null == message) {
            return;
        }
        setSelectMode(mSelectMode);
        if (mSelectMode) {
            select(message.select);
        }

        ChatPostMessage contentMessage = getContentMessage(message);
        if (null != mChatViewRefreshUIPresenter && null != contentMessage) {
            mChatViewRefreshUIPresenter.refreshItemView(contentMessage);
        }

        SomeStatusView someStatusView = getSomeStatusView();
        if (null != someStatusView) {
            someStatusView.refreshUI(message);
        }

        MessageSourceView messageSourceView = getMessageSourceView();
        if (null != messageSourceView) {
            messageSourceView.refreshUI(message);
        }

        refreshEmergencyStatus(message);
        mBotChatViewRefreshUIPresenter.refreshUI(message);
        refreshMask(message);
        themeSkin();
    }

    /**
     * A row with a pin mark and reactions under it (an IPinChatView and IReactionMessageView)
     * redraws both after the rest of the row.
     */
    protected void refreshPinAndReactions(ChatPostMessage message) {
        if (null == mPinRefreshPresenter) {
            mPinRefreshPresenter = new PinChatViewRefreshUIPresenter((IPinChatView) this);
            mReactionRefreshPresenter = new MessageReactionViewRefreshUIPresenter((IReactionMessageView) this);
        }
        mPinRefreshPresenter.refreshItemView(message);
        mReactionRefreshPresenter.refreshItemView(message);
    }

    /**
     * An emergency message's bubble is outlined in red.
     */
    protected void refreshEmergencyStatus(ChatPostMessage message) {
        View contentRootView = getContentRootView();
        if (null == contentRootView) {
            return;
        }
        if (message.isEmergency()) {
            contentRootView.setForeground(getContext().getDrawable(R.drawable.shape_chat_message_emergency));
        } else if (!isBlinking) {
            contentRootView.setForeground(null);
        }
    }

    /**
     * The message whose content the row's presenter draws: the message itself, or for a reply the
     * message it quotes.
     */
    protected ChatPostMessage getContentMessage(ChatPostMessage message) {
        return message;
    }

    /**
     * Colors that follow the skin; rows with skinned views refresh them here.
     */
    protected void themeSkin() {
    }

    private boolean isBlinking = false;

    /**
     * Flashes the bubble a few times: the message the chat just jumped to.
     */
    public void blink() {
        View contentRootView = getContentRootView();
        Drawable blinkDrawable = getBlinkDrawable();
        if (null == contentRootView) {
            return;
        }
        if (null == blinkDrawable) {
            blinkDrawable = getContext().getDrawable(R.drawable.shape_chat_message_blink_with_corners);
        }
        final Drawable drawable = blinkDrawable;
        isBlinking = true;
        for (int i = 0; i < 6; i++) {
            final boolean on = 0 == i % 2;
            contentRootView.postDelayed(() -> contentRootView.setForeground(on ? drawable : null), i * 300L);
        }
        contentRootView.postDelayed(() -> {
            isBlinking = false;
            ChatPostMessage message = getMessage();
            if (null != message) {
                refreshEmergencyStatus(message);
            }
        }, 6 * 300L);
    }

    private void refreshMask(ChatPostMessage message) {
        boolean masked = null != sMsgIdNeedMask && !sMsgIdNeedMask.equals(message.deliveryId);
        setAlpha(masked ? MASK_ALPHA : 1f);
    }

    @Override
    public void refreshItemViewPayload(ChatPostMessage message, List<Object> payloads) {
        for (Object payload : payloads) {
            if (ChatDetailItemDataRefreshPayload.BLINK == payload) {
                blink();
            } else if (ChatDetailItemDataRefreshPayload.MASK == payload || ChatDetailItemDataRefreshPayload.UNMASK == payload) {
                refreshMask(message);
            } else {
                refreshItemView(message);
            }
        }
    }

    @Override
    public void refreshMessagesContext(List<ChatPostMessage> messages) {
    }

    @Override
    public String getMsgId() {
        ChatPostMessage message = getMessage();
        return null == message ? null : message.deliveryId;
    }
}
