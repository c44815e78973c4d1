/*
 * Converts image chat messages to and from the MessageFormat envelope with an IMAGE body: the
 * media ids, size and dimensions, the GIF flag and the thumbnail bytes as Base64 text.
 */
package com.velbevan.w6s.im.sdk.protocol.v4.serialization.schema.message;

import com.velbevan.w6s.im.protocol.serialization.MessageFormats;
import com.velbevan.w6s.im.sdk.protocol.v4.serialization.MessageSerialization;
import com.selnotro.atwork.infrastructure.newmessage.model.ChatSendType;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage;
import com.selnotro.atwork.infrastructure.utils.StringUtils;
import com.selnotro.atwork.infrastructure.utils.encryption.Base64Util;
import com.google.protobuf.InvalidProtocolBufferException;

public class ImageMessageSerialization {

    /**
     * The body bytes come from toImageBodyFormat; the envelope itself comes from
     * MessageSerialization.toMessageFormatBuilder, and only the IMAGE body is added here.
     */
    public static MessageFormats.MessageFormat serializeImageMessage(ImageChatMessage imageChatMessage) {
        return MessageSerialization.toMessageFormatBuilder(imageChatMessage).setBody(MessageFormats.MessageBodyFormat.newBuilder()
                .setBodyType(MessageFormats.MessageBodyTypeFormat.IMAGE)
                .setBody(toImageBodyFormat(imageChatMessage).toByteString())
                .build())
                .build();
    }

    public static ImageChatMessage deserializeImageMessage(MessageFormats.MessageFormat messageFormat) throws InvalidProtocolBufferException {
        // Parses the IMAGE body bytes; malformed bytes throw InvalidProtocolBufferException before
        // the builder is made.
        MessageFormats.MessageImageBodyFormat imageBodyFormat = MessageFormats.MessageImageBodyFormat.parseFrom(messageFormat.getBody().getBody().toByteArray());
        // Names differ between the two sides: the wire's thumbnailId and originalId become
        // thumbnailMediaId and fullMediaId, and width and height are narrowed to int for
        // ImageInfo. Unset fields read as protobuf defaults, so a missing dimension gives 0.
        ImageChatMessage.Builder builder = MessageSerialization.assembleMessageBuild(ImageChatMessage.newBuilder(), messageFormat)
                .setChatSendType(ChatSendType.RECEIVER)
                .setMediaId(imageBodyFormat.getMediaId())
                .setThumbnailMediaId(imageBodyFormat.getThumbnailId())
                .setFullMediaId(imageBodyFormat.getOriginalId())
                .setInfo(ImageChatMessage.ImageInfo.newBuilder()
                        .setWidth((int) imageBodyFormat.getWidth())
                        .setHeight((int) imageBodyFormat.getHeight())
                        .setSize(imageBodyFormat.getSize())
                        .build())
                .setIsGif(imageBodyFormat.getIsGif());
        // Empty content means no thumbnail bytes were sent; otherwise the Base64 text is decoded
        // back into bytes.
        if (!StringUtils.isEmpty(imageBodyFormat.getContent())) {
            builder.setThumbnail(Base64Util.decode(imageBodyFormat.getContent()));
        }
        return builder.build();
    }

    /**
     * Mirrors the parse in deserializeImageMessage; the GIF flag is always written, the other
     * fields only when present.
     */
    private static MessageFormats.MessageImageBodyFormat toImageBodyFormat(ImageChatMessage imageChatMessage) {
        MessageFormats.MessageImageBodyFormat.Builder builder = MessageFormats.MessageImageBodyFormat.newBuilder()
                .setIsGif(imageChatMessage.isGif);
        // mediaId is skipped only when null, while the two ids below are also skipped when empty;
        // protobuf setters reject null either way, and a skipped id reads back as "".
        if (imageChatMessage.mediaId != null) {
            builder.setMediaId(imageChatMessage.mediaId);
        }
        if (!StringUtils.isEmpty(imageChatMessage.thumbnailMediaId)) {
            builder.setThumbnailId(imageChatMessage.thumbnailMediaId);
        }
        if (!StringUtils.isEmpty(imageChatMessage.fullMediaId)) {
            builder.setOriginalId(imageChatMessage.fullMediaId);
        }
        // Without info, size, width and height stay unset and read back as 0 on the receiving
        // side.
        if (imageChatMessage.info != null) {
            builder.setSize(imageChatMessage.info.size)
                    .setWidth(imageChatMessage.info.width)
                    .setHeight(imageChatMessage.info.height);
        }
        // The thumbnails bytes go out Base64 encoded in content, the field the receiver decodes
        // into thumbnail.
        if (imageChatMessage.thumbnails != null) {
            builder.setContent(Base64Util.encode(imageChatMessage.thumbnails));
        }
        return builder.build();
    }
}
