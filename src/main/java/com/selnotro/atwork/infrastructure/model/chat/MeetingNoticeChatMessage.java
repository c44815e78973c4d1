/*
 * A meeting notice posted into a chat (a meeting scheduled, started, cancelled); tapping it opens the meeting.
 */
package com.selnotro.atwork.infrastructure.model.chat;

import com.selnotro.atwork.infrastructure.newmessage.model.BodyType;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class MeetingNoticeChatMessage extends ChatPostMessage {

    /**
     * As with the other built-on-device messages, the time is set to now and the UUID gives a
     * fresh delivery id; the body type is MeetingNotice.
     */
    public MeetingNoticeChatMessage() {
        this.deliveryTime = System.currentTimeMillis();
        this.deliveryId = UUID.randomUUID().toString();
        this.mBodyType = BodyType.MeetingNotice;
    }

    @SuppressWarnings("unchecked")
    public static MeetingNoticeChatMessage getMeetingNoticeChatMessageFromJson(Map<String, Object> map) {
        MeetingNoticeChatMessage message = new MeetingNoticeChatMessage();
        // Keeps the raw map so the notice's body can be handed back unchanged, including keys this
        // class has no field for.
        message.originalRawMessageData = map;
        message.initPostTypeMessageValue(map);
        message.initChatTypeMessageValue((Map<String, Object>) map.get(BODY));
        return message;
    }

    /**
     * The body as received; a message built here has only the shared chat keys.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Map<String, Object> getChatBody() {
        // The received body is returned as the same object, so callers share it with
        // originalRawMessageData.
        if (originalRawMessageData != null && originalRawMessageData.get(BODY) instanceof Map) {
            return (Map<String, Object>) originalRawMessageData.get(BODY);
        }
        // Only a message built here, or one whose body is not a map, reaches this point and gets
        // the basic keys alone.
        Map<String, Object> body = new HashMap<>();
        setBasicChatBody(body);
        return body;
    }

    @Override
    public ChatType getChatType() {
        // The chat type is Meeting, while the body type set in the constructor is MeetingNotice.
        return ChatType.Meeting;
    }

    @Override
    public String getSessionShowTitle() {
        // A fixed label for the session list, whatever the notice says.
        return "[会议]";
    }

    @Override
    public String getSearchAbleString() {
        return "";
    }
}
