/*
 * Converts quoted (reference) messages to and from the MessageFormat envelope. The QUOTED body
 * holds the reply text and the whole quoted message as a nested MessageFormat. That nested message
 * is encoded and decoded recursively through MessageSerialization, so a quote can hold any message
 * type that path supports.
 */
package com.velbevan.w6s.im.sdk.protocol.v4.serialization.schema.message;

import com.velbevan.w6s.im.protocol.serialization.MessageFormats;
import com.velbevan.w6s.im.sdk.protocol.v4.execption.BadMessageDataException;
import com.velbevan.w6s.im.sdk.protocol.v4.serialization.MessageSerialization;
import com.selnotro.atwork.infrastructure.newmessage.PostTypeMessage;
import com.selnotro.atwork.infrastructure.newmessage.model.ChatSendType;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.Objects;

public class ReferenceMessageSerialization {


    public static MessageFormats.MessageFormat serializeReferenceMessage(ReferenceMessage referenceMessage) {
        return MessageSerialization.toMessageFormatBuilder(referenceMessage).setBody(MessageFormats.MessageBodyFormat.newBuilder()
                .setBodyType(MessageFormats.MessageBodyTypeFormat.QUOTED)
                .setBody(MessageFormats.MessageQuotedBodyFormat.newBuilder()
                        .setReply(referenceMessage.reply)
                        .setQuote(Objects.requireNonNull(MessageSerialization.serializeMessage(referenceMessage.referencingChatMessage)))
                        .build().toByteString())
                .build())
                .build();
    }

    public static ReferenceMessage deserializeReferenceMessage(MessageFormats.MessageFormat messageFormat) throws InvalidProtocolBufferException {
        MessageFormats.MessageQuotedBodyFormat messageQuotedBodyFormat = MessageFormats.MessageQuotedBodyFormat.parseFrom(messageFormat.getBody().getBody().toByteArray());


        // The quote is decoded through the general MessageSerialization.deserializeMessage entry
        // point, the same way as a top-level message.
        PostTypeMessage postTypeMessage = MessageSerialization.deserializeMessage(messageQuotedBodyFormat.getQuote());
        // the quoted message must be a chat message
        if (!(postTypeMessage instanceof ChatPostMessage)) {
            // Anything that is not a ChatPostMessage, including null, since instanceof is false
            // for null, rejects the whole reference message.
            throw new BadMessageDataException();
        }
        return MessageSerialization.assembleMessageBuild(ReferenceMessage.newBuilder(), messageFormat)
                .setChatSendType(ChatSendType.RECEIVER)
                .setReply(messageQuotedBodyFormat.getReply())
                .setReferencingMessage((ChatPostMessage) postTypeMessage)
                .build();
    }

}
