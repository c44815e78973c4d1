/*
 * Base for messages that carry a payload. Encryption follows the global content-encryption switch,
 * and map parsing returns null unless a subclass overrides it.
 */
package com.selnotro.atwork.infrastructure.newmessage.message;

import com.selnotro.atwork.infrastructure.support.AtworkConfig;

import java.util.Map;

public abstract class HasBodyMessage extends MessageWithConvention {

    @Override
    public boolean encryptHandle() {
        return AtworkConfig.OPEN_IM_CONTENT_ENCRYPTION;
    }

    @Override
    public MessageWithConvention fromConvention(Map<String, Object> paramsMap) {
        return null;
    }
}
