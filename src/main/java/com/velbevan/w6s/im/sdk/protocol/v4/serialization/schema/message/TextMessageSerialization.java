/*
 * Converts text chat messages to and from the MessageFormat envelope with a TEXT body that holds
 * the text. The @-mentions travel in the envelope (see MessageSerialization.assembleMessageFormatBuild)
 * and are put back on the received message.
 */
package com.velbevan.w6s.im.sdk.protocol.v4.serialization.schema.message;

import com.velbevan.w6s.im.protocol.serialization.MessageFormats;
import com.velbevan.w6s.im.sdk.protocol.v4.serialization.MessageCommonSerialization;
import com.velbevan.w6s.im.sdk.protocol.v4.serialization.MessageSerialization;
import com.selnotro.atwork.infrastructure.newmessage.model.AtUser;
import com.selnotro.atwork.infrastructure.newmessage.model.ChatSendType;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.stream.Collectors;

public class TextMessageSerialization {

    /**
     * Only the text goes in the TEXT body; a null text leaves content unset, which reads back as
     * an empty string.
     */
    public static MessageFormats.MessageFormat serializeTextMessage(TextChatMessage textChatMessage) {
        MessageFormats.MessageTextBodyFormat.Builder body = MessageFormats.MessageTextBodyFormat.newBuilder();
        if (textChatMessage.text != null) {
            body.setContent(textChatMessage.text);
        }
        return MessageSerialization.toMessageFormatBuilder(textChatMessage).setBody(MessageFormats.MessageBodyFormat.newBuilder()
                .setBodyType(MessageFormats.MessageBodyTypeFormat.TEXT)
                .setBody(body.build().toByteString())
                .build())
                .build();
    }

    /**
     * Returns a RECEIVER-side TextChatMessage with its text and mentions restored.
     */
    public static TextChatMessage deserializeTextMessage(MessageFormats.MessageFormat messageFormat) throws InvalidProtocolBufferException {
        // Malformed body bytes throw InvalidProtocolBufferException before anything is built.
        MessageFormats.MessageTextBodyFormat textBodyFormat = MessageFormats.MessageTextBodyFormat.parseFrom(messageFormat.getBody().getBody().toByteArray());
        TextChatMessage textChatMessage = MessageSerialization.assembleMessageBuild(TextChatMessage.newBuilder(), messageFormat)
                .setChatSendType(ChatSendType.RECEIVER)
                .setText(textBodyFormat.getContent())
                .build();
        // atAll and the mention list are read from the envelope, not from the TEXT body, and are
        // assigned on the built message rather than through the builder chain above.
        textChatMessage.atAll = messageFormat.getAtAll();
        // Each wire mention goes through MessageCommonSerialization.toAtUser into a new ArrayList,
        // so a message with no mentions gets an empty list rather than null.
        textChatMessage.mAtUserList = messageFormat.getAtList().stream()
                .map(MessageCommonSerialization::toAtUser)
                .collect(Collectors.toCollection(ArrayList<AtUser>::new));
        return textChatMessage;
    }
}
