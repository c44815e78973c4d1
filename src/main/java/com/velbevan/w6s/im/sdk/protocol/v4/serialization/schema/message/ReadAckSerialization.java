/*
 * Converts read acknowledgements to and from the MessageFormat envelope with a READ body. The body
 * carries the ids that were read, the read time, an optional begin/end time window and the
 * conversation as a participant. On receive, the conversation is split back into id, domain and
 * type on AckPostMessage, and the ack type is always READ.
 */
package com.velbevan.w6s.im.sdk.protocol.v4.serialization.schema.message;

import com.velbevan.w6s.im.protocol.serialization.MessageCommonFormats;
import com.velbevan.w6s.im.protocol.serialization.MessageFormats;
import com.velbevan.w6s.im.sdk.protocol.v4.serialization.MessageCommonSerialization;
import com.velbevan.w6s.im.sdk.protocol.v4.serialization.MessageSerialization;
import com.selnotro.atwork.infrastructure.newmessage.model.ChatSendType;
import com.selnotro.atwork.infrastructure.newmessage.post.ack.AckPostMessage;
import com.google.protobuf.InvalidProtocolBufferException;

public class ReadAckSerialization {


    public static MessageFormats.MessageFormat serializeReadAck(AckPostMessage ackPostMessage) {
        return MessageSerialization.toMessageFormatBuilder(ackPostMessage).setBody(MessageFormats.MessageBodyFormat.newBuilder()
                .setBodyType(MessageFormats.MessageBodyTypeFormat.READ)
                .setBody(toMessageReadBodyFormat(ackPostMessage).toByteString())
                .build())
                .build();
    }

    public static AckPostMessage deserializeReadAck(MessageFormats.MessageFormat messageFormat) throws InvalidProtocolBufferException {
        MessageFormats.MessageReadBodyFormat messageReadBodyFormat = MessageFormats.MessageReadBodyFormat.parseFrom(messageFormat.getBody().getBody().toByteArray());
        // The received conversation goes through MessageCommonSerialization.toParticipantFormat
        // before its id and domain are read; its type is then mapped back with toParticipantType.
        MessageCommonFormats.ParticipantFormat participantFormat = MessageCommonSerialization.toParticipantFormat(messageReadBodyFormat.getConversation());
        return MessageSerialization.assembleMessageBuild(AckPostMessage.newBuilder(), messageFormat)
                .setChatSendType(ChatSendType.RECEIVER)
                .setAckIds(messageReadBodyFormat.getReadSetList())
                .setAckTime(messageReadBodyFormat.getReadTime())
                .setType(AckPostMessage.AckType.READ)
                .setBeginTime(messageReadBodyFormat.getBeginTime())
                .setEndTime(messageReadBodyFormat.getEndTime())
                .setConversationId(participantFormat.getParticipantId())
                .setConversationDomain(participantFormat.getParticipantDomain())
                .setConversationType(MessageCommonSerialization.toParticipantType(participantFormat.getParticipantType()))
                .build();
    }

    private static MessageFormats.MessageReadBodyFormat toMessageReadBodyFormat(AckPostMessage ackPostMessage) {
        MessageFormats.MessageReadBodyFormat.Builder builder = MessageFormats.MessageReadBodyFormat.newBuilder();
        // beginTime and endTime are boxed and may be null. These guards leave them off the wire,
        // because protobuf setters reject null.
        if (ackPostMessage.beginTime != null) {
            builder.setBeginTime(ackPostMessage.beginTime);
        }
        if (ackPostMessage.endTime != null) {
            builder.setEndTime(ackPostMessage.endTime);
        }
        // The read time here is taken from ackTime, while ReadSerialization uses deliveryTime. The
        // conversation is built with toParticipantNormalized.
        return builder.setReadTime(ackPostMessage.ackTime)
                .addAllReadSet(ackPostMessage.getAckIds())
                .setConversation(MessageCommonSerialization.toParticipantNormalized(ackPostMessage.conversationId, ackPostMessage.conversationDomain, ackPostMessage.conversationType))
                .build();
    }

}
