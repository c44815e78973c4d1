/*
 * Converts IM post messages between their JSON form (the map of PostTypeMessage's keys, with the
 * content under "body") and the message classes, choosing the class by "body_type" and, for the
 * system notices, by their sender or the body's keys; a kind this client does not know becomes an
 * UnknownChatMessage that keeps the JSON. Also reads the small v3 frames (device online/offline,
 * typing, timestamps).
 */
package com.selnotro.atwork.infrastructure.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnotro.atwork.infrastructure.newmessage.PostTypeMessage;
import com.selnotro.atwork.infrastructure.newmessage.message.Message;
import com.selnotro.atwork.infrastructure.newmessage.message.MessageWithConvention;
import com.selnotro.atwork.infrastructure.newmessage.model.BodyType;
import com.selnotro.atwork.infrastructure.newmessage.model.ChatStatus;
import com.selnotro.atwork.infrastructure.newmessage.model.ReadStatus;
import com.selnotro.atwork.infrastructure.newmessage.ConnectAckTypeMessage;
import com.selnotro.atwork.infrastructure.newmessage.PongMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.ack.AckPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.bing.BingTextMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.bing.BingVoiceMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.calendar.CalendarTextMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ArticleChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.DocChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MicroVideoChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MultipartChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.RedEnvelopeChatMessage;
import com.selnotro.atwork.infrastructure.model.chat.VoipChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.RichTextChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.StickerChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.UnknownChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.VoiceChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.AnnoFileTransferChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.AnnoImageChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.event.UndoEventMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.notify.AppAccessApplyNotifyMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.notify.ContactNotifyMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.notify.DiscussionNotifyMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.notify.OrgNotifyMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.notify.calendar.SchedulesNotifyMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.notify.pin.PinNotifyMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.notify.user.WorkStatusChangedNotifyMessage;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Incoming text is parsed by Gson into a plain Map, then covertMapToMessage picks a factory by
 * body type and hands it the whole map. Maps parsed this way hold numbers as Double, objects as
 * nested maps and arrays as lists.
 */
public class MessageCovertUtil {

    /**
     * The two LOCAL_ keys hold client-side state that coverMessageToJsonWithLocalData adds beside
     * the convention keys; covertJsonToMessage reads them back.
     */
    private static final String LOCAL_CHAT_STATUS = "local_chat_status";
    private static final String LOCAL_READ = "local_read";
    private static final String TIMESTAMP = "timestamp";

    private static final Gson GSON = new Gson();
    private static final Type MAP_TYPE = new TypeToken<Map<String, Object>>() {}.getType();
    /**
     * The TypeToken subclasses keep the generic types, so Gson builds nested maps and lists
     * instead of reaching for a target class.
     */
    private static final Type LIST_TYPE = new TypeToken<List<Map<String, Object>>>() {}.getType();

    public static String covertMessageToJson(MessageWithConvention message) {
        // Only the convention map is written; send and read states are left out, unlike
        // coverMessageToJsonWithLocalData.
        return GSON.toJson(message.toConvention());
    }

    /**
     * The JSON of covertMessageToJson plus the local send and read states, which
     * covertJsonToMessage puts back.
     */
    public static String coverMessageToJsonWithLocalData(PostTypeMessage message) {
        // The map from toConvention is copied, so adding the local keys leaves it unchanged.
        Map<String, Object> map = new HashMap<>(message.toConvention());
        if (message.chatStatus != null) {
            // Enum constants are stored by name(), so covertJsonToMessage can rebuild them with
            // valueOf.
            map.put(LOCAL_CHAT_STATUS, message.chatStatus.name());
        }
        if (message.read != null) {
            map.put(LOCAL_READ, message.read.name());
        }
        return GSON.toJson(map);
    }

