/*
 * A text the calendar helper posts into its chat (a calendar shared, a change to it...).
 */
package com.selnotro.atwork.infrastructure.newmessage.post.calendar;

import com.google.gson.annotations.Expose;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the content key and rebuilds the body from the content field plus the basic chat keys. The
 * raw map is kept, but getChatBody does not use it.
 */
public class CalendarTextMessage extends ChatPostMessage {

    public static final String CONTENT = "content";

    @Expose
    public String content = "";

    @SuppressWarnings("unchecked")
    public static CalendarTextMessage getCalendarTextMessageFromJson(Map<String, Object> map) {
        CalendarTextMessage message = new CalendarTextMessage();
        message.originalRawMessageData = map;
        message.initPostTypeMessageValue(map);
        Map<String, Object> body = (Map<String, Object>) map.get(BODY);
        message.initChatTypeMessageValue(body);
        if (body != null) {
            // Only a present body replaces the "" default.
            message.content = getString(body, CONTENT);
        }
        return message;
    }

    @Override
    public Map<String, Object> getChatBody() {
        Map<String, Object> body = new HashMap<>();
        body.put(CONTENT, content);
        setBasicChatBody(body);
        return body;
    }

    @Override
    public ChatType getChatType() {
        // Listed as a plain text chat, not as a type of its own.
        return ChatType.Text;
    }

    @Override
    public String getSessionShowTitle() {
        // Only null falls back to the fixed label; empty content gives an empty title.
        return content == null ? "[日历]" : content;
    }

    @Override
    public String getSearchAbleString() {
        // Null content is turned into "", so callers never get null.
        return content == null ? "" : content;
    }
}
