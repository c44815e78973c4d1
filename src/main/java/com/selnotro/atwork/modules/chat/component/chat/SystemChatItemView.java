/*
 * A line of the chat that nobody "said": a time, someone joined or left, a group to-do was done,
 * an app request was handled. To-do and app notices link to what they name; the others are text.
 */
package com.selnotro.atwork.modules.chat.component.chat;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.model.chat.SystemChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion.DiscussionTodoMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.notify.AppAccessApplyNotifyMessage;
import com.selnotro.atwork.modules.chat.component.ChatDetailItemDataRefresh;
import com.selnotro.atwork.modules.chat.component.chat.definition.ISystemChaatView;
import com.selnotro.atwork.modules.chat.inter.ChatItemClickListener;
import com.selnotro.atwork.modules.chat.inter.HasChatItemClickListener;
import com.selnotro.atwork.modules.chat.presenter.AppApplyProcessedSystemChatViewRefreshUIPresenter;
import com.selnotro.atwork.modules.chat.presenter.TodoSystemChatViewRefreshUIPresenter;
import com.selnotro.atwork.utils.AtworkUtil;

import java.util.List;

/**
 * Shows one system line in a chat list and picks how to fill it from the message's runtime type. A
 * message that is not a SystemChatMessage shows its session title. A system message wrapping a
 * DiscussionTodoMessage or an AppAccessApplyNotifyMessage goes to the matching presenter, and any
 * other system message gets localized notice text.
 */
public class SystemChatItemView extends LinearLayout implements ChatDetailItemDataRefresh, ISystemChaatView, HasChatItemClickListener {

    private TextView mTvContent;

    /**
     * Last message bound by refreshItemView; it stays null until the first bind, which is why
     * getMsgId checks it.
     */
    private ChatPostMessage mMessage;

    /**
     * Both presenters are built once in the constructor and reused on every rebind, each handed
     * this view as its ISystemChaatView.
     */
    private final TodoSystemChatViewRefreshUIPresenter mTodoSystemChatViewRefreshUIPresenter;

    private final AppApplyProcessedSystemChatViewRefreshUIPresenter mAppApplyProcessedSystemChatViewRefreshUIPresenter;

    public SystemChatItemView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.chat_system_message, this);
        mTvContent = view.findViewById(R.id.chat_system_message);
        // Without LinkMovementMethod, clickable spans set into this TextView would be drawn but
        // would not react to taps.
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        mTodoSystemChatViewRefreshUIPresenter = new TodoSystemChatViewRefreshUIPresenter(this);
        mAppApplyProcessedSystemChatViewRefreshUIPresenter = new AppApplyProcessedSystemChatViewRefreshUIPresenter(this);
    }

    /**
     * Forwards the one listener to both presenters and keeps no copy here, so to-do and app-notice
     * clicks reach only the listener given last.
     */
    @Override
    public void setChatItemClickListener(ChatItemClickListener chatItemClickListener) {
        mTodoSystemChatViewRefreshUIPresenter.setChatItemClickListener(chatItemClickListener);
        mAppApplyProcessedSystemChatViewRefreshUIPresenter.setChatItemClickListener(chatItemClickListener);
    }

    @Override
    public void refreshItemView(ChatPostMessage message) {
        // Stored before the type check, so getMsgId answers for every bound message, including the
        // plain-title fallback.
        mMessage = message;
        // Applied on every bind, whichever branch follows, so each notice is capped at twenty
        // lines.
        mTvContent.setMaxLines(20);
        if (!(message instanceof SystemChatMessage)) {
            mTvContent.setText(message.getSessionShowTitle());
            return;
        }
        SystemChatMessage systemChatMessage = (SystemChatMessage) message;
        // The to-do check runs first; if originalMessage is null, neither instanceof matches and
        // the notice falls through to the localized text.
        if (systemChatMessage.originalMessage instanceof DiscussionTodoMessage) {
            mTodoSystemChatViewRefreshUIPresenter.refreshItemView(systemChatMessage);
        } else if (systemChatMessage.originalMessage instanceof AppAccessApplyNotifyMessage) {
            mAppApplyProcessedSystemChatViewRefreshUIPresenter.refreshItemView(systemChatMessage);
        } else {
            mTvContent.setText(AtworkUtil.getSystemNoticeContentI18n(systemChatMessage));
        }
    }

    /**
     * Payloads are ignored; any partial update redraws the whole line.
     */
    @Override
    public void refreshItemViewPayload(ChatPostMessage message, List<Object> payloads) {
        refreshItemView(message);
    }

    /**
     * Nothing to do, because a system line does not depend on its neighbouring messages.
     */
    @Override
    public void refreshMessagesContext(List<ChatPostMessage> messages) {
    }

    @Override
    public String getMsgId() {
        return null == mMessage ? null : mMessage.deliveryId;
    }

    /**
     * Gives anything holding this view as an ISystemChaatView the same TextView this class writes
     * into.
     */
    @Override
    public TextView contentView() {
        return mTvContent;
    }
}