    /**
     * Null for text that is not a JSON object.
     */
    public static PostTypeMessage covertJsonToMessage(String json) {
        Map<String, Object> map;
        try {
            // MAP_TYPE expects an object, so a JSON array or a bare string fails here as well as
            // malformed text.
            map = GSON.fromJson(json, MAP_TYPE);
        } catch (Exception e) {
            LogUtil.e("MessageCovertUtil", "not a message: " + e.getMessage());
            return null;
        }
        // Gson returns null for null or empty input instead of throwing.
        if (map == null) {
            return null;
        }
        // The local states are applied only after dispatch, and only when a message came back.
        PostTypeMessage message = covertMapToMessage(map);
        if (message != null) {
            // The instanceof test skips a missing key and any value that is not a string.
            if (map.get(LOCAL_CHAT_STATUS) instanceof String) {
                // valueOf throws IllegalArgumentException for a name that is not a ChatStatus
                // constant, and nothing here catches it; renaming a constant therefore affects
                // JSON already stored.
                message.chatStatus = ChatStatus.valueOf((String) map.get(LOCAL_CHAT_STATUS));
            }
            if (map.get(LOCAL_READ) instanceof String) {
                message.read = ReadStatus.valueOf((String) map.get(LOCAL_READ));
            }
        }
        return message;
    }

    /**
     * A message kept as its body alone (favorites, pins) rebuilt under its delivery id and time.
     */
    public static PostTypeMessage covertPureBodyToMessage(String deliveryId, long deliveryTime, String bodyType, String bodyJson) {
        Map<String, Object> map = new HashMap<>();
        map.put(PostTypeMessage.DELIVERY_ID, deliveryId);
        // The cast gives the map the Double that Gson would hold for a number parsed from JSON
        // text.
        map.put(PostTypeMessage.DELIVERY_TIME, (double) deliveryTime);
        map.put(PostTypeMessage.BODY_TYPE, bodyType);
        // Any bodyJson that is not a JSON object makes Gson throw, and nothing here catches it; a
        // null body leads covertMapToMessage to use an empty map.
        map.put(PostTypeMessage.BODY, GSON.fromJson(bodyJson, MAP_TYPE));
        // The map carries only these four keys, so a factory looking for any other top-level field
        // finds it absent.
        return covertMapToMessage(map);
    }

    /**
     * The chat messages of a JSON array of messages, in its order; other kinds are left out.
     */
    public static List<ChatPostMessage> coverJsonToMessageHistoryList(String jsonArray) {
        List<ChatPostMessage> messages = new ArrayList<>();
        // Malformed text is not caught here; null or empty text gives null and so an empty list.
        List<Map<String, Object>> maps = GSON.fromJson(jsonArray, LIST_TYPE);
        if (maps == null) {
            return messages;
        }
        for (Map<String, Object> map : maps) {
            PostTypeMessage message = covertMapToMessage(map);
            // A null result, or one that is not a ChatPostMessage, is dropped, so the list can be
            // shorter than the array.
            if (message instanceof ChatPostMessage) {
                messages.add((ChatPostMessage) message);
            }
        }
        return messages;
    }

