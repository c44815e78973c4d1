/*
 * Converts sticker chat messages to and from the MessageFormat envelope with a STICKER body:
 * sticker name, theme, size, GIF flag and media id. Received stickers are rebuilt through
 * StickerChatMessageJavaExtension's builder.
 */
package com.velbevan.w6s.im.sdk.protocol.v4.serialization.schema.message;

import com.velbevan.w6s.im.protocol.serialization.MessageFormats;
import com.velbevan.w6s.im.sdk.protocol.v4.serialization.MessageSerialization;
import com.selnotro.atwork.infrastructure.newmessage.model.ChatSendType;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.StickerChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.StickerChatMessageJavaExtension;
import com.google.protobuf.InvalidProtocolBufferException;

public class StickerMessageSerialization {

    /**
     * Packs the body from toStickerBodyFormat into a STICKER envelope built by
     * MessageSerialization.toMessageFormatBuilder.
     */
    public static MessageFormats.MessageFormat serializeStickerMessage(StickerChatMessage stickerChatMessage) {
        return MessageSerialization.toMessageFormatBuilder(stickerChatMessage).setBody(MessageFormats.MessageBodyFormat.newBuilder()
                .setBodyType(MessageFormats.MessageBodyTypeFormat.STICKER)
                .setBody(toStickerBodyFormat(stickerChatMessage).toByteString())
                .build())
                .build();
    }

    public static StickerChatMessage deserializeStickerMessage(MessageFormats.MessageFormat messageFormat) throws InvalidProtocolBufferException {
        // Malformed body bytes throw InvalidProtocolBufferException here, before any builder
        // exists.
        MessageFormats.MessageStickerBodyFormat stickerBodyFormat = MessageFormats.MessageStickerBodyFormat.parseFrom(messageFormat.getBody().getBody().toByteArray());
        // Uses StickerChatMessageJavaExtension's builder, whose result is returned as a
        // StickerChatMessage. Strings are read straight from the body with no null check, since
        // unset protobuf strings read as "", and the media id goes in through setMedia.
        return MessageSerialization.assembleMessageBuild(StickerChatMessageJavaExtension.newBuilder(), messageFormat)
                .setChatSendType(ChatSendType.RECEIVER)
                .setName(stickerBodyFormat.getName())
                .setThemeName(stickerBodyFormat.getThemeName())
                .setStickerName(stickerBodyFormat.getStickerName())
                .setWidth(stickerBodyFormat.getWidth())
                .setHeight(stickerBodyFormat.getHeight())
                .setGif(stickerBodyFormat.getIsGif())
                .setMedia(stickerBodyFormat.getMediaId())
                .build();
    }

    /**
     * Width, height and the GIF flag are always written, so a zero width goes out as 0 and reads
     * back the same as an unset one.
     */
    private static MessageFormats.MessageStickerBodyFormat toStickerBodyFormat(StickerChatMessage stickerChatMessage) {
        MessageFormats.MessageStickerBodyFormat.Builder builder = MessageFormats.MessageStickerBodyFormat.newBuilder()
                .setWidth(stickerChatMessage.getWidth())
                .setHeight(stickerChatMessage.getHeight())
                .setIsGif(stickerChatMessage.isGif());
        // Each string field is written only when non-null, since protobuf setters reject null; a
        // null sent this way arrives as an empty string.
        if (stickerChatMessage.getName() != null) {
            builder.setName(stickerChatMessage.getName());
        }
        if (stickerChatMessage.getThemeName() != null) {
            builder.setThemeName(stickerChatMessage.getThemeName());
        }
        if (stickerChatMessage.getStickerName() != null) {
            builder.setStickerName(stickerChatMessage.getStickerName());
        }
        // Read back by deserializeStickerMessage through the builder's setMedia.
        if (stickerChatMessage.getMediaId() != null) {
            builder.setMediaId(stickerChatMessage.getMediaId());
        }
        return builder.build();
    }
}
