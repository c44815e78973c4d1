/*
 * A POST frame (type 6): every message with a sender, a recipient and a typed body. The fields
 * shared by all such messages live here, with their JSON form: initPostTypeMessageValue reads the
 * top-level keys of a received map, and toConvention writes them back around getChatBody(). The
 * display fields (my_name, display_name...) travel inside the body and are read by
 * ChatPostMessage.initChatTypeMessageValue. Builder fills the same fields for messages decoded from
 * the protobuf schema or made locally.
 */
package com.selnotro.atwork.infrastructure.newmessage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selnotro.atwork.infrastructure.model.user.UserHandleBasic;
import com.selnotro.atwork.infrastructure.newmessage.message.HasBodyMessage;
import com.selnotro.atwork.infrastructure.newmessage.model.BodyType;
import com.selnotro.atwork.infrastructure.newmessage.model.ChatSendType;
import com.selnotro.atwork.infrastructure.newmessage.model.ChatStatus;
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType;
import com.selnotro.atwork.infrastructure.newmessage.model.ReadStatus;
import com.selnotro.atwork.infrastructure.newmessage.spi.MessageServiceProviderRegister;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Received maps go through initPostTypeMessageValue for the top-level keys, and a subclass hands
 * the body map to initChatTypeMessageValue. toConvention rebuilds the top level around whatever
 * body getChatBody returns. Who the sender is and which conversation a message belongs to are
 * asked of the provider held by MessageServiceProviderRegister, while the participant-type tests
 * read only mFromType and mToType. The static readers return defaults instead of throwing, so a
 * missing or oddly typed key yields "", 0 or false. Builder subclasses copy their setters onto a
 * message through assemble.
 */
public abstract class PostTypeMessage extends HasBodyMessage {

    /**
     * Frame type code that getMsgType returns for every subclass; the other frame classes return
     * their own fixed codes.
     */
    public static final int POST_TYPE = 6;

    /**
     * Key names shared by the parser and toConvention: the first twelve are top-level keys, and
     * the rest are read from inside the body.
     */
    public static final String DELIVERY_ID = "delivery_id";
    public static final String DELIVERY_TIME = "delivery_time";
    public static final String FROM = "from";
    public static final String FROM_DOMAIN = "from_domain";
    public static final String FROM_TYPE = "from_type";
    public static final String TO = "to";
    public static final String TO_DOMAIN = "to_domain";
    public static final String TO_TYPE = "to_type";
    public static final String BODY_TYPE = "body_type";
    public static final String BODY = "body";
    public static final String ACTION_ID = "action_id";
    public static final String ACTION_TIME = "action_time";
    public static final String MY_NAME = "my_name";
    public static final String MY_NAME_TW = "my_name_tw";
    public static final String MY_AVATAR = "my_avatar";
    public static final String DISPLAY_NAME = "display_name";
    public static final String DISPLAY_AVATAR = "display_avatar";
    public static final String MY_NAME_IN_DISCUSSION = "my_name_in_discussion";
    public static final String MY_AVATAR_IN_DISCUSSION = "my_avatar_in_discussion";
    public static final String MY_SOURCE_ID = "my_source_id";
    public static final String MY_SOURCE_DOMAIN = "my_source_domain";

    @Expose
    @SerializedName("delivery_id")
    public String deliveryId;

    @Expose
    @SerializedName("delivery_time")
    public long deliveryTime;

    @Expose
    public String from;

    /**
     * After parsing this is "" rather than null when from_domain is missing, because getString
     * returns "".
     */
    @Expose
    public String mFromDomain;

    /**
     * After parsing this is Unknown, not null, when from_type is absent, because getString gives
     * "" and toParticipantType matches nothing for it; it can be null on a message built without
     * setFromType.
     */
    @Expose
    public ParticipantType mFromType;

    @Expose
    public String to;

    @Expose
    public String mToDomain;

    @Expose
    public ParticipantType mToType;

    /**
     * Parsing leaves this as it was when the map has no body_type key, so a value set beforehand
     * survives; assemble sets it from the builder's getBodyType.
     */
    @Expose
    public BodyType mBodyType;

