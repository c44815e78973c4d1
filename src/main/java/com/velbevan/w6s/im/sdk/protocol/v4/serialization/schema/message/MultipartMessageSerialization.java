/*
 * Converts multipart chat messages to and from the MessageFormat envelope with a MULTIPART body.
 * The body carries the multipart id, title, content, participant list and an optional media list.
 * The id travels as multipartId on the wire and as mFileId/setFileId on the message side.
 */
package com.velbevan.w6s.im.sdk.protocol.v4.serialization.schema.message;

import com.velbevan.w6s.im.protocol.serialization.MessageFormats;
import com.velbevan.w6s.im.sdk.protocol.v4.serialization.MessageSerialization;
import com.selnotro.atwork.infrastructure.newmessage.model.ChatSendType;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MultipartChatMessage;
import com.google.protobuf.InvalidProtocolBufferException;

public class MultipartMessageSerialization {


    public static MessageFormats.MessageFormat serializeMultipartMessage(MultipartChatMessage multipartChatMessage) {
        return MessageSerialization.toMessageFormatBuilder(multipartChatMessage).setBody(MessageFormats.MessageBodyFormat.newBuilder()
                .setBodyType(MessageFormats.MessageBodyTypeFormat.MULTIPART)
                .setBody(toMultipartBodyFormat(multipartChatMessage).toByteString())
                .build())
                .build();
    }

    public static MultipartChatMessage deserializeMultipartMessage(MessageFormats.MessageFormat messageFormat) throws InvalidProtocolBufferException {
        MessageFormats.MultipartBodyFormat multipartBodyFormat = MessageFormats.MultipartBodyFormat.parseFrom(messageFormat.getBody().getBody().toByteArray());
        // The media and participant lists are passed on as the parsed body returns them. A list
        // that was not sent arrives empty, not null.
        return MessageSerialization.assembleMessageBuild(MultipartChatMessage.newBuilder(), messageFormat)
                .setChatSendType(ChatSendType.RECEIVER)
                .setMedias(multipartBodyFormat.getMediasList())
                .setTitle(multipartBodyFormat.getTitle())
                .setContent(multipartBodyFormat.getContent())
                .setFileId(multipartBodyFormat.getMultipartId())
                .setParticipators(multipartBodyFormat.getParticipantsList())
                .build();
    }

    private static MessageFormats.MultipartBodyFormat toMultipartBodyFormat(MultipartChatMessage multipartChatMessage) {
        // mParticipators is added without a guard, so it must be non-null, as must mFileId, mTitle
        // and mContent. A protobuf addAll also rejects null elements in the list.
        MessageFormats.MultipartBodyFormat.Builder multipartBodyBuilder = MessageFormats.MultipartBodyFormat.newBuilder()
                .setMultipartId(multipartChatMessage.mFileId)
                .setTitle(multipartChatMessage.mTitle)
                .setContent(multipartChatMessage.mContent)
                .addAllParticipants(multipartChatMessage.mParticipators);
        // medias is optional: a null list is skipped and the field goes out empty.
        if (multipartChatMessage.medias != null) {
            multipartBodyBuilder.addAllMedias(multipartChatMessage.medias);
        }
        return multipartBodyBuilder.build();
    }

}
