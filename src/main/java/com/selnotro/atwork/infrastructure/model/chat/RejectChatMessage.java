/*
 * The server's refusal of a message the current user sent (e.g. a type the bot does not support):
 * a code and the reason to show, as a system line in the chat.
 */
package com.selnotro.atwork.infrastructure.model.chat;

import com.google.gson.annotations.Expose;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Like the red envelope notice, this has no constructor of its own and keeps no raw map; its body
 * lives only in the two fields.
 */
public class RejectChatMessage extends ChatPostMessage {

    public static final String CODE = "code";
    public static final String REASON = "reason";

    @Expose
    public int rejectCode;

    @Expose
    public String rejectReasonContent;

    @SuppressWarnings("unchecked")
    public static RejectChatMessage getRejectChatMessageFromJson(Map<String, Object> map) {
        RejectChatMessage message = new RejectChatMessage();
        message.initPostTypeMessageValue(map);
        // A missing body is passed on as null to initChatTypeMessageValue.
        Map<String, Object> body = (Map<String, Object>) map.get(BODY);
        message.initChatTypeMessageValue(body);
        // With no body, rejectCode stays 0 and rejectReasonContent stays null.
        if (body != null) {
            message.rejectCode = getInt(body, CODE);
            message.rejectReasonContent = getString(body, REASON);
        }
        return message;
    }

    @Override
    public Map<String, Object> getChatBody() {
        Map<String, Object> body = new HashMap<>();
        // The int code is boxed into an Integer for the map, and a null reason is still put in
        // under its key.
        body.put(CODE, rejectCode);
        body.put(REASON, rejectReasonContent);
        // This runs after the two puts, so any CODE or REASON key it writes would replace them.
        setBasicChatBody(body);
        return body;
    }

    @Override
    public ChatType getChatType() {
        return ChatType.System;
    }

    @Override
    public String getSessionShowTitle() {
        // A null reason becomes an empty title, so callers never get null.
        return rejectReasonContent == null ? "" : rejectReasonContent;
    }

    @Override
    public String getSearchAbleString() {
        return "";
    }

    @Override
    public boolean needCount() {
        // Overrides needCount to false, as SystemChatMessage does for its system lines.
        return false;
    }
}