    @Expose
    public String mDisplayName;

    @Expose
    public String mDisplayAvatar;

    @Expose
    public String mMyName;

    @Expose
    public String mMyNameTw;

    @Expose
    public String mMyAvatar;

    @Expose
    public String mMyBadge;

    @Expose
    public String mMyBadgeAvatar;

    @Expose
    public String mMyNameInDiscussion;

    @Expose
    public String mMyAvatarInDiscussion;

    /**
     * The real sender behind a federation message (its id and domain in the sender's own org).
     */
    @Expose
    public String mySourceId;

    @Expose
    public String mySourceDomain;

    /**
     * The defaults describe a received, delivered, unread message; Builder.assemble replaces the
     * first two only when a value was set.
     */
    @Expose
    public ChatSendType chatSendType = ChatSendType.RECEIVER;

    @Expose
    public ChatStatus chatStatus = ChatStatus.Sended;

    @Expose
    public ReadStatus read = ReadStatus.Unread;

    /**
     * Set on an action message: the delivery id of the message it overrides and when.
     */
    @Expose
    public String actionId;

    /**
     * Read only together with action_id, and written by toConvention only while isActionMessage
     * holds, so an action_time without an action_id is ignored.
     */
    @Expose
    public long actionTime;

    /**
     * The last time this message was rewritten by an action message.
     */
    @Expose
    public long refreshTime;

    /**
     * The map this message was parsed from, kept for the types that forward it as is.
     */
    public transient Map<String, Object> originalRawMessageData;

    @Override
    public int getMsgType() {
        return POST_TYPE;
    }

    /**
     * This is the map toConvention nests under "body"; returning null leaves that key out
     * entirely.
     */
    public abstract Map<String, Object> getChatBody();

    /**
     * A message is played, downloaded and tracked under its delivery id.
     */
    @Override
    public String getKeyId() {
        return deliveryId;
    }

    /**
     * Fills the shared fields from the top level of a received message map.
     */
    public void initPostTypeMessageValue(Map<String, ?> map) {
        // A null map leaves every field untouched.
        if (map == null) {
            return;
        }
        // Each read falls back to "" or 0, so a key missing from this map clears any earlier value
        // in these fields instead of keeping it.
        deliveryId = getString(map, DELIVERY_ID);
        deliveryTime = getLong(map, DELIVERY_TIME);
        from = getString(map, FROM);
        mFromDomain = getString(map, FROM_DOMAIN);
        // A missing or unrecognised type string becomes Unknown, which none of the isContext tests
        // match, so such a message counts as neither a user, discussion, app nor federation chat.
        mFromType = ParticipantType.toParticipantType(getString(map, FROM_TYPE));
        to = getString(map, TO);
        mToDomain = getString(map, TO_DOMAIN);
        mToType = ParticipantType.toParticipantType(getString(map, TO_TYPE));
        if (map.containsKey(BODY_TYPE)) {
            mBodyType = BodyType.toBodyType(getString(map, BODY_TYPE));
        }
        // An action_id key with a null value gives actionId "", which isActionMessage treats as no
        // action.
        if (map.containsKey(ACTION_ID)) {
            actionId = getString(map, ACTION_ID);
            actionTime = getLong(map, ACTION_TIME);
        }
    }

