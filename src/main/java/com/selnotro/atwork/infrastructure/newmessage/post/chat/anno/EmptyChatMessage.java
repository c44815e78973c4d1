/*
 * A chat message with no content, used only to carry a chat's participants (for instance to open
 * the chat a notification points at).
 */
package com.selnotro.atwork.infrastructure.newmessage.post.chat.anno;

import com.selnotro.atwork.infrastructure.newmessage.model.BodyType;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no fields beyond ChatPostMessage, and the constructor sets no body type. needNotify and
 * needCount return false for every instance.
 */
public class EmptyChatMessage extends ChatPostMessage {

    @Override
    public Map<String, Object> getChatBody() {
        // The body holds only the common fields from setBasicChatBody, with no content keys.
        Map<String, Object> body = new HashMap<>();
        setBasicChatBody(body);
        return body;
    }

    @Override
    public ChatType getChatType() {
        return ChatType.Empty;
    }

    @Override
    public String getSessionShowTitle() {
        return "";
    }

    @Override
    public String getSearchAbleString() {
        return "";
    }

    @Override
    public boolean needNotify() {
        return false;
    }

    @Override
    public boolean needCount() {
        return false;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends ChatPostMessage.Builder<Builder> {

        @Override
        protected BodyType getBodyType() {
            // Reports Text as its body type while getChatType reports Empty.
            return BodyType.Text;
        }

        public EmptyChatMessage build() {
            EmptyChatMessage message = new EmptyChatMessage();
            super.assemble(message);
            return message;
        }
    }
}
