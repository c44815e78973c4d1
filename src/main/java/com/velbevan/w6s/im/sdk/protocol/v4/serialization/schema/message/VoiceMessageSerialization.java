/*
 * Converts voice chat messages to and from the MessageFormat envelope with a VOICE body: the
 * media id of the recording and its duration.
 */
package com.velbevan.w6s.im.sdk.protocol.v4.serialization.schema.message;

import com.velbevan.w6s.im.protocol.serialization.MessageFormats;
import com.velbevan.w6s.im.sdk.protocol.v4.serialization.MessageSerialization;
import com.selnotro.atwork.infrastructure.newmessage.model.ChatSendType;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.VoiceChatMessage;
import com.google.protobuf.InvalidProtocolBufferException;

public class VoiceMessageSerialization {

    /**
     * Duration is always written, so 0 goes out as 0; the media id only when non-null, because
     * protobuf setters reject null.
     */
    public static MessageFormats.MessageFormat serializeVoiceMessage(VoiceChatMessage voiceChatMessage) {
        MessageFormats.MessageVoiceBodyFormat.Builder body = MessageFormats.MessageVoiceBodyFormat.newBuilder()
                .setDuration(voiceChatMessage.duration);
        if (voiceChatMessage.mediaId != null) {
            body.setMediaId(voiceChatMessage.mediaId);
        }
        // The body is packed as bytes into a VOICE envelope from
        // MessageSerialization.toMessageFormatBuilder.
        return MessageSerialization.toMessageFormatBuilder(voiceChatMessage).setBody(MessageFormats.MessageBodyFormat.newBuilder()
                .setBodyType(MessageFormats.MessageBodyTypeFormat.VOICE)
                .setBody(body.build().toByteString())
                .build())
                .build();
    }

    public static VoiceChatMessage deserializeVoiceMessage(MessageFormats.MessageFormat messageFormat) throws InvalidProtocolBufferException {
        // Malformed body bytes throw InvalidProtocolBufferException before the builder exists.
        MessageFormats.MessageVoiceBodyFormat voiceBodyFormat = MessageFormats.MessageVoiceBodyFormat.parseFrom(messageFormat.getBody().getBody().toByteArray());
        // Marked RECEIVER; a media id that was never sent arrives as an empty string and a missing
        // duration as 0.
        return MessageSerialization.assembleMessageBuild(VoiceChatMessage.newBuilder(), messageFormat)
                .setChatSendType(ChatSendType.RECEIVER)
                .setMediaId(voiceBodyFormat.getMediaId())
                .setDuration(voiceBodyFormat.getDuration())
                .build();
    }
}
