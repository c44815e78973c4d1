/*
 * A record in the chat of a voice or video meeting held in it (started, ended, missed).
 */
package com.selnotro.atwork.infrastructure.model.chat;

import com.selnotro.atwork.infrastructure.newmessage.model.BodyType;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class VoipChatMessage extends ChatPostMessage {

    public VoipChatMessage() {
        this.deliveryTime = System.currentTimeMillis();
        this.deliveryId = UUID.randomUUID().toString();
        this.mBodyType = BodyType.Voip;
    }

    @SuppressWarnings("unchecked")
    public static VoipChatMessage getVoipChatMessageFromJson(Map<String, Object> map) {
        VoipChatMessage message = new VoipChatMessage();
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
        if (originalRawMessageData != null && originalRawMessageData.get(BODY) instanceof Map) {
            return (Map<String, Object>) originalRawMessageData.get(BODY);
        }
        Map<String, Object> body = new HashMap<>();
        setBasicChatBody(body);
        return body;
    }

    @Override
    public ChatType getChatType() {
        return ChatType.Voip;
    }

    @Override
    public String getSessionShowTitle() {
        return "[语音/视频会议]";
    }

    @Override
    public String getSearchAbleString() {
        return "";
    }
}
