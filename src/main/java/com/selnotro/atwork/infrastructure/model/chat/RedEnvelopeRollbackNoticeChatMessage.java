/*
 * The wallet's notice that the unclaimed money of a red envelope went back to the sender: the
 * amount (in cents) and the conversation the envelope was sent in.
 */
package com.selnotro.atwork.infrastructure.model.chat;

import com.google.gson.annotations.Expose;
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * This class sets no delivery time, id or body type of its own, unlike the other chat messages in
 * this package.
 */
public class RedEnvelopeRollbackNoticeChatMessage extends ChatPostMessage {

    /**
     * The same keys are used to read the received body and to write it back in getChatBody, so the
     * two directions stay in step.
     */
    public static final String TRANSACTION_AMOUNT = "transaction_amount";
    public static final String TRANSACTION_DOMAIN_ID = "transaction_domain_id";
    public static final String CONVERSATION_ID = "conversation_id";
    public static final String CONVERSATION_TYPE = "conversation_type";
    public static final String CONVERSATION_NAME = "conversation_name";

    @Expose
    public long mTransactionAmount;

    @Expose
    public String mTransactionDomainId;

    @Expose
    public String mConversationId;

    @Expose
    public ParticipantType mConversationType;

    @Expose
    public String mConversationName;

    @SuppressWarnings("unchecked")
    public static RedEnvelopeRollbackNoticeChatMessage getRedEnvelopeRollbackNoticeChatMessageFromJson(Map<String, Object> map) {
        RedEnvelopeRollbackNoticeChatMessage message = new RedEnvelopeRollbackNoticeChatMessage();
        // The raw map is not kept here; the fields below carry the body, and getChatBody rebuilds
        // it from them.
        message.initPostTypeMessageValue(map);
        Map<String, Object> body = (Map<String, Object>) map.get(BODY);
        message.initChatTypeMessageValue(body);
        // With no body, only the post values are set: the amount stays 0, and the strings and the
        // type stay null.
        if (body != null) {
            message.mTransactionAmount = getLong(body, TRANSACTION_AMOUNT);
            message.mTransactionDomainId = getString(body, TRANSACTION_DOMAIN_ID);
            message.mConversationId = getString(body, CONVERSATION_ID);
            // The type arrives as text and is turned into a ParticipantType; what a missing or
            // unknown text becomes is up to toParticipantType.
            message.mConversationType = ParticipantType.toParticipantType(getString(body, CONVERSATION_TYPE));
            message.mConversationName = getString(body, CONVERSATION_NAME);
        }
        return message;
    }

    @Override
    public Map<String, Object> getChatBody() {
        // The body is rebuilt from the fields on each call, so a field changed after parsing shows
        // up in the next body.
        Map<String, Object> body = new HashMap<>();
        body.put(TRANSACTION_AMOUNT, mTransactionAmount);
        body.put(TRANSACTION_DOMAIN_ID, mTransactionDomainId);
        body.put(CONVERSATION_ID, mConversationId);
        // The type is skipped when null so stringValue is never called on null; the other keys go
        // in even with null values, which HashMap allows.
        if (mConversationType != null) {
            body.put(CONVERSATION_TYPE, mConversationType.stringValue());
        }
        body.put(CONVERSATION_NAME, mConversationName);
        // This runs last, so any key it also writes replaces the value put above.
        setBasicChatBody(body);
        return body;
    }

    @Override
    public ChatType getChatType() {
        // Grouped under the red envelope chat type.
        return ChatType.RedEnvelope;
    }

    @Override
    public String getSessionShowTitle() {
        return "[红包退款]";
    }

    @Override
    public String getSearchAbleString() {
        return "";
    }
}
