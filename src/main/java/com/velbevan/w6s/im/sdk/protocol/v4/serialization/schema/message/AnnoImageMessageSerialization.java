/*
 * Converts annotated-image chat messages to and from the MessageFormat envelope. On send, the
 * shared envelope from MessageSerialization.toMessageFormatBuilder gets an ANNOTATED_IMAGE body
 * holding the comment and one AnnotatedImageFormat per ImageContentInfo. On receive, the nested
 * body bytes are parsed again and each image entry is rebuilt into an ImageContentInfo. Received
 * messages are always marked ChatSendType.RECEIVER.
 */
package com.velbevan.w6s.im.sdk.protocol.v4.serialization.schema.message;

import com.velbevan.w6s.im.protocol.serialization.MessageFormats;
import com.velbevan.w6s.im.sdk.protocol.v4.serialization.MessageSerialization;
import com.selnotro.atwork.infrastructure.newmessage.model.ChatSendType;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageContentInfo;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.AnnoImageChatMessage;
import com.selnotro.atwork.infrastructure.utils.StringUtils;
import com.selnotro.atwork.infrastructure.utils.encryption.Base64Util;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;
import java.util.stream.Collectors;

public class AnnoImageMessageSerialization {


    public static MessageFormats.MessageFormat serializeImageMessage(AnnoImageChatMessage annoImageChatMessage) {
        // The body is nested twice. The AnnotatedImageBodyFormat is encoded to a ByteString and
        // stored inside a MessageBodyFormat, whose body type marks which format those bytes hold.
        // The comment must be non-null because protobuf setters reject null.
        return MessageSerialization.toMessageFormatBuilder(annoImageChatMessage).setBody(MessageFormats.MessageBodyFormat.newBuilder()
                .setBodyType(MessageFormats.MessageBodyTypeFormat.ANNOTATED_IMAGE)
                .setBody(MessageFormats.AnnotatedImageBodyFormat.newBuilder()
                        .setComment(annoImageChatMessage.comment)
                        .addAllContents(toAnnoImageFormats(annoImageChatMessage))
                        .build().toByteString())
                .build())
                .build();
    }

    public static AnnoImageChatMessage deserializeAnnoImageMessage(MessageFormats.MessageFormat messageFormat) throws InvalidProtocolBufferException {
        // Only the inner body bytes are parsed here; the envelope's own fields are filled by
        // assembleMessageBuild.
        MessageFormats.AnnotatedImageBodyFormat annotatedImageBodyFormat = MessageFormats.AnnotatedImageBodyFormat.parseFrom(messageFormat.getBody().getBody().toByteArray());
        return MessageSerialization.assembleMessageBuild(AnnoImageChatMessage.newBuilder(), messageFormat)
                .setChatSendType(ChatSendType.RECEIVER)
                .setComment(annotatedImageBodyFormat.getComment())
                .setContentInfos(annotatedImageBodyFormat.getContentsList().stream()
                        .map(AnnoImageMessageSerialization::toImageContentInfo)
                        .collect(Collectors.toList()))
                .build();
    }


    private static List<MessageFormats.AnnotatedImageFormat> toAnnoImageFormats(AnnoImageChatMessage annoImageChatMessage) {
        // The order of the content infos is kept, so images stay in the same positions through a
        // send and a receive.
        return annoImageChatMessage.getContentInfos().stream().map(it -> buildMessageType(it).build()).collect(Collectors.toList());
    }

    private static MessageFormats.AnnotatedImageFormat.Builder buildMessageType(ImageContentInfo info) {
        // info.info must be non-null, because its size, height and width are read directly.
        MessageFormats.AnnotatedImageFormat.Builder imageBuilder = MessageFormats.AnnotatedImageFormat.newBuilder()
                .setDeliveryId(info.deliveryId)
                .setMediaId(info.mediaId)
                .setSize(info.info.size)
                .setHeight(info.info.height)
                .setWidth(info.info.width)
                .setIsGif(info.isGif);
        // Null or empty ids are left unset instead of being passed to the builder, so the field is
        // absent on the wire.
        if (!StringUtils.isEmpty(info.thumbnailMediaId)) {
            imageBuilder.setThumbnailId(info.thumbnailMediaId);
        }
        if (!StringUtils.isEmpty(info.fullMediaId)) {
            imageBuilder.setOriginalId(info.fullMediaId);
        }
        return imageBuilder;
    }

    private static ImageContentInfo toImageContentInfo(MessageFormats.AnnotatedImageFormat annotatedImageFormat) {
        // Width and height are cast to int to fit ImageChatMessage.ImageInfo.
        ImageContentInfo.Builder builder = ImageContentInfo.newBuilder()
                .setDeliveryId(annotatedImageFormat.getDeliveryId())
                .setMediaId(annotatedImageFormat.getMediaId())
                .setThumbnailMediaId(annotatedImageFormat.getThumbnailId())
                .setFullMediaId(annotatedImageFormat.getOriginalId())
                .setInfo(ImageChatMessage.ImageInfo.newBuilder()
                        .setWidth((int) annotatedImageFormat.getWidth())
                        .setHeight((int) annotatedImageFormat.getHeight())
                        .setSize(annotatedImageFormat.getSize())
                        .build())
                .setIsGif(annotatedImageFormat.getIsGif());
        // When content is present, it holds Base64 text that is decoded into the thumbnail bytes.
        // An empty string leaves the thumbnail unset.
        if (!StringUtils.isEmpty(annotatedImageFormat.getContent())) {
            builder.setThumbnail(Base64Util.decode(annotatedImageFormat.getContent()));

        }
        return builder
                .build();
    }

}
