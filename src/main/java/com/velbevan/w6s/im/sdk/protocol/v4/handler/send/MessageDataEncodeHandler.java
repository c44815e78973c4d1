/*
 * Encode step that turns the protocol's message into bytes with the injected MessageEncoder and
 * stores them on the same Protocol instance. It returns that instance, so later steps read the
 * encoded data from it.
 */
package com.velbevan.w6s.im.sdk.protocol.v4.handler.send;

import com.velbevan.w6s.im.sdk.protocol.Protocol;
import com.velbevan.w6s.im.sdk.protocol.handler.EncodeHandler;
import com.velbevan.w6s.im.sdk.protocol.serialization.MessageEncoder;

public class MessageDataEncodeHandler implements EncodeHandler {

  private final MessageEncoder messageEncoder;

  public MessageDataEncodeHandler(MessageEncoder messageEncoder) {
    this.messageEncoder = messageEncoder;
  }

  @Override
  public Protocol encode(Protocol protocol) {
    byte[] data = messageEncoder.getMessage(protocol.getMessage());
    protocol.setMessageData(data);
    return protocol;
  }
}
