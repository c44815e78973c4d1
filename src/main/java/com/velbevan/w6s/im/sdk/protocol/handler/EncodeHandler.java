/*
 * One step of outgoing frame encoding, which takes a Protocol and returns it.
 */
package com.velbevan.w6s.im.sdk.protocol.handler;

import com.velbevan.w6s.im.sdk.protocol.Protocol;

public interface EncodeHandler {
    Protocol encode(Protocol protocol);
}
