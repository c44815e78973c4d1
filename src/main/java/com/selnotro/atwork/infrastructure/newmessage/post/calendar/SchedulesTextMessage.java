/*
 * A text the calendar helper posts about a schedule (created, changed, about to start...).
 */
package com.selnotro.atwork.infrastructure.newmessage.post.calendar;

import com.google.gson.annotations.Expose;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the content key; getChatBody rebuilds the body from content and the basic chat keys
 * instead of returning the kept raw map.
 */
public class SchedulesTextMessage extends ChatPostMessage {

    public static final String CONTENT = "content";

    @Expose
    public String content = "";

    @SuppressWarnings("unchecked")
    public static SchedulesTextMessage getSchedulesTextMessageFromJson(Map<String, Object> map) {
        SchedulesTextMessage message = new SchedulesTextMessage();
        message.originalRawMessageData = map;
        message.initPostTypeMessageValue(map);
        // A missing body leaves content at ""; a present body sets it from getString, and the null
        // checks below cover a null result.
        Map<String, Object> body = (Map<String, Object>) map.get(BODY);
        message.initChatTypeMessageValue(body);
        if (body != null) {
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
        // Shown and handled as a text row.
        return ChatType.Text;
    }

    @Override
    public String getSessionShowTitle() {
        // Null falls back to the fixed schedule label; an empty string is shown as it is, giving a
        // blank title.
        return content == null ? "[日程]" : content;
    }

    @Override
    public String getSearchAbleString() {
        return content == null ? "" : content;
    }
}
