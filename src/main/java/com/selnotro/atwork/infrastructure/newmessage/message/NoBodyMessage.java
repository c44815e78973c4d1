/*
 * Base for payload-free messages. Encryption is always off, and both map conversions yield null,
 * so any caller of toConvention receives null.
 */
package com.selnotro.atwork.infrastructure.newmessage.message;

import java.util.Map;

public abstract class NoBodyMessage extends MessageWithConvention {


    @Override
    public boolean encryptHandle() {
        return false;
    }

    @Override
    public MessageWithConvention fromConvention(Map<String, Object> paramsMap) {
        return null;
    }

    @Override
    public Map<String, Object> toConvention() {
        return null;
    }
}
