/*
 * The line between the messages read before and those new since: "the messages below are new".
 */
package com.selnotro.atwork.modules.chat.component.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.modules.chat.component.ChatDetailItemDataRefresh;

import java.util.List;

/**
 * Inflates the fixed chat_history_divider layout once, at construction. Refreshes change nothing
 * on screen; they only remember the message, so the list can identify this row through getMsgId.
 */
public class HistoryDividerView extends LinearLayout implements ChatDetailItemDataRefresh {

    private ChatPostMessage mMessage;

    public HistoryDividerView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.chat_history_divider, this);
    }

    @Override
    public void refreshItemView(ChatPostMessage message) {
        // Only stores the message; the divider's text never depends on it.
        mMessage = message;
    }

    @Override
    public void refreshItemViewPayload(ChatPostMessage message, List<Object> payloads) {
        mMessage = message;
    }

    /**
     * The surrounding messages are not needed for a static divider, so they are ignored.
     */
    @Override
    public void refreshMessagesContext(List<ChatPostMessage> messages) {
    }

    @Override
    public String getMsgId() {
        // Gives the deliveryId of the last message passed in, or null before any refresh.
        return null == mMessage ? null : mMessage.deliveryId;
    }
}
