/*
 * An invitation to a schedule, posted by the calendar helper; tapping it opens the schedule.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.calendar;

import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no fields of its own. Parsing fills only the base and chat fields and keeps the whole map,
 * and the body comes back from that map.
 */
public class SchedulesInviteMessage extends ChatPostMessage {

    @SuppressWarnings("unchecked")
    public static SchedulesInviteMessage getSchedulesInviteMessageFromJson(Map<String, Object> map) {
        SchedulesInviteMessage message = new SchedulesInviteMessage();
        message.originalRawMessageData = map;
        message.initPostTypeMessageValue(map);
        message.initChatTypeMessageValue((Map<String, Object>) map.get(BODY));
        return message;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map<String, Object> getChatBody() {
        // The stored body map is returned itself, not a copy, so changes to it change the raw
        // data. A message built without a parsed map gets only the basic chat keys.
        if (originalRawMessageData != null && originalRawMessageData.get(BODY) instanceof Map) {
            return (Map<String, Object>) originalRawMessageData.get(BODY);
        }
        Map<String, Object> body = new HashMap<>();
        setBasicChatBody(body);
        return body;
    }

    @Override
    public ChatType getChatType() {
        // Treated as a system row rather than as text.
        return ChatType.System;
    }

    @Override
    public String getSessionShowTitle() {
        return "[日程邀请]";
    }

    @Override
    public String getSearchAbleString() {
        // Empty, so the invite adds no searchable text.
        return "";
    }
}