    /**
     * The casts of body and of the quoted message to Map<String, Object> are unchecked; Gson's
     * maps always have string keys.
     */
    @SuppressWarnings("unchecked")
    private static PostTypeMessage covertMapToMessage(Map<String, Object> map) {
        String bodyTypeValue = PostTypeMessage.getString(map, PostTypeMessage.BODY_TYPE);
        Object bodyValue = map.get(PostTypeMessage.BODY);
        // A missing body, or one that is not an object, becomes an empty map, so later containsKey
        // and get calls need no null check.
        Map<String, Object> body = bodyValue instanceof Map ? (Map<String, Object>) bodyValue : new HashMap<>();
        String from = PostTypeMessage.getString(map, PostTypeMessage.FROM);

        // These three body types are matched as strings, ignoring case, before BodyType is
        // consulted, so "pin" and "PIN" both end here and never reach the switch.
        if ("PIN".equalsIgnoreCase(bodyTypeValue) || "UNPIN".equalsIgnoreCase(bodyTypeValue)) {
            return PinNotifyMessage.getPinNotifyMessageFromJson(map);
        }
        if ("REACTION".equalsIgnoreCase(bodyTypeValue)) {
            return com.selnotro.atwork.infrastructure.newmessage.post.chat.ChatReactionMessage.Companion.getReactionMessageFromJson(map);
        }
        if (SchedulesNotifyMessage.BODY_TYPE.equalsIgnoreCase(bodyTypeValue)) {
            return SchedulesNotifyMessage.getSchedulesNotifyMessageFromJson(map);
        }

        switch (BodyType.toBodyType(bodyTypeValue)) {
            case Text:
                // Text from the schedule sender becomes calendar text; the same body from any
                // other sender becomes a plain TextChatMessage.
                if (SchedulesNotifyMessage.FROM.equals(from)) {
                    return CalendarTextMessage.getCalendarTextMessageFromJson(map);
                }
                return TextChatMessage.getTextChatMessageFromJson(map);
            case RichText:
                try {
                    return RichTextChatMessage.getRichTextChatMessageFromJson(map);
                } catch (org.json.JSONException e) {
                    return covertUnknownToMessage(map, bodyTypeValue);
                }
            case Image:
                return ImageChatMessage.getImageChatMessageFromJson(map);
            case Voice:
                return VoiceChatMessage.getVoiceChatMessageFromJson(map);
            case Video:
                return MicroVideoChatMessage.getMicroVideoChatMessageFromJson(map);
            case File:
                return FileTransferChatMessage.getFileTransferChatMessageFromJson(map);
            case Share:
                return ShareChatMessage.getShareChatMessageFromJson(map);
            case Sticker:
            // Sticker and Face share one message class.
            case Face:
                return StickerChatMessage.getStickerChatMessageFromJson(map);
            case Article:
                return ArticleChatMessage.getArticleChatMessageFromJson(map);
            case Multipart:
                return MultipartChatMessage.getMultipartChatMessageFromJson(map);
            case Quoted:
                Object quote = body.get(ReferenceMessage.QUOTE);
                // The quoted message nested in the body goes through this same dispatch
                // recursively, so a quote of a quote is converted twice, one level each time.
                PostTypeMessage quoted = quote instanceof Map ? covertMapToMessage((Map<String, Object>) quote) : null;
                // Only a chat message can be quoted; any other result, or a missing quote, passes
                // null to the factory.
                return ReferenceMessage.getReferenceMessageFromJson(map, quoted instanceof ChatPostMessage ? (ChatPostMessage) quoted : null);
            case AnnoFile:
                return AnnoFileTransferChatMessage.getAnnoFileTransferChatMessageFromJson(map);
            case AnnoImage:
                return AnnoImageChatMessage.getAnnoImageChatMessageFromJson(map);
            case Doc:
            // Doc and Note share one message class.
            case Note:
                return DocChatMessage.getDocChatMessageFromJson(map);
            case BingText:
                return BingTextMessage.getBingTextMessageFromJson(map);
            case BingVoice:
                return BingVoiceMessage.getBingVoiceMessageFromJson(map);
            case Task:
                return com.selnotro.atwork.infrastructure.newmessage.post.chat.TaskTypeMessage.Companion.getTaskTypeMessageFromJson(map);
            case RedEnvelope:
                return RedEnvelopeChatMessage.getRedEnvelopeChatMessageFromJson(map);
            case Voip:
                return VoipChatMessage.getVoipChatMessageFromJson(map);
            case Ack:
                return AckPostMessage.getAckPostMessageFromJson(map);
            case Event:
                return UndoEventMessage.getUndoEventMessageFromJson(map);
            case System:
            case Notice:
                // System and Notice bodies are told apart by sender and content in
                // covertNoticeToMessage, not by body type.
                return covertNoticeToMessage(map, body, from);
            default:
                // The original body type text, not the enum value, is kept with the unknown
                // message.
                return covertUnknownToMessage(map, bodyTypeValue);
        }
    }

