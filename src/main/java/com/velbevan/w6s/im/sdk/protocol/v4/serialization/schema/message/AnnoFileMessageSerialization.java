/*
 * Converts annotated-file chat messages (a file with a comment) to and from the MessageFormat
 * envelope with an ANNOTATED_FILE body. The file part has the same shape as a FILE body.
 */
package com.velbevan.w6s.im.sdk.protocol.v4.serialization.schema.message;

import com.velbevan.w6s.im.protocol.serialization.MessageFormats;
import com.velbevan.w6s.im.sdk.protocol.v4.serialization.MessageSerialization;
import com.selnotro.atwork.infrastructure.newmessage.model.ChatSendType;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.AnnoFileTransferChatMessage;
import com.selnotro.atwork.infrastructure.utils.StringUtils;
import com.selnotro.atwork.infrastructure.utils.encryption.Base64Util;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Both methods are static and the class has no fields; they are meant to be inverses over name,
 * size, media id, expiry, thumbnail and comment.
 */
public class AnnoFileMessageSerialization {

    /**
     * Builds the file part first, nests it in the annotated body, then packs that body as bytes
     * into an ANNOTATED_FILE envelope from MessageSerialization.toMessageFormatBuilder, to which
     * only the body is added here.
     */
    public static MessageFormats.MessageFormat serializeAnnoFileMessage(AnnoFileTransferChatMessage annoFileMessage) {
        MessageFormats.MessageFileBodyFormat.Builder file = MessageFormats.MessageFileBodyFormat.newBuilder()
                .setSize(annoFileMessage.size)
                .setExpireTime(annoFileMessage.expiredTime);
        // Protobuf string setters reject null, so each optional text field is written only when
        // present; a field skipped this way reads back as an empty string, not null.
        if (annoFileMessage.name != null) {
            file.setName(annoFileMessage.name);
        }
        if (annoFileMessage.mediaId != null) {
            file.setMediaId(annoFileMessage.mediaId);
        }
        if (annoFileMessage.thumbnail != null) {
            // The raw thumbnail bytes travel as Base64 text in the file part's content string,
            // which deserializeAnnoFileMessage decodes back.
            file.setContent(Base64Util.encode(annoFileMessage.thumbnail));
        }
        MessageFormats.AnnotatedFileBodyFormat.Builder body = MessageFormats.AnnotatedFileBodyFormat.newBuilder()
                .setFile(file);
        if (annoFileMessage.comment != null) {
            body.setComment(annoFileMessage.comment);
        }
        return MessageSerialization.toMessageFormatBuilder(annoFileMessage).setBody(MessageFormats.MessageBodyFormat.newBuilder()
                .setBodyType(MessageFormats.MessageBodyTypeFormat.ANNOTATED_FILE)
                .setBody(body.build().toByteString())
                .build())
                .build();
    }

    public static AnnoFileTransferChatMessage deserializeAnnoFileMessage(MessageFormats.MessageFormat messageFormat) throws InvalidProtocolBufferException {
        // The envelope body holds the annotated body's serialized bytes; bytes that do not parse
        // raise InvalidProtocolBufferException to the caller before any message is built.
        MessageFormats.AnnotatedFileBodyFormat body = MessageFormats.AnnotatedFileBodyFormat.parseFrom(messageFormat.getBody().getBody().toByteArray());
        MessageFormats.MessageFileBodyFormat file = body.getFile();
        // Marked RECEIVER because it was read off the wire; fields the sender left unset arrive as
        // protobuf defaults, e.g. size 0 and comment "".
        AnnoFileTransferChatMessage.AnnoBuilder builder = MessageSerialization.assembleMessageBuild(AnnoFileTransferChatMessage.newAnnoBuilder(), messageFormat)
                .setChatSendType(ChatSendType.RECEIVER)
                .setComment(body.getComment())
                .setName(file.getName())
                .setSize(file.getSize())
                .setMediaId(file.getMediaId())
                .setExpiredTime(file.getExpireTime());
        // An empty content string means no thumbnail was sent, so the thumbnail stays unset
        // instead of decoding empty text.
        if (!StringUtils.isEmpty(file.getContent())) {
            builder.setThumbnail(Base64Util.decode(file.getContent()));
        }
        return builder.build();
    }
}