    /**
     * Reads the sender display keys, which travel inside the body. A null body changes nothing.
     */
    public void initChatTypeMessageValue(Map<String, ?> body) {
        if (body == null) {
            return;
        }
        // Each key is guarded by containsKey, so a body lacking it keeps the current value, unlike
        // the top-level reads; a key present with a null value still sets "".
        if (body.containsKey(MY_NAME)) mMyName = getString(body, MY_NAME);
        if (body.containsKey(MY_NAME_TW)) mMyNameTw = getString(body, MY_NAME_TW);
        if (body.containsKey(MY_AVATAR)) mMyAvatar = getString(body, MY_AVATAR);
        if (body.containsKey(DISPLAY_NAME)) mDisplayName = getString(body, DISPLAY_NAME);
        if (body.containsKey(DISPLAY_AVATAR)) mDisplayAvatar = getString(body, DISPLAY_AVATAR);
        if (body.containsKey(MY_NAME_IN_DISCUSSION)) mMyNameInDiscussion = getString(body, MY_NAME_IN_DISCUSSION);
        if (body.containsKey(MY_AVATAR_IN_DISCUSSION)) mMyAvatarInDiscussion = getString(body, MY_AVATAR_IN_DISCUSSION);
        if (body.containsKey(MY_SOURCE_ID)) mySourceId = getString(body, MY_SOURCE_ID);
        if (body.containsKey(MY_SOURCE_DOMAIN)) mySourceDomain = getString(body, MY_SOURCE_DOMAIN);
    }

    @Override
    public Map<String, Object> toConvention() {
        Map<String, Object> map = new HashMap<>();
        // Absent strings are stored as null values, which HashMap accepts; deliveryTime is boxed
        // to a Long, which getLong reads back as a Number.
        map.put(DELIVERY_ID, deliveryId);
        map.put(DELIVERY_TIME, deliveryTime);
        map.put(FROM, from);
        map.put(FROM_DOMAIN, mFromDomain);
        // Null types are left out rather than written, so a map built here and parsed again yields
        // Unknown for them.
        if (mFromType != null) {
            map.put(FROM_TYPE, mFromType.stringValue());
        }
        map.put(TO, to);
        map.put(TO_DOMAIN, mToDomain);
        if (mToType != null) {
            map.put(TO_TYPE, mToType.stringValue());
        }
        if (mBodyType != null) {
            map.put(BODY_TYPE, mBodyType.stringValue());
        }
        // isActionMessage gates the action keys rather than a null test, so an empty actionId
        // writes neither key.
        if (isActionMessage()) {
            map.put(ACTION_ID, actionId);
            map.put(ACTION_TIME, actionTime);
        }
        Map<String, Object> body = getChatBody();
        if (body != null) {
            map.put(BODY, body);
        }
        return map;
    }

    public boolean isActionMessage() {
        // Null and empty both mean an ordinary message; ChatPostMessage.getActionDeliveryId uses
        // this test to choose between actionId and deliveryId.
        return actionId != null && !actionId.isEmpty();
    }

    public boolean isFromSelf() {
        // The answer comes entirely from the isFromSelf of whichever provider
        // MessageServiceProviderRegister holds.
        return MessageServiceProviderRegister.get().isFromSelf(this);
    }

    /** Whether the participant (id and domain) is the login user, in this message's context. */
    public boolean isSelf(String id, String domain) {
        return MessageServiceProviderRegister.get().isSelf(this, id, domain);
    }

    public UserHandleBasic getChatTarget() {
        return MessageServiceProviderRegister.get().getChatTarget(this);
    }

    /**
     * Id of the conversation this message belongs to (the discussion, or the other user).
     */
    public String getContextChatId() {
        UserHandleBasic target = getChatTarget();
        // A null target gives a null id rather than "", unlike the map readers.
        return target == null ? null : target.mUserId;
    }

    public ContextParticipant getContextParticipant() {
        UserHandleBasic target = getChatTarget();
        ContextParticipant participant = new ContextParticipant();
        if (target != null) {
            participant.clientId = target.mUserId;
            participant.domainId = target.mDomainId;
        }
        // This picks the other party's type: the recipient in a discussion or for one's own
        // message, otherwise the sender. For example, a message from user B to the login user has
        // mFromType User, so type becomes "USER".
        ParticipantType type = isDiscussionChat() || isFromSelf() ? mToType : mFromType;
        participant.type = type == null ? null : type.stringValue();
        return participant;
    }

    public boolean isDiscussionChat() {
        // Both local and federation discussions count, so ChatPostMessage.getDiscussionId returns
        // "to" for either.
        return ParticipantType.Discussion == mToType || ParticipantType.FederationDiscussion == mToType;
    }

