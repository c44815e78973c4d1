/*
 * Converts location-sharing chat messages to and from the protobuf MessageFormat, tagging the body
 * as LOC. Serialization takes the common header from MessageSerialization and packs coordinates,
 * address and area name into a nested MessageLocBodyFormat. Deserialization reverses this to build
 * a ShareLocationChatMessage.
 */
package com.velbevan.w6s.im.sdk.protocol.v4.serialization.schema.message;

import com.velbevan.w6s.im.protocol.serialization.MessageFormats;
import com.velbevan.w6s.im.sdk.protocol.v4.serialization.MessageSerialization;
import com.selnotro.atwork.infrastructure.newmessage.model.ChatSendType;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareLocationChatMessage;
import com.google.protobuf.InvalidProtocolBufferException;

public class ShareLocationMessageSerialization {


  /**
   * The location body is encoded to a ByteString inside MessageBodyFormat, so the receiver must
   * parse it a second time, as deserializeLocationMessage does.
   */
  public static MessageFormats.MessageFormat serializeLocationMessage(ShareChatMessage locationChatMessage) {
    return MessageSerialization.toMessageFormatBuilder(locationChatMessage)
      .setBody(MessageFormats.MessageBodyFormat.newBuilder()
        .setBodyType(MessageFormats.MessageBodyTypeFormat.LOC)
        .setBody(toMessageLocBodyFormat(locationChatMessage).toByteString())
        .build())
      .build();
  }


  public static ShareChatMessage deserializeLocationMessage(MessageFormats.MessageFormat messageFormat) throws InvalidProtocolBufferException {
    // Malformed nested bytes raise InvalidProtocolBufferException, which goes to the caller.
    MessageFormats.MessageLocBodyFormat locBodyFormat = MessageFormats.MessageLocBodyFormat.parseFrom(messageFormat.getBody().getBody().toByteArray());
    // Decoded messages are always marked as received, and the name field holds what mAoi supplied
    // when it was written.
    return MessageSerialization.assembleMessageBuild(ShareLocationChatMessage.newLocationBuilder(), messageFormat)
      .setChatSendType(ChatSendType.RECEIVER)
      .setLongitude(locBodyFormat.getLongitude())
      .setLatitude(locBodyFormat.getLatitude())
      .setAddress(locBodyFormat.getAddress())
      .setName(locBodyFormat.getName())
      .build();
  }

  private static MessageFormats.MessageLocBodyFormat toMessageLocBodyFormat(ShareChatMessage locationChatMessage) {
    MessageFormats.MessageLocBodyFormat.Builder builder =
      MessageFormats.MessageLocBodyFormat.newBuilder()
        .setLatitude(locationChatMessage.mArticleItem.mLatitude)
        .setLongitude(locationChatMessage.mArticleItem.mLongitude);

    // Protobuf builders reject null strings, so address and area name are set only when present.
    if (locationChatMessage.mArticleItem.mAddress != null) {
      builder.setAddress(locationChatMessage.mArticleItem.mAddress);
    }

    if (locationChatMessage.mArticleItem.mAoi != null) {
      builder.setName(locationChatMessage.mArticleItem.mAoi);
    }


    return builder.build();
  }
}
