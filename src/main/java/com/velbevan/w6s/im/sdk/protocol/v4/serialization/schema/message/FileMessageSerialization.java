/*
 * Converts file-transfer chat messages to and from the MessageFormat envelope with a FILE body.
 * toFileBodyFormat copies the name, size, expiry time and media id, plus the thumbnail as Base64
 * text when one exists. deserializeFileMessage reverses this and decodes the thumbnail back to
 * bytes. Only the body is handled here; the envelope fields go through MessageSerialization.
 */
package com.velbevan.w6s.im.sdk.protocol.v4.serialization.schema.message;

import com.velbevan.w6s.im.protocol.serialization.MessageFormats;
import com.velbevan.w6s.im.sdk.protocol.v4.serialization.MessageSerialization;
import com.selnotro.atwork.infrastructure.newmessage.model.ChatSendType;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage;
import com.selnotro.atwork.infrastructure.utils.StringUtils;
import com.selnotro.atwork.infrastructure.utils.encryption.Base64Util;
import com.google.protobuf.InvalidProtocolBufferException;

public class FileMessageSerialization {


    public static MessageFormats.MessageFormat serializeFileMessage(FileTransferChatMessage fileTransferChatMessage) {
        // FILE is stored next to the body bytes so this body can be told apart from the other body
        // types that share MessageBodyFormat.
        return MessageSerialization.toMessageFormatBuilder(fileTransferChatMessage).setBody(MessageFormats.MessageBodyFormat.newBuilder()
                .setBodyType(MessageFormats.MessageBodyTypeFormat.FILE)
                .setBody(toFileBodyFormat(fileTransferChatMessage).toByteString())
                .build())
                .build();
    }

    public static FileTransferChatMessage deserializeFileMessage(MessageFormats.MessageFormat messageFormat) throws InvalidProtocolBufferException {
        MessageFormats.MessageFileBodyFormat messageFileBodyFormat = MessageFormats.MessageFileBodyFormat.parseFrom(messageFormat.getBody().getBody().toByteArray());
        // expireTime on the wire maps to expiredTime on the message, and the message is marked as
        // received.
        FileTransferChatMessage.Builder builder = MessageSerialization.assembleMessageBuild(FileTransferChatMessage.newBuilder(), messageFormat)
                .setChatSendType(ChatSendType.RECEIVER)
                .setName(messageFileBodyFormat.getName())
                .setSize(messageFileBodyFormat.getSize())
                .setMediaId(messageFileBodyFormat.getMediaId())
                .setExpiredTime(messageFileBodyFormat.getExpireTime());
        // An empty content leaves the thumbnail unset instead of decoding an empty string.
        if (!StringUtils.isEmpty(messageFileBodyFormat.getContent())) {
            builder.setThumbnail(Base64Util.decode(messageFileBodyFormat.getContent()));
        }
        return builder.build();
    }


    private static MessageFormats.MessageFileBodyFormat toFileBodyFormat(FileTransferChatMessage fileTransferChatMessage) {
        MessageFormats.MessageFileBodyFormat.Builder builder = MessageFormats.MessageFileBodyFormat.newBuilder()
                .setName(fileTransferChatMessage.name)
                .setSize(fileTransferChatMessage.size)
                .setExpireTime(fileTransferChatMessage.expiredTime)
                .setMediaId(fileTransferChatMessage.mediaId);
        // A null thumbnail is skipped because protobuf setters reject null. Name and mediaId have
        // no such guard, so they must be non-null.
        if (fileTransferChatMessage.thumbnail != null) {
            builder.setContent(Base64Util.encode(fileTransferChatMessage.thumbnail));
        }
        return builder.build();
    }

}
