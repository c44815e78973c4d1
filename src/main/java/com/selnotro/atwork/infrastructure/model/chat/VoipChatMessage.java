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

    public static final String CHANNEL = "channel";

    /** The call's channel in the call engine, which the invited join. */
    public String mChannel;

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
        Map<String, Object> body = (Map<String, Object>) map.get(BODY);
        message.initChatTypeMessageValue(body);
        if (null != body) {
            message.mChannel = getString(body, CHANNEL);
        }
        return message;
    }

    /**
     * The body as received; a message built here has the shared chat keys and its channel.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Map<String, Object> getChatBody() {
        if (originalRawMessageData != null && originalRawMessageData.get(BODY) instanceof Map) {
            return (Map<String, Object>) originalRawMessageData.get(BODY);
        }
        Map<String, Object> body = new HashMap<>();
        setBasicChatBody(body);
        if (null != mChannel && !mChannel.isEmpty()) {
            body.put(CHANNEL, mChannel);
        }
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
