/*
 * Encoding step that serializes the protocol's Message with the injected MessageEncoder and stores
 * the bytes as the message data on the same Protocol, which it returns.
 */
package com.velbevan.w6s.im.sdk.protocol.v3.handler.send;

import com.velbevan.w6s.im.sdk.protocol.Protocol;
import com.velbevan.w6s.im.sdk.protocol.handler.EncodeHandler;
import com.velbevan.w6s.im.sdk.protocol.serialization.MessageEncoder;
import com.selnotro.atwork.infrastructure.utils.Logger;

public class MessageDataEncodeHandler implements EncodeHandler {
    private final MessageEncoder messageEncoder;

    public MessageDataEncodeHandler(MessageEncoder messageEncoder) {
        this.messageEncoder = messageEncoder;
    }

    @Override
    public Protocol encode(Protocol protocol) {
        // With GsonFormatMessageEncoder, a message that is not a MessageWithConvention, or has no
        // convention, comes back as Protocol.EMPTY rather than null.
        byte[] messageData = messageEncoder.getMessage(protocol.getMessage());
        Logger.e("ImEncode", "设置消息数据, messageData length = " + messageData.length);

        protocol.setMessageData(messageData);
        return protocol;
    }
}
