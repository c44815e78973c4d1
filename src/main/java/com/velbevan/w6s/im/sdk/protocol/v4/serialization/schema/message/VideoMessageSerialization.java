/*
 * Converts short video chat messages to and from the protobuf MessageFormat, tagging the body as
 * VIDEO. Only size, media id and thumbnail travel in the nested MessageVideoBodyFormat, so the
 * video itself is referenced by media id. The thumbnail bytes are carried as a Base64 string in
 * the content field.
 */
package com.velbevan.w6s.im.sdk.protocol.v4.serialization.schema.message;

import com.velbevan.w6s.im.protocol.serialization.MessageFormats;
import com.velbevan.w6s.im.sdk.protocol.v4.serialization.MessageSerialization;
import com.selnotro.atwork.infrastructure.newmessage.model.ChatSendType;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MicroVideoChatMessage;
import com.selnotro.atwork.infrastructure.utils.encryption.Base64Util;
import com.google.protobuf.InvalidProtocolBufferException;

public class VideoMessageSerialization {

  public static MessageFormats.MessageFormat serializeVideoMessage(MicroVideoChatMessage chatMessage) {
    return MessageSerialization.toMessageFormatBuilder(chatMessage)
      .setBody(MessageFormats.MessageBodyFormat.newBuilder()
        .setBodyType(MessageFormats.MessageBodyTypeFormat.VIDEO)
        .setBody(toMessageVideoBodyFormat(chatMessage).toByteString())
        .build())
      .build();
  }

  public static MicroVideoChatMessage deserializeVideoMessage(MessageFormats.MessageFormat messageFormat) throws InvalidProtocolBufferException {
    // Malformed nested bytes raise InvalidProtocolBufferException, which goes to the caller.
    MessageFormats.MessageVideoBodyFormat videoBodyFormat = MessageFormats.MessageVideoBodyFormat.parseFrom(messageFormat.getBody().getBody().toByteArray());
    MicroVideoChatMessage.Builder microVideoBuilder = MessageSerialization.assembleMessageBuild(MicroVideoChatMessage.newBuilder(), messageFormat)
      .setChatSendType(ChatSendType.RECEIVER)
      .setSize(videoBodyFormat.getSize())
      .setMediaId(videoBodyFormat.getMediaId());
    if (videoBodyFormat.getContent() != null) {
      // Reverses the Base64 encoding applied in toMessageVideoBodyFormat to restore the raw
      // thumbnail bytes.
      microVideoBuilder.setThumbnails(Base64Util.decode(videoBodyFormat.getContent()));
    }
    return microVideoBuilder.build();
  }

  private static MessageFormats.MessageVideoBodyFormat toMessageVideoBodyFormat(MicroVideoChatMessage chatMessage) {
    MessageFormats.MessageVideoBodyFormat.Builder builder =
      MessageFormats.MessageVideoBodyFormat.newBuilder()
        .setSize(chatMessage.size)
        .setMediaId(chatMessage.mediaId);
    // Protobuf string setters reject null, so a message without thumbnails leaves content unset.
    if (null != chatMessage.thumbnails) {
      builder.setContent(Base64Util.encode(chatMessage.thumbnails));
    }
    return builder.build();
  }
}