    public boolean isContextFederation() {
        // True if the recipient is any federation party or the sender is a federation user, so a
        // message from a FederationUser to a local User counts.
        return ParticipantType.FederationUser == mToType
                || ParticipantType.FederationDiscussion == mToType
                || ParticipantType.FederationUser == mFromType;
    }

    public boolean isContextFederationDiscussionChat() {
        return ParticipantType.FederationDiscussion == mToType;
    }

    public boolean isContextFederationUserChat() {
        // Removing federation discussions leaves the cases with a FederationUser as recipient or
        // sender, where the recipient is not a federation discussion.
        return isContextFederation() && !isContextFederationDiscussionChat();
    }

    public boolean isContextW6sDiscussionChat() {
        return ParticipantType.Discussion == mToType;
    }

    public boolean isContextW6sAppChat() {
        // Either end being an App is enough, whatever the other end is.
        return ParticipantType.App == mFromType || ParticipantType.App == mToType;
    }

    public boolean isContextW6sUserChat() {
        // Both ends must be User, so a user-to-discussion or user-to-federation message is not a
        // user chat here.
        return ParticipantType.User == mToType && ParticipantType.User == mFromType;
    }

    /**
     * The party a chat message comes from or goes to, as the conversation list shows it.
     */
    public static class ContextParticipant {
        public String clientId;
        public String domainId;
        public String type;
    }