    /**
     * Order decides the class: sender checks come first, then body keys, then the operation
     * prefix. A notice from the organization sender that also has a discussion id therefore
     * becomes an OrgNotifyMessage.
     */
    private static PostTypeMessage covertNoticeToMessage(Map<String, Object> map, Map<String, Object> body, String from) {
        if (OrgNotifyMessage.FROM.equals(from)) {
            return OrgNotifyMessage.getOrgNotifyMessageFromJson(map);
        }
        if (AppAccessApplyNotifyMessage.FROM.equals(from)) {
            return AppAccessApplyNotifyMessage.Companion.getAppAccessApplyNotifyMessageFromJson(map);
        }
        if (SchedulesNotifyMessage.FROM.equals(from)) {
            return SchedulesNotifyMessage.getSchedulesNotifyMessageFromJson(map);
        }
        if (body.containsKey(DiscussionNotifyMessage.DISCUSSION_ID)) {
            return DiscussionNotifyMessage.getDiscussionNotifyMessageFromJson(map);
        }
        if (body.containsKey(ContactNotifyMessage.CONTACT)) {
            return ContactNotifyMessage.getContactNotifyMessageFromJson(map);
        }
        // Any operation whose text begins with USER_STATUS counts as a work-status change.
        if (PostTypeMessage.getString(body, WorkStatusChangedNotifyMessage.OPERATION).startsWith("USER_STATUS")) {
            return WorkStatusChangedNotifyMessage.getWorkStatusChangeNotifyMessageFromJson(map);
        }
        // The body type is read again from the map, because this method is given only the map, the
        // body and the sender.
        return covertUnknownToMessage(map, PostTypeMessage.getString(map, PostTypeMessage.BODY_TYPE));
    }

    private static PostTypeMessage covertUnknownToMessage(Map<String, Object> map, String bodyType) {
        UnknownChatMessage message = new UnknownChatMessage();
        // The common post fields are filled from the map as for known kinds, so the message can
        // still be placed and ordered.
        message.initPostTypeMessageValue(map);
        // The whole map is written back to JSON in sourceMsg, so the message can be stored and
        // converted again later.
        message.sourceMsg = GSON.toJson(map);
        message.realBodyType = bodyType;
        return message;
    }

    /**
     * A device frame carries no content of its own: the message is returned as given.
     */
    public static Message parseDeviceInfoResponse(byte[] data, Message deviceInfoResponse) {
        // The bytes are ignored; the caller's message comes back unchanged.
        return deviceInfoResponse;
    }

    /**
     * Typing frames are not shown: none is handed on.
     */
    public static Message parseUserTypingMessage(byte[] data) {
        // Always null, so callers must expect null and hand nothing on.
        return null;
    }

    /**
     * Reads the server time of a connect acceptance or a pong ({"timestamp": ms}).
     */
    public static Message covertHasTimestampResponse(byte[] data, Message message) {
        // The timestamp stays 0 when the bytes cannot be read as a JSON object.
        long timestamp = 0;
        try {
            // The frame is decoded as UTF-8; a null array throws inside the try and is logged like
            // a parse failure.
            Map<String, Object> map = GSON.fromJson(new String(data, StandardCharsets.UTF_8), MAP_TYPE);
            if (map != null) {
                timestamp = PostTypeMessage.getLong(map, TIMESTAMP);
            }
        } catch (Exception e) {
            LogUtil.e("MessageCovertUtil", "no timestamp: " + e.getMessage());
        }
        // Any other kind of message is returned without a timestamp.
        if (message instanceof ConnectAckTypeMessage) {
            ((ConnectAckTypeMessage) message).timestamp = timestamp;
        } else if (message instanceof PongMessage) {
            ((PongMessage) message).timestamp = timestamp;
        }
        // The same instance is returned, now changed in place.
        return message;
    }
}
