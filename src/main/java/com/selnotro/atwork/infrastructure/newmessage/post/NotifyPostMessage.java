/*
 * Base of the system notices (discussion, contact, org, pin, calendar, app access...). They are
 * read from the server's map and never composed here, so the body sent back is the one received.
 */
package com.selnotro.atwork.infrastructure.newmessage.post;

import com.selnotro.atwork.infrastructure.newmessage.PostTypeMessage;

import java.util.HashMap;
import java.util.Map;

public abstract class NotifyPostMessage extends PostTypeMessage {

    @Override
    @SuppressWarnings("unchecked")
    public Map<String, Object> getChatBody() {
        if (originalRawMessageData != null && originalRawMessageData.get(BODY) instanceof Map) {
            return (Map<String, Object>) originalRawMessageData.get(BODY);
        }
        return new HashMap<>();
    }

    /**
     * The value under key as text; "" when the map or the key is missing.
     */
    public static String getString(Map<String, ?> map, String key) {
        return PostTypeMessage.getString(map, key);
    }
}
