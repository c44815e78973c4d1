/*
 * Converts chat message entities to and from the protobuf MessageFormat schema. On the sending
 * side, serializePushMessage and serializeMessageData go through serializeMessage into
 * doSerializeMessage. That method picks a per-type serializer by runtime class and returns null
 * when none fits, and callers turn null into Protocol.EMPTY. On the receiving side, bytes or
 * Base64 text are parsed into a MessageFormat, and a switch on its body type picks the per-type
 * deserializer. Body types without one fall back to the unknown-message deserializer. The assemble
 * and toMessageFormatBuilder methods fill in the envelope fields shared by all types: delivery
 * data, participants, metadata, platforms, undo and @-mentions.
 */
package com.velbevan.w6s.im.sdk.protocol.v4.serialization;

import com.velbevan.w6s.im.protocol.serialization.MessageFormats;
import com.velbevan.w6s.im.protocol.serialization.MessageSchemaFormats;
import com.velbevan.w6s.im.sdk.protocol.Protocol;
import com.velbevan.w6s.im.sdk.protocol.v4.serialization.schema.message.AnnoFileMessageSerialization;
import com.velbevan.w6s.im.sdk.protocol.v4.serialization.schema.message.AnnoImageMessageSerialization;
import com.velbevan.w6s.im.sdk.protocol.v4.serialization.schema.message.FileMessageSerialization;
import com.velbevan.w6s.im.sdk.protocol.v4.serialization.schema.message.ImageMessageSerialization;
import com.velbevan.w6s.im.sdk.protocol.v4.serialization.schema.message.MultipartMessageSerialization;
import com.velbevan.w6s.im.sdk.protocol.v4.serialization.schema.message.ReadAckSerialization;
import com.velbevan.w6s.im.sdk.protocol.v4.serialization.schema.message.ReferenceMessageSerialization;
import com.velbevan.w6s.im.sdk.protocol.v4.serialization.schema.message.ShareBusinessCardMessageSerialization;
import com.velbevan.w6s.im.sdk.protocol.v4.serialization.schema.message.ShareLinkMessageSerialization;
import com.velbevan.w6s.im.sdk.protocol.v4.serialization.schema.message.ShareLocationMessageSerialization;
import com.velbevan.w6s.im.sdk.protocol.v4.serialization.schema.message.StickerMessageSerialization;
import com.velbevan.w6s.im.sdk.protocol.v4.serialization.schema.message.TextMessageSerialization;
import com.velbevan.w6s.im.sdk.protocol.v4.serialization.schema.message.UndoEventSerialization;
import com.velbevan.w6s.im.sdk.protocol.v4.serialization.schema.message.UnknownMessageSerialization;
import com.velbevan.w6s.im.sdk.protocol.v4.serialization.schema.message.VideoMessageSerialization;
import com.velbevan.w6s.im.sdk.protocol.v4.serialization.schema.message.VoiceMessageSerialization;
import com.selnotro.atwork.infrastructure.newmessage.PostTypeMessage;
import com.selnotro.atwork.infrastructure.newmessage.message.Message;
import com.selnotro.atwork.infrastructure.newmessage.model.ChatStatus;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.ack.AckPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.IAtContactMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MicroVideoChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MultipartChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.StickerChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.VoiceChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.AnnoFileTransferChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.AnnoImageChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.event.UndoEventMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.notify.calendar.SchedulesNotifyMessage;
import com.selnotro.atwork.infrastructure.utils.ListUtil;
import com.selnotro.atwork.infrastructure.utils.MessageCovertUtil;
import com.selnotro.atwork.infrastructure.utils.LogUtil;
import com.selnotro.atwork.infrastructure.utils.encryption.Base64Util;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.Map;
import java.util.stream.Collectors;

public class MessageSerialization {

    /**
     * Wraps the message in a PushFormat envelope. If no serializer accepts the message, it returns
     * Protocol.EMPTY instead of an envelope.
     */
    public static byte[] serializePushMessage(Message msg) {
        MessageFormats.MessageFormat messageFormat = serializeMessage(msg);
        if (messageFormat != null) {
            MessageSchemaFormats.PushFormat messageFormatPushFormat = MessageSchemaFormats.PushFormat.newBuilder().setMessage(messageFormat).build();
            return messageFormatPushFormat.toByteArray();
        }

        return Protocol.EMPTY;
    }

