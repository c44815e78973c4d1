/*
 * Converts undo events to and from the MessageFormat envelope with an EVENT body that lists the
 * delivery ids of the messages taken back.
 */
package com.velbevan.w6s.im.sdk.protocol.v4.serialization.schema.message;

import com.velbevan.w6s.im.protocol.serialization.MessageFormats;
import com.velbevan.w6s.im.sdk.protocol.v4.serialization.MessageSerialization;
import com.selnotro.atwork.infrastructure.newmessage.post.event.UndoEventMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;

public class UndoEventSerialization {

    /**
     * A null id list sends an empty EVENT body rather than failing; the ids are added in list
     * order.
     */
    public static MessageFormats.MessageFormat serializeUndoEvent(UndoEventMessage undoEventMessage) {
        MessageFormats.MessageEventBodyFormat.Builder body = MessageFormats.MessageEventBodyFormat.newBuilder();
        if (undoEventMessage.mEnvIds != null) {
            body.addAllEnvelopeIds(undoEventMessage.mEnvIds);
        }
        return MessageSerialization.toMessageFormatBuilder(undoEventMessage).setBody(MessageFormats.MessageBodyFormat.newBuilder()
                .setBodyType(MessageFormats.MessageBodyTypeFormat.EVENT)
                .setBody(body.build().toByteString())
                .build())
                .build();
    }

    public static UndoEventMessage deserializeUndoEvent(MessageFormats.MessageFormat messageFormat) throws InvalidProtocolBufferException {
        // Malformed body bytes throw InvalidProtocolBufferException to the caller.
        MessageFormats.MessageEventBodyFormat body = MessageFormats.MessageEventBodyFormat.parseFrom(messageFormat.getBody().getBody().toByteArray());
        // Unlike the chat converters, no ChatSendType is set here. The ids are copied into a new
        // ArrayList because the list a parsed protobuf message returns cannot be modified; with no
        // ids the result is an empty list, not null.
        return MessageSerialization.assembleMessageBuild(UndoEventMessage.newBuilder(), messageFormat)
                .setEnvIds(new ArrayList<>(body.getEnvelopeIdsList()))
                .build();
    }
}
