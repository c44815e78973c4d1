/*
 * A reply in a bing that confirms it was received; it cannot be withdrawn like the other replies.
 */
package com.selnotro.atwork.infrastructure.model.chat;

import com.selnotro.atwork.infrastructure.newmessage.model.BodyType;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class BingConfirmChatMessage extends ChatPostMessage {

    /**
     * A message built on the device gets the current time as its delivery time and a random UUID
     * as its delivery id, so no two new confirmations share an id.
     */
    public BingConfirmChatMessage() {
        this.deliveryTime = System.currentTimeMillis();
        this.deliveryId = UUID.randomUUID().toString();
        this.mBodyType = BodyType.BingText;
    }

    @SuppressWarnings("unchecked")
    public static BingConfirmChatMessage getBingConfirmChatMessageFromJson(Map<String, Object> map) {
        BingConfirmChatMessage message = new BingConfirmChatMessage();
        // The whole received map is stored before the base initializers run, so getChatBody can
        // later return the body exactly as it arrived.
        message.originalRawMessageData = map;
        message.initPostTypeMessageValue(map);
        // A missing body passes through the cast as null.
        message.initChatTypeMessageValue((Map<String, Object>) map.get(BODY));
        return message;
    }

    /**
     * The body as received; a message built here has only the shared chat keys.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Map<String, Object> getChatBody() {
        // For a received message, the stored body object itself is returned and not a copy, so
        // changing the result changes the stored data.
        if (originalRawMessageData != null && originalRawMessageData.get(BODY) instanceof Map) {
            return (Map<String, Object>) originalRawMessageData.get(BODY);
        }
        // With no stored map, or a body that is not a map, a new map holds only the keys
        // setBasicChatBody puts in.
        Map<String, Object> body = new HashMap<>();
        setBasicChatBody(body);
        return body;
    }

    @Override
    public ChatType getChatType() {
        return ChatType.BingText;
    }

    @Override
    public String getSessionShowTitle() {
        // A fixed label for the session list, while getSearchAbleString below gives empty text.
        return "[已确认]";
    }

    @Override
    public String getSearchAbleString() {
        return "";
    }
}
