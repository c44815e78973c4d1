/*
 * Adds to Message the contract for converting to and from a string-keyed map, and for deciding
 * encryption.
 */
package com.selnotro.atwork.infrastructure.newmessage.message;

import java.util.Map;

public abstract class MessageWithConvention extends Message {

    public abstract boolean encryptHandle();

    public abstract MessageWithConvention fromConvention(Map<String, Object> paramsMap);

    public abstract Map<String, Object> toConvention();


}
