/*
 * An event that takes back (withdraws) messages already sent: it lists the delivery ids of the
 * envelopes withdrawn. The receiving side marks those messages undone and closes any screen that
 * shows one of them.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.event;

import com.google.gson.annotations.Expose;
import com.selnotro.atwork.infrastructure.newmessage.PostTypeMessage;
import com.selnotro.atwork.infrastructure.newmessage.model.BodyType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Two paths build the message. getUndoEventMessageFromJson reads an incoming map, and Builder
 * assembles one to send. getChatBody turns mEnvIds back into the body map with the fixed "undo"
 * operation. isMsgUndo is the check made against each message id.
 */
public class UndoEventMessage extends PostTypeMessage {

    /**
     * Keys of the body map; getChatBody always pairs OPERATION with OPERATION_UNDO, whatever the
     * incoming operation was.
     */
    public static final String OPERATION = "operation";
    public static final String ENVELOPE_IDS = "envelope_ids";
    public static final String OPERATION_UNDO = "undo";

    /**
     * Starts empty. The JSON reader and Builder.build replace it only when a list is given, so on
     * those paths it is empty rather than null.
     */
    @Expose
    public List<String> mEnvIds = new ArrayList<>();

    /**
     * These defaults are set first, before initPostTypeMessageValue or assemble fill in the common
     * fields from the map or builder.
     */
    public UndoEventMessage() {
        this.deliveryTime = System.currentTimeMillis();
        this.deliveryId = UUID.randomUUID().toString();
        this.mBodyType = BodyType.Event;
    }

    @SuppressWarnings("unchecked")
    public static UndoEventMessage getUndoEventMessageFromJson(Map<String, Object> map) {
        UndoEventMessage message = new UndoEventMessage();
        message.initPostTypeMessageValue(map);
        Map<String, Object> body = (Map<String, Object>) map.get(BODY);
        message.initChatTypeMessageValue(body);
        // A missing or null envelope list keeps the empty default; a present one is copied, so the
        // caller's list and the message do not share changes.
        List<String> ids = getStringList(body, ENVELOPE_IDS);
        if (ids != null) {
            message.mEnvIds = new ArrayList<>(ids);
        }
        return message;
    }

    /**
     * Whether this event withdraws the message with the given delivery id.
     */
    public boolean isMsgUndo(String deliveryId) {
        // Null on either side gives false; otherwise contains compares with equals. For example,
        // ids ["a","b"] with "b" gives true and with "c" gives false.
        return mEnvIds != null && deliveryId != null && mEnvIds.contains(deliveryId);
    }

    @Override
    public Map<String, Object> getChatBody() {
        Map<String, Object> body = new HashMap<>();
        body.put(OPERATION, OPERATION_UNDO);
        // The list itself goes into the body, not a copy.
        body.put(ENVELOPE_IDS, mEnvIds);
        return body;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends PostTypeMessage.Builder<Builder> {
        private List<String> mEnvIds;

        public Builder setEnvIds(List<String> envIds) {
            // Only the reference is kept, and build copies it. Edits made before build reach the
            // message; edits after do not.
            mEnvIds = envIds;
            return this;
        }

        @Override
        protected BodyType getBodyType() {
            return BodyType.Event;
        }

        public UndoEventMessage build() {
            UndoEventMessage message = new UndoEventMessage();
            // Common post fields are applied first; the envelope ids are set after them.
            super.assemble(message);
            if (mEnvIds != null) {
                message.mEnvIds = new ArrayList<>(mEnvIds);
            }
            return message;
        }
    }
}