    /**
     * parseFrom throws InvalidProtocolBufferException on bytes that do not parse as a PushFormat.
     * The full parsed envelope is logged before it is unpacked.
     */
    public static Message deserializePushMessage(byte[] b) throws InvalidProtocolBufferException {
        MessageSchemaFormats.PushFormat messageFormat = MessageSchemaFormats.PushFormat.parseFrom(b);
        LogUtil.i("[im]", "[im] receive -> " + messageFormat);
        return deserializeMessage(messageFormat.getMessage());
    }


    /**
     * Same as serializePushMessage but without the PushFormat wrapper, so the bytes are a bare
     * MessageFormat, as deserializeMessage(String) expects after Base64 decoding.
     */
    public static byte[] serializeMessageData(Message msg) {
        MessageFormats.MessageFormat messageFormat = serializeMessage(msg);
        if (messageFormat != null) {
            return messageFormat.toByteArray();
        }

        return Protocol.EMPTY;
    }

    public static MessageFormats.MessageFormat serializeMessage(Message msg) {
        MessageFormats.MessageFormat messageFormat = doSerializeMessage(msg);

        // Logs even when the result is null, which marks a message type with no serializer.
        LogUtil.i("[im]", "[im] messageFormat send -> " + messageFormat);

        return messageFormat;
    }

    /**
     * The first matching branch wins, so the order of the checks matters. Any message that is also
     * an ImageChatMessage is handled by the image serializer before the AnnoImageChatMessage check
     * is reached.
     */
    private static MessageFormats.MessageFormat doSerializeMessage(Message msg) {

        if (msg instanceof TextChatMessage) {
            return TextMessageSerialization.serializeTextMessage((TextChatMessage) msg);

        } else if(msg instanceof ReferenceMessage) {
            return ReferenceMessageSerialization.serializeReferenceMessage((ReferenceMessage) msg);

        } else if (msg instanceof MultipartChatMessage) {
            return MultipartMessageSerialization.serializeMultipartMessage((MultipartChatMessage) msg);

        } else if (msg instanceof StickerChatMessage) {
            return StickerMessageSerialization.serializeStickerMessage((StickerChatMessage) msg);

        } else if (msg instanceof ImageChatMessage) {
            return ImageMessageSerialization.serializeImageMessage((ImageChatMessage) msg);

        } else if (msg instanceof FileTransferChatMessage) {
            // Runs only for messages that already matched FileTransferChatMessage. Those that are
            // also AnnoFileTransferChatMessage go to the annotated-file serializer, and the rest
            // go to the plain file serializer.
            if (msg instanceof AnnoFileTransferChatMessage) {
                return AnnoFileMessageSerialization.serializeAnnoFileMessage((AnnoFileTransferChatMessage) msg);

            } else {
                return FileMessageSerialization.serializeFileMessage((FileTransferChatMessage) msg);

            }

        } else if (msg instanceof VoiceChatMessage) {
            return VoiceMessageSerialization.serializeVoiceMessage((VoiceChatMessage) msg);

        } else if (msg instanceof MicroVideoChatMessage) {
            return VideoMessageSerialization.serializeVideoMessage((MicroVideoChatMessage) msg);

        } else if (msg instanceof AnnoImageChatMessage) {
            return AnnoImageMessageSerialization.serializeImageMessage((AnnoImageChatMessage) msg);

        } else if (msg instanceof ShareChatMessage) {
            ShareChatMessage shareChatMessage = (ShareChatMessage) msg;
            // The share type is stored as a string and compared with the enum constant's toString.
            // A ShareChatMessage whose type is none of BusinessCard, Loc or Link matches no branch
            // and ends with null.
            if (ShareChatMessage.ShareType.BusinessCard.toString().equals(shareChatMessage.getShareType())) {
                return ShareBusinessCardMessageSerialization.serializeBusinessCardMessage(shareChatMessage);

            } else if (ShareChatMessage.ShareType.Loc.toString().equals(shareChatMessage.getShareType())) {
                return ShareLocationMessageSerialization.serializeLocationMessage(shareChatMessage);

            } else if (ShareChatMessage.ShareType.Link.toString().equals(shareChatMessage.getShareType())) {
                return ShareLinkMessageSerialization.serializeLinkMessage(shareChatMessage);
            }

        } else if (msg instanceof AckPostMessage) {
            AckPostMessage ackPostMessage = (AckPostMessage) msg;

            // Only READ acknowledgements have a serializer. Any other ack type falls through to
            // null.
            if (AckPostMessage.AckType.READ == ackPostMessage.type) {
                return ReadAckSerialization.serializeReadAck(ackPostMessage);

            }

        } else if (msg instanceof UndoEventMessage) {
            return UndoEventSerialization.serializeUndoEvent((UndoEventMessage) msg);

        } else if (msg instanceof ChatPostMessage && null != ((ChatPostMessage) msg).mBodyType) {
            return serializeJsonBody((ChatPostMessage) msg);
        }

        // Reached for unsupported classes and for the unmatched share and ack cases above.
        // serializePushMessage and serializeMessageData turn this null into Protocol.EMPTY.
        return null;
    }

