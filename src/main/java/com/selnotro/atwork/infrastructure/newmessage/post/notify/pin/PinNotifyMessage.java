/*
 * A notice that a message was pinned to or unpinned from a conversation (body type "PIN" or
 * "UNPIN"). It names the pin, the pinned message and who did it; to and toType are the
 * conversation (for a one-to-one chat, the user it was sent to).
 */
package com.selnotro.atwork.infrastructure.newmessage.post.notify.pin;

import com.selnotro.atwork.infrastructure.newmessage.post.NotifyPostMessage;

import java.util.Map;

public class PinNotifyMessage extends NotifyPostMessage {

    public static final String PIN_ID = "pin_id";
    public static final String PINNED_MSG_ID = "msg_id";
    public static final String OPERATOR = "operator";
    public static final String OPERATOR_ID = "id";
    public static final String OPERATOR_DOMAIN = "domain_id";
    public static final String OPERATOR_TYPE = "type";
    public static final String OPERATOR_NAME = "name";

    /**
     * The raw body type: "PIN" or "UNPIN".
     */
    public String bodyType;

    /**
     * The raw recipient type, e.g. "USER" or "DISCUSSION".
     */
    public String toType;

    public String pinId;

    public String pinnedMsgId;

    public String operatorId;

    public String operatorDomain;

    public String operatorType;

    public String operatorName;

    @SuppressWarnings("unchecked")
    public static PinNotifyMessage getPinNotifyMessageFromJson(Map<String, Object> map) {
        PinNotifyMessage message = new PinNotifyMessage();
        message.originalRawMessageData = map;
        message.initPostTypeMessageValue(map);
        message.bodyType = getString(map, BODY_TYPE);
        message.toType = getString(map, TO_TYPE);
        Map<String, Object> body = (Map<String, Object>) map.get(BODY);
        if (body != null) {
            message.pinId = getString(body, PIN_ID);
            message.pinnedMsgId = getString(body, PINNED_MSG_ID);
            if (body.get(OPERATOR) instanceof Map) {
                Map<String, Object> operator = (Map<String, Object>) body.get(OPERATOR);
                message.operatorId = getString(operator, OPERATOR_ID);
                message.operatorDomain = getString(operator, OPERATOR_DOMAIN);
                message.operatorType = getString(operator, OPERATOR_TYPE);
                message.operatorName = getString(operator, OPERATOR_NAME);
            }
        }
        return message;
    }
}