    /**
     * A null map, a missing key or a null value gives "", never null; any other object goes
     * through String.valueOf, so a Double 3 becomes "3.0".
     */
    public static String getString(Map<String, ?> map, String key) {
        if (map == null) {
            return "";
        }
        Object value = map.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * JSON numbers arrive as Double and strings may hold numbers; anything else gives 0.
     */
    public static long getLong(Map<String, ?> map, String key) {
        if (map == null) {
            return 0;
        }
        Object value = map.get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                // Strings parse as doubles and then truncate toward zero: "1.5E12" gives
                // 1500000000000 and "12.9" gives 12, while a non-numeric string gives 0.
                return (long) Double.parseDouble((String) value);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    public static int getInt(Map<String, ?> map, String key) {
        // Narrowing keeps the low 32 bits, so a stored 4294967297 comes back as 1.
        return (int) getLong(map, key);
    }

    public static boolean getBoolean(Map<String, ?> map, String key) {
        if (map == null) {
            return false;
        }
        Object value = map.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            // intValue truncates first, so 0.5 counts as false and 2 as true.
            return ((Number) value).intValue() != 0;
        }
        // Only the text "true", in any letter case, counts; the strings "1" or "yes" give false.
        return value != null && "true".equalsIgnoreCase(String.valueOf(value));
    }

    public static List<String> getStringList(Map<String, ?> map, String key) {
        List<String> result = new ArrayList<>();
        // A missing key or a value that is not a list gives a new empty list, never null.
        if (map == null || !(map.get(key) instanceof List)) {
            return result;
        }
        for (Object item : (List<?>) map.get(key)) {
            // Null items are dropped and the others are stringified, so Gson's [1.0, null, "a"]
            // gives ["1.0", "a"].
            if (item != null) {
                result.add(String.valueOf(item));
            }
        }
        return result;
    }

    /**
     * Shared setters of every message builder; subclasses' builders add their own fields and
     * build(). T is the concrete builder so chained calls keep its type.
     */
    @SuppressWarnings("unchecked")
    public abstract static class Builder<T extends Builder<T>> {
        protected String mDeliveryId;
        /**
         * -1 marks the time as unset, so an explicit 0 can still be set and is copied by assemble.
         */
        protected long mDeliveryTime = -1;
        protected String mFrom;
        protected String mFromDomainId;
        protected ParticipantType mFromType;
        protected String mTo;
        protected String mToDomainId;
        protected ParticipantType mToType;
        protected String mDisplayName;
        protected String mDisplayAvatar;
        protected String mMyName;
        protected String mMyAvatar;
        protected String mMyBadge;
        protected String mMyBadgeAvatar;
        protected String mMySourceId;
        protected String mMySourceDomain;
        protected ChatSendType mChatSendType;
        protected ChatStatus mChatStatus;

        public T setDeliveryId(String deliveryId) {
            mDeliveryId = deliveryId;
            // The unchecked cast holds as long as each concrete builder declares itself as T.
            return (T) this;
        }

        public T setDeliveryTime(long deliveryTime) {
            mDeliveryTime = deliveryTime;
            return (T) this;
        }

        public T setFrom(String from) {
            mFrom = from;
            return (T) this;
        }

        public T setFromDomainId(String fromDomainId) {
            mFromDomainId = fromDomainId;
            return (T) this;
        }

        public T setFromType(ParticipantType fromType) {
            mFromType = fromType;
            return (T) this;
        }

        public T setTo(String to) {
            mTo = to;
            return (T) this;
        }

        public T setToDomainId(String toDomainId) {
            mToDomainId = toDomainId;
            return (T) this;
        }

        public T setToType(ParticipantType toType) {
            mToType = toType;
            return (T) this;
        }

        public T setDisplayName(String displayName) {
            mDisplayName = displayName;
            return (T) this;
        }

        public T setDisplayAvatar(String displayAvatar) {
            mDisplayAvatar = displayAvatar;
            return (T) this;
        }

        public T setMyName(String myName) {
            mMyName = myName;
            return (T) this;
        }

        public T setMyAvatar(String myAvatar) {
            mMyAvatar = myAvatar;
            return (T) this;
        }

        public T setMyBadge(String myBadge) {
            mMyBadge = myBadge;
            return (T) this;
        }

        public T setMyBadgeAvatar(String myBadgeAvatar) {
            mMyBadgeAvatar = myBadgeAvatar;
            return (T) this;
        }

        public T setMySourceId(String mySourceId) {
            mMySourceId = mySourceId;
            return (T) this;
        }

        public T setMySourceDomain(String mySourceDomain) {
            mMySourceDomain = mySourceDomain;
            return (T) this;
        }

        public T setChatSendType(ChatSendType chatSendType) {
            mChatSendType = chatSendType;
            return (T) this;
        }

        public T setChatStatus(ChatStatus chatStatus) {
            mChatStatus = chatStatus;
            return (T) this;
        }

        /**
         * Each concrete builder names its body kind; assemble always writes it, replacing any
         * mBodyType the message had.
         */
        protected abstract BodyType getBodyType();

        /**
         * Copies the set fields onto the message; unset id and time keep the message's own.
         */
        protected void assemble(PostTypeMessage message) {
            // An unset or empty id keeps the message's own id; ChatPostMessage.Builder then
            // generates one if it is still empty.
            if (mDeliveryId != null && !mDeliveryId.isEmpty()) {
                message.deliveryId = mDeliveryId;
            }
            if (mDeliveryTime >= 0) {
                message.deliveryTime = mDeliveryTime;
            }
            // These fields are copied even when unset, so an unused setter leaves null on the
            // message; fields with no setter here, such as mMyNameTw or mMyNameInDiscussion, keep
            // their values.
            message.from = mFrom;
            message.mFromDomain = mFromDomainId;
            message.mFromType = mFromType;
            message.to = mTo;
            message.mToDomain = mToDomainId;
            message.mToType = mToType;
            message.mDisplayName = mDisplayName;
            message.mDisplayAvatar = mDisplayAvatar;
            message.mMyName = mMyName;
            message.mMyAvatar = mMyAvatar;
            message.mMyBadge = mMyBadge;
            message.mMyBadgeAvatar = mMyBadgeAvatar;
            message.mySourceId = mMySourceId;
            message.mySourceDomain = mMySourceDomain;
            message.mBodyType = getBodyType();
            // A null value keeps what the message already holds, by default RECEIVER and Sended.
            if (mChatSendType != null) {
                message.chatSendType = mChatSendType;
            }
            if (mChatStatus != null) {
                message.chatStatus = mChatStatus;
            }
        }
    }
}
