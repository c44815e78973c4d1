/*
 * Encoding step that computes a digest of the protocol's Message with the injected Digest and
 * stores it on the same Protocol, which it then returns.
 */
package com.velbevan.w6s.im.sdk.protocol.v3.handler.send;

import com.velbevan.w6s.im.sdk.protocol.Protocol;
import com.velbevan.w6s.im.sdk.protocol.handler.EncodeHandler;
import com.velbevan.w6s.im.sdk.protocol.v3.digest.Digest;
import com.selnotro.atwork.infrastructure.utils.Logger;

public class DigestEncodeHandler implements EncodeHandler {
    private final Digest digest;

    public DigestEncodeHandler(Digest digest) {
        this.digest = digest;
    }

    @Override
    public Protocol encode(Protocol protocol) {
        byte[] calculateDigest = digest.digest(protocol.getMessage());
        // If digest returns null, reading its length here throws a NullPointerException before
        // setDigest runs.
        Logger.e("ImEncode", "设置digest, length = " + calculateDigest.length);

        protocol.setDigest(calculateDigest);
        return protocol;
    }
}
