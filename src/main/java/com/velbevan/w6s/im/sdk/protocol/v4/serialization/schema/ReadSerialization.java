/*
 * Encodes a read receipt held in an AckPostMessage into ReadFormat protobuf bytes: toReadFormat
 * builds the message, then serializeRead logs it and returns the encoded bytes. The addresser,
 * recipient and conversation each become a participant built from an id, a domain and a type.
 */
package com.velbevan.w6s.im.sdk.protocol.v4.serialization.schema;

import com.velbevan.w6s.im.protocol.serialization.MessageSchemaFormats;
import com.velbevan.w6s.im.sdk.protocol.v4.serialization.MessageCommonSerialization;
import com.velbevan.w6s.im.sdk.protocol.v4.serialization.MessageSchemaSerialization;
import com.selnotro.atwork.infrastructure.newmessage.post.ack.AckPostMessage;
import com.selnotro.atwork.infrastructure.utils.LogUtil;

public class ReadSerialization {


    public static byte[] serializeRead(AckPostMessage ackPostMessage) {
        MessageSchemaFormats.ReadFormat readFormat = toReadFormat(ackPostMessage);
        // Logs the whole format, including the read set, before it is encoded.
        LogUtil.i("[im]", "[im] readFormat send -> " + readFormat);
        return readFormat.toByteArray();
    }


    private static MessageSchemaFormats.ReadFormat toReadFormat(AckPostMessage ackPostMessage) {
        // deliveryId becomes the request id and deliveryTime becomes the read time, while metadata
        // comes from MessageSchemaSerialization.toMetaData. Protobuf builder setters reject null,
        // and no null check is made here, so beginTime, endTime and the id fields must already be
        // set.
        return MessageSchemaFormats.ReadFormat.newBuilder()
                .setRequestId(ackPostMessage.deliveryId)
                .setAddresser(MessageCommonSerialization.toParticipantFormat(ackPostMessage.from, ackPostMessage.mFromDomain, ackPostMessage.mFromType))
                .setRecipient(MessageCommonSerialization.toParticipantFormat(ackPostMessage.to, ackPostMessage.mToDomain, ackPostMessage.mToType))
                .setConversation(MessageCommonSerialization.toParticipantFormat(ackPostMessage.conversationId, ackPostMessage.conversationDomain, ackPostMessage.conversationType))
                .putAllMetadata(MessageSchemaSerialization.toMetaData(ackPostMessage))
                .setBeginTime(ackPostMessage.beginTime)
                .setEndTime(ackPostMessage.endTime)
                .addAllReadSet(ackPostMessage.getAckIds())
                .setReadTime(ackPostMessage.deliveryTime)
                .build();
    }
}
