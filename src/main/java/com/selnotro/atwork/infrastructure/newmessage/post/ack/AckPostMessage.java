/*
 * An acknowledgement of messages: a read receipt lists the ids of the messages read in one
 * conversation, when they were read and, for a range, the time window read. The conversation is
 * the chat the messages belong to (by default the party the receipt goes to).
 */
package com.selnotro.atwork.infrastructure.newmessage.post.ack;

import com.google.gson.annotations.Expose;
import com.selnotro.atwork.infrastructure.newmessage.PostTypeMessage;
import com.selnotro.atwork.infrastructure.newmessage.model.BodyType;
import com.selnotro.atwork.infrastructure.newmessage.model.ChatSendType;
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Holds a receipt both as typed fields for local use and as the body map the server exchanges.
 * createReadAckPostMessage and the Builder compose outgoing receipts, getAckPostMessageFromJson
 * reads incoming ones, and getChatBody turns the fields back into a body under the key constants
 * below.
 */
public class AckPostMessage extends PostTypeMessage {

    /**
     * Keys of the ack body map. getAckPostMessageFromJson reads them and getChatBody writes them
     * under the same names, so renaming one changes the format in both directions.
     */
    public static final String TYPE = "type";
    public static final String ACK_IDS = "ack_ids";
    public static final String ACK_TIME = "ack_time";
    public static final String BEGIN_TIME = "begin_time";
    public static final String END_TIME = "end_time";
    public static final String CONVERSATION_ID = "conversation_id";
    public static final String CONVERSATION_DOMAIN = "conversation_domain";
    public static final String CONVERSATION_TYPE = "conversation_type";

    /**
     * Kinds of acknowledgement; READ is the only one, and getChatBody sends its name(), so "READ".
     */
    public enum AckType {
        READ
    }

    @Expose
    public AckType type = AckType.READ;

    /**
     * Starts empty rather than null; the JSON reader and the factories replace the list as a
     * whole.
     */
    @Expose
    public List<String> ackIds = new ArrayList<>();

    @Expose
    public long ackTime;

    /**
     * Both ends default to 0, so a receipt with no range still sends 0 for them; the Builder also
     * leaves them 0 unless set.
     */
    @Expose
    public Long beginTime = 0L;

    @Expose
    public Long endTime = 0L;

    @Expose
    public String conversationId;

    @Expose
    public String conversationDomain;

    /**
     * When null, getChatBody leaves the conversation_type key out of the body.
     */
    @Expose
    public ParticipantType conversationType;

    /**
     * Every new receipt gets the current time and a fresh random id; createReadAckPostMessage uses
     * that time as the ack time when none is given.
     */
    public AckPostMessage() {
        this.deliveryTime = System.currentTimeMillis();
        this.deliveryId = UUID.randomUUID().toString();
        this.mBodyType = BodyType.Ack;
    }

    /**
     * A read receipt for the given message ids, from one party to another. ackTime 0 or less means
     * now; an empty conversationId makes the receiving party the conversation.
     */
    public static AckPostMessage createReadAckPostMessage(List<String> ackIds, String from, ParticipantType fromType, String fromDomain,
                                                          String to, ParticipantType toType, String toDomain, long ackTime, String conversationId) {
        AckPostMessage message = new AckPostMessage();
        message.type = AckType.READ;
        // A null list keeps the empty default; otherwise the list is copied, so later changes by
        // the caller don't reach the receipt.
        if (ackIds != null) {
            message.ackIds = new ArrayList<>(ackIds);
        }
        message.from = from;
        message.mFromType = fromType;
        message.mFromDomain = fromDomain;
        message.to = to;
        message.mToType = toType;
        message.mToDomain = toDomain;
        // Example: ackTime 0 or -5 gives the deliveryTime stamped by the constructor, while 42
        // stays 42.
        message.ackTime = ackTime > 0 ? ackTime : message.deliveryTime;
        // Example: a conversationId of null or "" with to "u1" gives "u1". The domain and type
        // below always come from the receiving side, even when a conversationId is passed.
        message.conversationId = conversationId == null || conversationId.isEmpty() ? to : conversationId;
        message.conversationDomain = toDomain;
        message.conversationType = toType;
        message.chatSendType = ChatSendType.SENDER;
        return message;
    }

