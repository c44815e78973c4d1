/*
 * A reply that quotes another chat message. The body holds the reply text ("reply") and the
 * quoted message whole, as a message map ("quote"), so any type can be quoted; its medias are the
 * quoted message's.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.chat.reference;

import com.google.gson.annotations.Expose;
import com.selnotro.atwork.infrastructure.newmessage.model.BodyType;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.HasMediaChatPostMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The quoted message is kept as a full ChatPostMessage. getMedias reports the quoted message's
 * media rather than any of its own.
 */
public class ReferenceMessage extends HasMediaChatPostMessage {

    public static final String REPLY = "reply";
    public static final String QUOTE = "quote";

    @Expose
    public String reply;

    /**
     * May be null when decoding had no quote to pass in. getChatBody and getMedias both handle
     * that case.
     */
    @Expose
    public ChatPostMessage referencingChatMessage;

    public ReferenceMessage() {
        this.deliveryId = UUID.randomUUID().toString();
        this.deliveryTime = System.currentTimeMillis();
        this.mBodyType = BodyType.Quoted;
    }

    /**
     * The quoted message must already be decoded (its map is under "quote" in the body).
     */
    @SuppressWarnings("unchecked")
    public static ReferenceMessage getReferenceMessageFromJson(Map<String, Object> map, ChatPostMessage quoted) {
        // The reply comes from the body. The quoted message is not read from the map here; it is
        // the caller's argument, and null is stored as given.
        ReferenceMessage message = new ReferenceMessage();
        message.initPostTypeMessageValue(map);
        Map<String, Object> body = (Map<String, Object>) map.get(BODY);
        message.initChatTypeMessageValue(body);
        if (body != null) {
            message.reply = getString(body, REPLY);
        }
        message.referencingChatMessage = quoted;
        return message;
    }

    @Override
    public String[] getMedias() {
        // A quoted message without media, or no quote at all, gives an empty array. For example,
        // quoting a voice message reports its one media id.
        if (referencingChatMessage instanceof HasMediaChatPostMessage) {
            return ((HasMediaChatPostMessage) referencingChatMessage).getMedias();
        }
        return new String[0];
    }

    @Override
    public Map<String, Object> getChatBody() {
        // reply is always written, even as null. quote is written only when a quoted message
        // exists, as that message's full map from toConvention.
        Map<String, Object> body = new HashMap<>();
        body.put(REPLY, reply);
        if (referencingChatMessage != null) {
            body.put(QUOTE, referencingChatMessage.toConvention());
        }
        setBasicChatBody(body);
        return body;
    }

    @Override
    public ChatType getChatType() {
        return ChatType.QUOTED;
    }

    @Override
    public String getSessionShowTitle() {
        // A null reply gives an empty title instead of falling back to the quoted message.
        return reply == null ? "" : reply;
    }

    @Override
    public String getSearchAbleString() {
        return reply == null ? "" : reply;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends ChatPostMessage.Builder<Builder> {
        private String mReply;
        private ChatPostMessage mReferencingMessage;

        public Builder setReply(String reply) {
            mReply = reply;
            return this;
        }

        public Builder setReferencingMessage(ChatPostMessage referencingMessage) {
            mReferencingMessage = referencingMessage;
            return this;
        }

        @Override
        protected BodyType getBodyType() {
            return BodyType.Quoted;
        }

        public ReferenceMessage build() {
            ReferenceMessage message = new ReferenceMessage();
            // assemble runs first, then the reply and the quoted message are set from the builder.
            super.assemble(message);
            message.reply = mReply;
            message.referencingChatMessage = mReferencingMessage;
            return message;
        }
    }
}
