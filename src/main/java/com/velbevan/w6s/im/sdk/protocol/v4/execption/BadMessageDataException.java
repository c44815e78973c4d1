package com.velbevan.w6s.im.sdk.protocol.v4.execption;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * A v4 message that parses as protobuf but whose content breaks the protocol, such as a quote
 * that does not hold a chat message. It is an InvalidProtocolBufferException so the
 * deserializers' callers handle it like any unreadable frame.
 */
public class BadMessageDataException extends InvalidProtocolBufferException {

    public BadMessageDataException() {
        super("bad message data");
    }
}
