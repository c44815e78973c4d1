/*
 * "X grabbed your red envelope" and the like: a notice line about a red envelope.
 */
package com.selnotro.atwork.modules.chat.component.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.modules.chat.component.ChatDetailItemDataRefresh;

import java.util.List;

/**
 * A row showing a single line of text for a red-envelope notice. It has no avatar, select mark or
 * listeners.
 */
public class RedEnvelopeNoticeChatItemView extends LinearLayout implements ChatDetailItemDataRefresh {

    private final TextView mTvNotice;

    private ChatPostMessage mMessage;

    public RedEnvelopeNoticeChatItemView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.chat_red_envelope_grabbed_notice_message, this);
        mTvNotice = view.findViewById(R.id.tv_notice);
    }

    @Override
    public void refreshItemView(ChatPostMessage message) {
        // Stored so getMsgId can report it. The message must not be null, since
        // getSessionShowTitle is called on it directly.
        mMessage = message;
        mTvNotice.setText(message.getSessionShowTitle());
    }

    @Override
    public void refreshItemViewPayload(ChatPostMessage message, List<Object> payloads) {
        // Payloads are ignored, so a partial update sets the text again in full.
        refreshItemView(message);
    }

    @Override
    public void refreshMessagesContext(List<ChatPostMessage> messages) {
    }

    @Override
    public String getMsgId() {
        // Null until refreshItemView has run once.
        return null == mMessage ? null : mMessage.deliveryId;
    }
}
