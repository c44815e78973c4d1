/*
 * Where a message was taken back: "you recalled a message" or "X recalled a message". For my own
 * text, "edit again" puts the text back into the input.
 */
package com.selnotro.atwork.modules.chat.component.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage;
import com.selnotro.atwork.modules.chat.component.ChatDetailItemDataRefresh;
import com.selnotro.atwork.modules.chat.inter.ChatItemClickListener;
import com.selnotro.atwork.modules.chat.inter.HasChatItemClickListener;

import java.util.List;

/**
 * Shows the recall notice for a message. For the sender's own text messages only, it also shows a
 * button that passes the message back to the click listener for re-editing.
 */
public class UndoMessageItemView extends LinearLayout implements ChatDetailItemDataRefresh, HasChatItemClickListener {

    private final TextView mTvContent;

    private final TextView mTvEdit;

    private ChatPostMessage mMessage;

    private ChatItemClickListener mChatItemClickListener;

    public UndoMessageItemView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.chat_undo_message, this);
        mTvContent = view.findViewById(R.id.chat_system_message);
        mTvEdit = view.findViewById(R.id.iv_edit);
        // Installed once and reads mMessage and mChatItemClickListener at tap time, so after a
        // rebind it acts on the new message; it does nothing until both are set.
        mTvEdit.setOnClickListener(v -> {
            if (null != mChatItemClickListener && null != mMessage) {
                mChatItemClickListener.reEditUndoClick(mMessage);
            }
        });
    }

    @Override
    public void setChatItemClickListener(ChatItemClickListener chatItemClickListener) {
        mChatItemClickListener = chatItemClickListener;
    }

    @Override
    public void refreshItemView(ChatPostMessage message) {
        mMessage = message;
        if (message.isMyMessage()) {
            mTvContent.setText(R.string.msg_oneself_undo);
        } else {
            // A null or empty sender name becomes "", so the formatted string still renders
            // without a name.
            String name = TextUtils.isEmpty(message.mMyName) ? "" : message.mMyName;
            mTvContent.setText(getContext().getString(R.string.msg_other_undo, name));
        }
        // Set on every bind so a reused view does not keep the button from an earlier message; for
        // example, my own text shows it, while my own image or someone else's text hides it.
        boolean canReEdit = message.isMyMessage() && message instanceof TextChatMessage;
        mTvEdit.setVisibility(canReEdit ? VISIBLE : GONE);
    }

    @Override
    public void refreshItemViewPayload(ChatPostMessage message, List<Object> payloads) {
        refreshItemView(message);
    }

    /**
     * Nothing to do, because the notice does not depend on neighbouring messages.
     */
    @Override
    public void refreshMessagesContext(List<ChatPostMessage> messages) {
    }

    @Override
    public String getMsgId() {
        return null == mMessage ? null : mMessage.deliveryId;
    }
}
