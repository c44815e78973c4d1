/*
 * A received message of a kind this client cannot show. It keeps the whole received frame
 * (sourceMsg, behind the V4 data prefix) and the body type the sender used, so the message can
 * be stored and read back once a newer client understands it. The chat shows it as an unknown
 * message.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.chat;

import com.google.gson.annotations.Expose;
import com.selnotro.atwork.infrastructure.newmessage.model.BodyType;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UnknownChatMessage extends ChatPostMessage {

    /**
     * Marks stored content that is a Base64 V4 protocol frame rather than a serialized object.
     */
    private static final String V4_DATA_PREFIX = "W6S_V4:";

    public static final String SOURCE_MSG = "source_msg";
    public static final String REAL_BODY_TYPE = "real_body_type";

    @Expose
    public String sourceMsg;

    @Expose
    public String realBodyType;

    public UnknownChatMessage() {
        this.deliveryTime = System.currentTimeMillis();
        this.deliveryId = UUID.randomUUID().toString();
        this.mBodyType = BodyType.Unknown;
    }

    public static String getV4DataPrefix() {
        return V4_DATA_PREFIX;
    }

    /**
     * A message worth keeping has an id and the frame it came in.
     */
    public boolean isLegal() {
        return deliveryId != null && !deliveryId.isEmpty() && sourceMsg != null && !sourceMsg.isEmpty();
    }

    @Override
    public Map<String, Object> getChatBody() {
        Map<String, Object> body = new HashMap<>();
        body.put(SOURCE_MSG, sourceMsg);
        body.put(REAL_BODY_TYPE, realBodyType);
        setBasicChatBody(body);
        return body;
    }

    @Override
    public ChatType getChatType() {
        return ChatType.UNKNOWN;
    }

    @Override
    public String getSessionShowTitle() {
        return "[未知消息]";
    }

    @Override
    public String getSearchAbleString() {
        return "";
    }

    @Override
    public boolean needCount() {
        return false;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends ChatPostMessage.Builder<Builder> {
        private String mSourceMsg;
        private String mRealBodyType;

        public Builder setSourceMsg(String sourceMsg) {
            mSourceMsg = sourceMsg;
            return this;
        }

        public Builder setRealBodyType(String realBodyType) {
            mRealBodyType = realBodyType;
            return this;
        }

        @Override
        protected BodyType getBodyType() {
            return BodyType.Unknown;
        }

        public UnknownChatMessage build() {
            UnknownChatMessage message = new UnknownChatMessage();
            super.assemble(message);
            message.sourceMsg = mSourceMsg;
            message.realBodyType = mRealBodyType;
            return message;
        }
    }
}
