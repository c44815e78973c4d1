package com.velbevan.w6s.im.sdk.protocol.v3.digest;

import com.selnotro.atwork.infrastructure.newmessage.message.Message;

/**
 * Computes the v3 frame digest of a message, as DigestEncodeHandler stores it on the frame.
 */
public interface Digest {
    byte[] digest(Message message);
}