    /**
     * The input is Base64 text of a bare MessageFormat, the form that serializeMessageData
     * produces. Parsing throws InvalidProtocolBufferException on bytes that are not valid
     * protobuf.
     */
    public static Message deserializeMessage(String b64String) throws InvalidProtocolBufferException {
        byte[] decode = Base64Util.decode(b64String);

        MessageFormats.MessageFormat messageFormat = MessageFormats.MessageFormat.parseFrom(decode);
        return deserializeMessage(messageFormat);
    }

    public static PostTypeMessage deserializeMessage(MessageFormats.MessageFormat messageFormat) throws InvalidProtocolBufferException {
        // Body types that break (BUNCH, ARTICLE, CMD, UNRECOGNIZED, a JSON body that is no message)
        // and any constant not listed here reach the unknown-message fallback below.
        switch (messageFormat.getBody().getBodyType()) {
            case MULTIPART:
                return MultipartMessageSerialization.deserializeMultipartMessage(messageFormat);

            case TEXT:
                // the calendar helper's texts are calendar items, as MessageCovertUtil makes them
                if (SchedulesNotifyMessage.FROM.equals(messageFormat.getFrom().getParticipantId())) {
                    return MessageCovertUtil.covertJsonToMessage(MessageCovertUtil.covertMessageToJson(TextMessageSerialization.deserializeTextMessage(messageFormat)));
                }
                return TextMessageSerialization.deserializeTextMessage(messageFormat);

            case BING_TEXT:
            case BING_VOICE:
            case NOTICE:
            case VOIP:
            case DOC:
            case CUSTOM:
                PostTypeMessage jsonBodyMessage = MessageCovertUtil.covertJsonToMessage(messageFormat.getBody().getBody().toStringUtf8());
                if (null != jsonBodyMessage) {
                    return jsonBodyMessage;
                }
                break;

            case STICKER:
                return StickerMessageSerialization.deserializeStickerMessage(messageFormat);

            case IMAGE:
                return ImageMessageSerialization.deserializeImageMessage(messageFormat);

            case FILE:
                return FileMessageSerialization.deserializeFileMessage(messageFormat);

            case BUNCH:
                break;

            case VOICE:
                return VoiceMessageSerialization.deserializeVoiceMessage(messageFormat);

            case VIDEO:
                return VideoMessageSerialization.deserializeVideoMessage(messageFormat);

            case QUOTED:
                return ReferenceMessageSerialization.deserializeReferenceMessage(messageFormat);

            case LOC:
                return ShareLocationMessageSerialization.deserializeLocationMessage(messageFormat);

            case ARTICLE:
                break;

            case LINK:
                return ShareLinkMessageSerialization.deserializeLinkMessage(messageFormat);

            // cards go out as CONTACT (ShareBusinessCardMessageSerialization)
            case CONTACT:
            case CARD:
                return ShareBusinessCardMessageSerialization.deserializeBusinessCardMessage(messageFormat);
            case ANNOTATED_FILE:
                return AnnoFileMessageSerialization.deserializeAnnoFileMessage(messageFormat);
            case ANNOTATED_IMAGE:
                return AnnoImageMessageSerialization.deserializeAnnoImageMessage(messageFormat);
            case CMD:
                break;
            case EVENT:
                // Every EVENT body is handed to the undo-event deserializer. No other kind of
                // event is told apart here.
                return UndoEventSerialization.deserializeUndoEvent(messageFormat);

            case READ:
                return ReadAckSerialization.deserializeReadAck(messageFormat);
            case UNRECOGNIZED:
                break;
        }

        // Fallback for every body type the switch does not return for, so this method always
        // produces a message instead of failing on a new type.
        return UnknownMessageSerialization.deserializeUnknownMessage(messageFormat);
    }

