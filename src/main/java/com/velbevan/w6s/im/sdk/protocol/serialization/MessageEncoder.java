/*
 * Serializes a Message into the payload bytes of an outgoing frame.
 */
package com.velbevan.w6s.im.sdk.protocol.serialization;

import com.selnotro.atwork.infrastructure.newmessage.message.Message;

public interface MessageEncoder {
    byte[] getMessage(Message message);
}
