/*
 * A text bing: its text is the bing content.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.bing;

import com.selnotro.atwork.infrastructure.newmessage.model.BodyType;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no fields of its own: the shared bing keys carry everything, and both parsing and composing
 * go through BingPostMessage's helpers.
 */
public class BingTextMessage extends BingPostMessage {

    public BingTextMessage() {
        this.mBodyType = BodyType.BingText;
    }

    @SuppressWarnings("unchecked")
    public static BingTextMessage getBingTextMessageFromJson(Map<String, Object> map) {
        BingTextMessage message = new BingTextMessage();
        message.initPostTypeMessageValue(map);
        Map<String, Object> body = (Map<String, Object>) map.get(BODY);
        // Both readers take the same body map, which may be null; initBingBody returns at once on
        // null and leaves the bing fields unset.
        message.initChatTypeMessageValue(body);
        message.initBingBody(body);
        return message;
    }

    @Override
    public Map<String, Object> getChatBody() {
        Map<String, Object> body = new HashMap<>();
        setBingBody(body);
        return body;
    }

    @Override
    public ChatType getChatType() {
        return ChatType.BingText;
    }

    @Override
    public String getSessionShowTitle() {
        // A null content gives just the prefix "[BING] ".
        return "[BING] " + (mContent == null ? "" : mContent);
    }
}
