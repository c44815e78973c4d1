/*
 * A system notice that a user was added to or removed from the current user's contacts; the body
 * names the operation and the contact.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.notify;

import com.google.gson.Gson;
import com.selnotro.atwork.infrastructure.model.user.UserHandleInfo;
import com.selnotro.atwork.infrastructure.newmessage.post.NotifyPostMessage;

import java.util.Map;

/**
 * Only getContactNotifyMessageFromJson fills it. It keeps the raw map and falls back to UNKNOWN
 * and an empty contact when parts are missing.
 */
public class ContactNotifyMessage extends NotifyPostMessage {

    public static final String OPERATION = "operation";
    public static final String CONTACT = "contact";

    public enum Operation {
        ADDED,
        REMOVED,
        UNKNOWN;

        /**
         * Case-insensitive; null or an unknown value gives UNKNOWN.
         */
        public static Operation fromStringValue(String value) {
            // Each constant's name is compared ignoring case, so "added" or "Added" gives ADDED.
            // equalsIgnoreCase(null) is false, so null reaches UNKNOWN.
            for (Operation operation : values()) {
                if (operation.name().equalsIgnoreCase(value)) {
                    return operation;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Stays UNKNOWN when the body is absent.
     */
    public Operation mOperation = Operation.UNKNOWN;

    /**
     * Non-null default, kept when the body or its contact entry is missing or not a map.
     */
    public UserHandleInfo mContact = new UserHandleInfo();

    @SuppressWarnings("unchecked")
    public static ContactNotifyMessage getContactNotifyMessageFromJson(Map<String, Object> map) {
        ContactNotifyMessage message = new ContactNotifyMessage();
        message.originalRawMessageData = map;
        message.initPostTypeMessageValue(map);
        Map<String, Object> body = (Map<String, Object>) map.get(BODY);
        if (body != null) {
            message.mOperation = Operation.fromStringValue(getString(body, OPERATION));
            // The instanceof test also rejects a null entry. The nested map is written back to
            // JSON and parsed again, so UserHandleInfo's Gson field names decide which keys are
            // read.
            if (body.get(CONTACT) instanceof Map) {
                Gson gson = new Gson();
                UserHandleInfo contact = gson.fromJson(gson.toJson(body.get(CONTACT)), UserHandleInfo.class);
                if (contact != null) {
                    message.mContact = contact;
                }
            }
        }
        return message;
    }
}