    @SuppressWarnings("unchecked")
    public static AckPostMessage getAckPostMessageFromJson(Map<String, Object> map) {
        // The constructor's time and id are set first, and initPostTypeMessageValue then fills the
        // base fields from the map.
        AckPostMessage message = new AckPostMessage();
        message.initPostTypeMessageValue(map);
        // The body must be a map or absent, since any other value makes this cast fail. When it is
        // absent, the ack fields keep their defaults: empty ids, zero times and a null
        // conversation.
        Map<String, Object> body = (Map<String, Object>) map.get(BODY);
        if (body != null) {
            message.ackIds = getStringList(body, ACK_IDS);
            message.ackTime = getLong(body, ACK_TIME);
            message.beginTime = getLong(body, BEGIN_TIME);
            message.endTime = getLong(body, END_TIME);
            message.conversationId = getString(body, CONVERSATION_ID);
            message.conversationDomain = getString(body, CONVERSATION_DOMAIN);
            message.conversationType = ParticipantType.toParticipantType(getString(body, CONVERSATION_TYPE));
        }
        return message;
    }

    /**
     * Never returns null. A non-null list is returned itself, not a copy, so changes to it change
     * the receipt.
     */
    public List<String> getAckIds() {
        return ackIds == null ? new ArrayList<>() : ackIds;
    }

    @Override
    public Map<String, Object> getChatBody() {
        // A fresh map is built on each call. Every key except conversation_type is written even
        // when its value is null.
        Map<String, Object> body = new HashMap<>();
        body.put(TYPE, type == null ? null : type.name());
        body.put(ACK_IDS, getAckIds());
        body.put(ACK_TIME, ackTime);
        body.put(BEGIN_TIME, beginTime);
        body.put(END_TIME, endTime);
        body.put(CONVERSATION_ID, conversationId);
        body.put(CONVERSATION_DOMAIN, conversationDomain);
        if (conversationType != null) {
            body.put(CONVERSATION_TYPE, conversationType.stringValue());
        }
        return body;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Collects the ack fields, while PostTypeMessage.Builder handles the shared ones. Nothing here
     * is filled in by default: an unset ack time stays 0 instead of becoming now as in
     * createReadAckPostMessage, and an unset conversation stays null.
     */
    public static final class Builder extends PostTypeMessage.Builder<Builder> {
        private List<String> mAckIds;
        private long mAckTime;
        private AckType mType = AckType.READ;
        private long mBeginTime;
        private long mEndTime;
        private String mConversationId;
        private String mConversationDomain;
        private ParticipantType mConversationType;

        public Builder setAckIds(List<String> ackIds) {
            mAckIds = ackIds;
            return this;
        }

        public Builder setAckTime(long ackTime) {
            mAckTime = ackTime;
            return this;
        }

        public Builder setType(AckType type) {
            mType = type;
            return this;
        }

        public Builder setBeginTime(long beginTime) {
            mBeginTime = beginTime;
            return this;
        }

        public Builder setEndTime(long endTime) {
            mEndTime = endTime;
            return this;
        }

        public Builder setConversationId(String conversationId) {
            mConversationId = conversationId;
            return this;
        }

        public Builder setConversationDomain(String conversationDomain) {
            mConversationDomain = conversationDomain;
            return this;
        }

        public Builder setConversationType(ParticipantType conversationType) {
            mConversationType = conversationType;
            return this;
        }

        @Override
        protected BodyType getBodyType() {
            return BodyType.Ack;
        }

        public AckPostMessage build() {
            AckPostMessage message = new AckPostMessage();
            // The base builder's fields go on first, then this builder's own ack fields are
            // written onto the new message.
            super.assemble(message);
            // Copied so the builder's list and the message's list stay separate; null keeps the
            // empty default.
            if (mAckIds != null) {
                message.ackIds = new ArrayList<>(mAckIds);
            }
            message.ackTime = mAckTime;
            message.type = mType;
            message.beginTime = mBeginTime;
            message.endTime = mEndTime;
            message.conversationId = mConversationId;
            message.conversationDomain = mConversationDomain;
            message.conversationType = mConversationType;
            return message;
        }
    }
}