    /**
     * A message kind with no body format of its own (a bing, a notice, a red envelope, rich text,
     * a contact card's kin...) carries its JSON form (MessageCovertUtil) as the body, under the
     * body type toMessageBodyTypeFormat names for it, or CUSTOM.
     */
    private static MessageFormats.MessageFormat serializeJsonBody(ChatPostMessage msg) {
        MessageFormats.MessageBodyTypeFormat bodyType = toMessageBodyTypeFormat(msg);
        if (MessageFormats.MessageBodyTypeFormat.UNRECOGNIZED == bodyType) {
            bodyType = MessageFormats.MessageBodyTypeFormat.CUSTOM;
        }
        return toMessageFormatBuilder(msg)
            .setBody(MessageFormats.MessageBodyFormat.newBuilder()
                .setBodyType(bodyType)
                .setBody(com.google.protobuf.ByteString.copyFromUtf8(MessageCovertUtil.covertMessageToJson(msg))))
            .build();
    }

    /**
     * Maps the entity's body type to the wire enum. Note is sent as DOC, Notice and MeetingNotice
     * both map to NOTICE, and Ack is split by ack type. A null mBodyType makes the switch throw
     * NullPointerException.
     */
    public static MessageFormats.MessageBodyTypeFormat toMessageBodyTypeFormat(PostTypeMessage postTypeMessage) {
        switch (postTypeMessage.mBodyType) {
            case Text:
                return MessageFormats.MessageBodyTypeFormat.TEXT;

            case Custom:
                return MessageFormats.MessageBodyTypeFormat.CUSTOM;

            case Cmd:
                return MessageFormats.MessageBodyTypeFormat.CMD;

            case Article:
                return MessageFormats.MessageBodyTypeFormat.ARTICLE;

            case Face:
                return MessageFormats.MessageBodyTypeFormat.FACE;

            case Image:
                return MessageFormats.MessageBodyTypeFormat.IMAGE;

            case Voice:
                return MessageFormats.MessageBodyTypeFormat.VOICE;

            case Video:
                return MessageFormats.MessageBodyTypeFormat.VIDEO;

            case File:
                return MessageFormats.MessageBodyTypeFormat.FILE;

            case Loc:
                return MessageFormats.MessageBodyTypeFormat.LOC;

            case Share:
                return MessageFormats.MessageBodyTypeFormat.SHARE;

            case AnnoFile:
                return MessageFormats.MessageBodyTypeFormat.ANNOTATED_FILE;

            case AnnoImage:
                return MessageFormats.MessageBodyTypeFormat.ANNOTATED_IMAGE;

            case Multipart:
                return MessageFormats.MessageBodyTypeFormat.MULTIPART;

            case Ack:
                // Relies on every message with body type Ack being an AckPostMessage; the cast
                // throws ClassCastException otherwise.
                AckPostMessage ackPostMessage = (AckPostMessage) postTypeMessage;

                if (AckPostMessage.AckType.READ == ackPostMessage.type) {
                    return MessageFormats.MessageBodyTypeFormat.READ;
                }
                // 非已读回执按 ARTICLE 处理
                return MessageFormats.MessageBodyTypeFormat.ARTICLE;
            case BingText:
                return MessageFormats.MessageBodyTypeFormat.BING_TEXT;

            case BingVoice:
                return MessageFormats.MessageBodyTypeFormat.BING_VOICE;

            case Event:
                return MessageFormats.MessageBodyTypeFormat.EVENT;

            case Notice:
                return MessageFormats.MessageBodyTypeFormat.NOTICE;

            case BurnText:
                return MessageFormats.MessageBodyTypeFormat.BURN_TEXT;

            case BurnVoice:
                return MessageFormats.MessageBodyTypeFormat.BURN_VOICE;

            case BurnImage:
                return MessageFormats.MessageBodyTypeFormat.BURN_IMAGE;

            case Voip:
                return MessageFormats.MessageBodyTypeFormat.VOIP;
            case Quoted:
                return MessageFormats.MessageBodyTypeFormat.QUOTED;

            case Note:
                return MessageFormats.MessageBodyTypeFormat.DOC;

            case MeetingNotice:
                return MessageFormats.MessageBodyTypeFormat.NOTICE;

            case Template:
                return MessageFormats.MessageBodyTypeFormat.TEMPLATE;
        }

        // Reached for any body type that has no case above.
        return MessageFormats.MessageBodyTypeFormat.UNRECOGNIZED;
    }

