/*
 * Turns a received frame whose body type has no dedicated handler into an UnknownChatMessage that
 * keeps the whole frame. The frame is Base64-encoded behind the V4 prefix, and the body type name
 * is kept. A debug line is then logged, and messages failing isLegal come back as null.
 */
package com.velbevan.w6s.im.sdk.protocol.v4.serialization.schema.message;

import com.velbevan.w6s.im.protocol.serialization.MessageFormats;
import com.velbevan.w6s.im.sdk.protocol.v4.serialization.MessageSerialization;
import com.selnotro.atwork.infrastructure.newmessage.model.ChatSendType;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.UnknownChatMessage;
import com.selnotro.atwork.infrastructure.utils.LogUtil;
import com.selnotro.atwork.infrastructure.utils.encryption.Base64Util;
import com.google.protobuf.InvalidProtocolBufferException;

public class UnknownMessageSerialization {

  public static UnknownChatMessage deserializeUnknownMessage(MessageFormats.MessageFormat messageFormat) throws InvalidProtocolBufferException {

    return toUnknownMessage(messageFormat);
  }


  private static UnknownChatMessage toUnknownMessage(MessageFormats.MessageFormat messageFormat) {
    UnknownChatMessage unknownMessage = MessageSerialization.assembleMessageBuild(UnknownChatMessage.newBuilder(), messageFormat)
      .setChatSendType(ChatSendType.RECEIVER)
      .setSourceMsg(UnknownChatMessage.getV4DataPrefix() + Base64Util.encode(messageFormat.toByteArray()))
      .setRealBodyType(UnknownChatMessage.getV4DataPrefix() + messageFormat.getBody().getBodyType().name())
      .build();

    LogUtil.d("[im] unknownChatMessage msgId -> " + unknownMessage.deliveryId + " msgTime -> " + unknownMessage.deliveryTime + " from domainId ->  " + unknownMessage.mFromDomain + " from -> " + unknownMessage.from );

    // Callers must expect null when isLegal rejects the assembled message.
    return unknownMessage.isLegal() ? unknownMessage : null;
  }
}
