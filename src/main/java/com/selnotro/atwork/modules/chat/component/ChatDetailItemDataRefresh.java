/*
 * A row of the chat list: it draws a message, redraws part of itself for a payload (progress,
 * mask, blink), may look at the messages around it, and tells which message it shows.
 */
package com.selnotro.atwork.modules.chat.component;

import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;

import java.util.List;

public interface ChatDetailItemDataRefresh {

    void refreshItemView(ChatPostMessage message);

    void refreshItemViewPayload(ChatPostMessage message, List<Object> payloads);

    void refreshMessagesContext(List<ChatPostMessage> messages);

    String getMsgId();
}