    /**
     * 此方法是将 Schema 转为 Entity
     */
    public static <T extends PostTypeMessage.Builder<T>> T assembleMessageBuild(T builder, MessageFormats.MessageFormat messageFormat) {
        // Only a true undo flag changes the chat status. When it is false, the builder keeps
        // whatever status it already had.
        if (messageFormat.getUndo())
          builder.setChatStatus(ChatStatus.UnDo);

        // Fills participants and display fields from the metadata map. Absent keys become empty
        // strings, as MessageSchemaSerialization.assembleMessageBuild defines.
        MessageSchemaSerialization.<T>assembleMessageBuild(
          builder,
          messageFormat.getFrom(),
          messageFormat.getTo(),
          messageFormat.getMetadata().getContentMap()
        );

        // The delivery id and time are copied last, on the same builder, so the caller receives
        // one fully populated builder of type T.
        return builder
          .setDeliveryId(messageFormat.getDeliveryId())
          .setDeliveryTime(messageFormat.getDeliveryTime());
    }

    /**
     * 此方法是将 Entity 转为 Schema
     */
    public static MessageFormats.MessageFormat.Builder assembleMessageFormatBuild(
      MessageFormats.MessageFormat.Builder messageFormatBuilder,
      PostTypeMessage message,
      Map<String, String> extConten
    ) {

        // The three platforms are added on every call. Because addPlatforms appends, passing in a
        // builder that already lists platforms gives duplicate entries.
        MessageFormats.MessageFormat.Builder builder = messageFormatBuilder
          .setDeliveryId(message.deliveryId)
          .setDeliveryTime(message.deliveryTime)
          .setFrom(MessageCommonSerialization.toParticipantFormat(message.from, message.mFromDomain, message.mFromType))
          .setTo(MessageCommonSerialization.toParticipantFormat(message.to, message.mToDomain, message.mToType))
          .setMetadata(toMetaDataFormat(message, extConten))
          .addPlatforms("android")
            .addPlatforms("ios")
            .addPlatforms("pc");

        // Only ChatPostMessage entities carry an undo flag. For other messages the field keeps the
        // builder's default.
        if (message instanceof ChatPostMessage) {
            builder.setUndo(((ChatPostMessage) message).isUndo());
        }

        // The at-all flag is always written for IAtContactMessage. The mention list is added only
        // when it is non-empty, and each contact is converted with
        // MessageCommonSerialization.toContactFormat.
        if (message instanceof IAtContactMessage) {
            IAtContactMessage atMessage = (IAtContactMessage) message;
            builder.setAtAll(atMessage.isAll());
            if (!ListUtil.isEmpty(atMessage.atUserList())) {
                builder.addAllAt(
                  atMessage.atUserList().stream()
                    .map(MessageCommonSerialization::toContactFormat)
                    .collect(Collectors.toCollection(ArrayList::new))
                );
            }
        }

        return builder;
    }

    public static MessageFormats.MessageFormat.Builder toMessageFormatBuilder(PostTypeMessage message) {
        // With null extra content, the metadata comes only from the entity's own fields, because
        // toMetaDataFormat skips the merge.
        return toMessageFormatBuilder(message, null);
    }

    public static MessageFormats.MessageFormat.Builder toMessageFormatBuilder(PostTypeMessage message, Map<String, String> content) {
        // Starts from an empty builder each time, so the platform and mention lists start empty.
        // The caller can still set body-specific fields before build.
        MessageFormats.MessageFormat.Builder builder = MessageFormats.MessageFormat.newBuilder();
        return assembleMessageFormatBuild(builder, message, content);
    }


    /**
     * 转化 metaData 字段,附加的 broadcast 内容会覆盖同名字段
     */
    public static MessageFormats.MessageMetadataFormat toMetaDataFormat(PostTypeMessage message, Map<String, String> broadcast) {
        // toMetaData returns a new map, so merging broadcast entries below never changes the
        // message or the caller's map.
        Map<String, String> contenMap = MessageSchemaSerialization.toMetaData(message);

        if (broadcast != null) {
            // putAll replaces values under the same key. For example, an entity with my_name "A"
            // and broadcast {my_name: "B", x: "1"} gives metadata {my_name: "B", x: "1"} plus the
            // entity's other non-empty fields.
            contenMap.putAll(broadcast);

        }
        return MessageFormats.MessageMetadataFormat.newBuilder()
            .putAllContent(contenMap)
            .build();
    }
}
