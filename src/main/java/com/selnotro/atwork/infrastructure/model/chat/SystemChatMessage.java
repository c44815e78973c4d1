/*
 * A centered system line in a chat: a time divider, a rejection tip, a discussion to-do or notice
 * turned into text... type tells them apart (0 time, 10 rejection, 11 to-do); originalMessage keeps
 * the notice the line was made from, for the views that draw more than the text.
 */
package com.selnotro.atwork.infrastructure.model.chat;

import com.google.gson.annotations.Expose;
import com.selnotro.atwork.infrastructure.newmessage.PostTypeMessage;
import com.selnotro.atwork.infrastructure.newmessage.model.BodyType;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class SystemChatMessage extends ChatPostMessage {

    public static final String CONTENT = "content";
    public static final String TYPE = "type";

    @Expose
    public String content;

    @Expose
    public int type;

    /**
     * The notice this line stands for, if any.
     */
    public PostTypeMessage originalMessage;

    public SystemChatMessage() {
        this.deliveryTime = System.currentTimeMillis();
        this.deliveryId = UUID.randomUUID().toString();
        this.mBodyType = BodyType.System;
    }

    public SystemChatMessage(String content, int type) {
        this();
        this.content = content;
        this.type = type;
    }

    public SystemChatMessage(int type, String content, String from, String to, String fromDomain, String toDomain) {
        this(content, type);
        this.from = from;
        this.to = to;
        this.mFromDomain = fromDomain;
        this.mToDomain = toDomain;
    }

    @SuppressWarnings("unchecked")
    public static SystemChatMessage getSystemChatMessageFromJson(Map<String, Object> map) {
        SystemChatMessage message = new SystemChatMessage();
        message.initPostTypeMessageValue(map);
        Map<String, Object> body = (Map<String, Object>) map.get(BODY);
        message.initChatTypeMessageValue(body);
        if (body != null) {
            message.content = getString(body, CONTENT);
            message.type = getInt(body, TYPE);
        }
        return message;
    }

    @Override
    public Map<String, Object> getChatBody() {
        Map<String, Object> body = new HashMap<>();
        body.put(CONTENT, content);
        body.put(TYPE, type);
        setBasicChatBody(body);
        return body;
    }

    @Override
    public ChatType getChatType() {
        return ChatType.System;
    }

    @Override
    public String getSessionShowTitle() {
        return content == null ? "" : content;
    }

    @Override
    public String getSearchAbleString() {
        return "";
    }

    @Override
    public boolean needCount() {
        return false;
    }
}
