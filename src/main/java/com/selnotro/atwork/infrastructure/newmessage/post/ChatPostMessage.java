/*
 * A post message shown in a chat. Adds to PostTypeMessage what every chat message carries in its
 * body (sender display names, org, burn policy, bot actions, reactions) and the contract each
 * type fulfils: its ChatType, the text a session list shows, the text search indexes, and whether
 * it notifies and counts as unread. initChatTypeMessageValue reads the shared body keys and
 * setBasicChatBody writes them, so a body written by one reads back through the other.
 */
package com.selnotro.atwork.infrastructure.newmessage.post;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.selnotro.atwork.infrastructure.model.ShowListItem;
import com.selnotro.atwork.infrastructure.model.user.UserHandleInfo;
import com.selnotro.atwork.infrastructure.newmessage.PostTypeMessage;
import com.selnotro.atwork.infrastructure.newmessage.model.BodyType;
import com.selnotro.atwork.infrastructure.newmessage.model.BotAction;
import com.selnotro.atwork.infrastructure.newmessage.model.BotActionBearer;
import com.selnotro.atwork.infrastructure.newmessage.model.CarbonClient;
import com.selnotro.atwork.infrastructure.newmessage.model.ChatSendType;
import com.selnotro.atwork.infrastructure.newmessage.model.ChatStatus;
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType;
import com.selnotro.atwork.infrastructure.newmessage.model.ReactionMessage;
import com.selnotro.atwork.infrastructure.newmessage.model.ReadStatus;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.BurnInfo;
import com.selnotro.atwork.infrastructure.newmessage.post.serialization.MessageActionSerialization;
import com.selnotro.atwork.infrastructure.newmessage.post.serialization.MessageCarbonClientsSerialization;
import com.selnotro.atwork.infrastructure.newmessage.spi.MessageServiceProviderRegister;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ChatPostMessage extends PostTypeMessage implements Cloneable, Comparable<ChatPostMessage> {

    public static final String ORG_ID = "org_id";
    public static final String SOURCE = "source";
    public static final String DELETION_POLICY = "deletion_policy";
    public static final String DELETION_ON = "deletion_on";
    public static final String BURN = "burn";
    public static final String BING_CREATOR_ID = "bing_creator_id";
    public static final String CARBON_CLIENTS = "carbon_clients";
    public static final String ACTIONS = "actions";
    public static final String ACL = "acl";
    public static final String EMERGENCY = "emergency";
    public static final String NOTIFY_LEVEL = "notify_level";

    @Expose
    public String mOrgId;

    @Expose
    public String source;

    @Expose
    public String summary;

    @Expose
    public BurnInfo mBurnInfo;

    /**
     * "LOGICAL" for burn-after-reading messages; empty otherwise.
     */
    @Expose
    public String mDeletionPolicy;

    @Expose
    public long mDeletionOn;

    @Expose
    public String mBingCreatorId;

    @Expose
    public boolean mEmergency;

    /**
     * "ALARM" or "CRITICAL" picks the matching notification channel.
     */
    @Expose
    public String mNotifyLevel;

    @Expose
    public List<CarbonClient> mCarbonClients;

    /**
     * The ids of the message tags a service app's message carries (a service account's history
     * filters by them); empty when it carries none.
     */
    @Expose
    public String messageTags = "";

    @Expose
    public BotActionBearer actionBearer;

    @Expose
    public List<ReactionMessage> messageReactions = new CopyOnWriteArrayList<>();

    /**
     * The message has been reacted to: its reactions are fetched when it arrives from history.
     */
    @Expose
    public boolean mIsReaction;

    /**
     * Picked in a multi-select list; not part of the message.
     */
    public transient boolean select;

    /** Unselected by hand during a multi-select drag, so the drag does not select it again. */
    public transient boolean hasUnselectByManual;

    /** Picked in a multi-select list. */
    public boolean isSelectLegal() {
        return select;
    }

    public transient int mRetries;

    /**
     * The label a search result list shows for this message.
     */
    public transient String showableString;

    public abstract ChatType getChatType();

    public abstract String getSessionShowTitle();

    public abstract String getSearchAbleString();

    public boolean needNotify() {
        return true;
    }

    public boolean needCount() {
        return true;
    }

    public boolean containAtMe(Context context) {
        return false;
    }

    public boolean isAtMe(Context context) {
        return false;
    }

    public boolean isUndo() {
        return ChatStatus.UnDo == chatStatus;
    }

    public boolean isBurn() {
        return mBurnInfo != null && "LOGICAL".equalsIgnoreCase(mDeletionPolicy);
    }

    public boolean isFromBot() {
        return ParticipantType.Bot == mFromType;
    }

    public boolean isFromWebhookBot() {
        return ParticipantType.Webhook == mFromType;
    }

    public boolean isMyMessage() {
        return ChatSendType.SENDER == chatSendType;
    }

    public boolean isEmergency() {
        return mEmergency;
    }

    public boolean isAlarmNotify() {
        return "ALARM".equalsIgnoreCase(mNotifyLevel);
    }

    public boolean isCriticalNotify() {
        return "CRITICAL".equalsIgnoreCase(mNotifyLevel);
    }

    /**
     * The discussion this message was posted in, or null outside a discussion.
     */
    public String getDiscussionId() {
        return isDiscussionChat() ? to : null;
    }

    /**
     * The id the server knows this message by: the target of an action message, else its own id.
     */
    public String getActionDeliveryId() {
        return isActionMessage() ? actionId : deliveryId;
    }

    /**
     * Makes this message a fresh outgoing copy for another chat (forwarding): new id and time,
     * the new recipient, the current user as sender and no reactions or selection.
     */
    public void reGenerate(Context context, String to, String toDomain, ParticipantType participantType, BodyType bodyType, String orgId, ShowListItem showListItem) {
        this.deliveryId = UUID.randomUUID().toString();
        this.deliveryTime = System.currentTimeMillis();
        this.to = to;
        this.mToDomain = toDomain;
        this.mToType = participantType;
        if (bodyType != null) {
            this.mBodyType = bodyType;
        }
        this.mOrgId = orgId;
        if (showListItem != null) {
            this.mDisplayName = showListItem.getTitle();
            this.mDisplayAvatar = showListItem.getAvatar();
        } else {
            this.mDisplayName = "";
            this.mDisplayAvatar = "";
        }
        this.chatSendType = ChatSendType.SENDER;
        this.chatStatus = ChatStatus.Sending;
        this.read = ReadStatus.AbsolutelyRead;
        this.actionId = null;
        this.actionTime = 0;
        this.select = false;
        this.mRetries = 0;
        this.messageReactions = new CopyOnWriteArrayList<>();
        this.mIsReaction = false;
        buildSenderInfo(context);
    }

    /**
     * Stamps the current user (through the registered message-service provider) as the sender.
     */
    public void buildSenderInfo(Context context) {
        if (deliveryId == null || deliveryId.isEmpty()) {
            deliveryId = UUID.randomUUID().toString();
        }
        if (deliveryTime <= 0) {
            deliveryTime = System.currentTimeMillis();
        }
        UserHandleInfo sender = MessageServiceProviderRegister.get().getSender(this);
        if (sender == null) {
            return;
        }
        from = sender.mUserId;
        mFromDomain = sender.mDomainId;
        mFromType = ParticipantType.FederationUser == mToType || ParticipantType.FederationDiscussion == mToType
                ? ParticipantType.FederationUser : ParticipantType.User;
        mMyName = sender.mShowName;
        mMyAvatar = sender.mAvatar;
    }

    /**
     * Adds to the display keys read by PostTypeMessage the keys every chat body may hold.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void initChatTypeMessageValue(Map<String, ?> body) {
        super.initChatTypeMessageValue(body);
        if (body == null) {
            return;
        }
        if (body.containsKey(ORG_ID)) mOrgId = getString(body, ORG_ID);
        if (body.containsKey(SOURCE)) source = getString(body, SOURCE);
        if (body.containsKey(DELETION_POLICY)) mDeletionPolicy = getString(body, DELETION_POLICY);
        if (body.containsKey(DELETION_ON)) mDeletionOn = getLong(body, DELETION_ON);
        if (body.containsKey(BURN) && body.get(BURN) instanceof Map) {
            mBurnInfo = BurnInfo.parseFromMap((Map<String, Object>) body.get(BURN));
        }
        if (body.containsKey(BING_CREATOR_ID)) mBingCreatorId = getString(body, BING_CREATOR_ID);
        if (body.get("reaction") instanceof Boolean) mIsReaction = (Boolean) body.get("reaction");
        if (body.containsKey(EMERGENCY)) mEmergency = getBoolean(body, EMERGENCY);
        if (body.containsKey(NOTIFY_LEVEL)) mNotifyLevel = getString(body, NOTIFY_LEVEL);
        if (body.get(CARBON_CLIENTS) instanceof List) {
            mCarbonClients = MessageCarbonClientsSerialization.deserializeCarbonClients((List<Map<String, Object>>) body.get(CARBON_CLIENTS));
        }
        if (body.get(ACTIONS) instanceof List) {
            actionBearer = MessageActionSerialization.deserializeActionBearer((Map<String, Object>) body);
        }
    }

    /**
     * Writes the shared keys into a body being built; empty values are left out.
     */
    public void setBasicChatBody(Map<String, Object> body) {
        putIfNotEmpty(body, MY_NAME, mMyName);
        putIfNotEmpty(body, MY_NAME_TW, mMyNameTw);
        putIfNotEmpty(body, MY_AVATAR, mMyAvatar);
        putIfNotEmpty(body, DISPLAY_NAME, mDisplayName);
        putIfNotEmpty(body, DISPLAY_AVATAR, mDisplayAvatar);
        putIfNotEmpty(body, MY_NAME_IN_DISCUSSION, mMyNameInDiscussion);
        putIfNotEmpty(body, MY_AVATAR_IN_DISCUSSION, mMyAvatarInDiscussion);
        putIfNotEmpty(body, MY_SOURCE_ID, mySourceId);
        putIfNotEmpty(body, MY_SOURCE_DOMAIN, mySourceDomain);
        putIfNotEmpty(body, ORG_ID, mOrgId);
        putIfNotEmpty(body, SOURCE, source);
        putIfNotEmpty(body, BING_CREATOR_ID, mBingCreatorId);
        putIfNotEmpty(body, NOTIFY_LEVEL, mNotifyLevel);
        if (mEmergency) {
            body.put(EMERGENCY, true);
        }
        if (mDeletionPolicy != null && !mDeletionPolicy.isEmpty()) {
            body.put(DELETION_POLICY, mDeletionPolicy);
            body.put(DELETION_ON, mDeletionOn);
            if (mBurnInfo != null && !body.containsKey(BURN)) {
                body.put(BURN, mBurnInfo.getChatMapBody());
            }
        }
        if (mCarbonClients != null && !mCarbonClients.isEmpty()) {
            body.put(CARBON_CLIENTS, MessageCarbonClientsSerialization.serializeCarbonClients(mCarbonClients));
        }
        if (actionBearer != null && actionBearer.getActions() != null) {
            body.put(ACTIONS, serializeActions(actionBearer.getActions()));
            if (actionBearer.getPermission() != null) {
                body.put(ACL, toMap(actionBearer.getPermission()));
            }
        }
    }

    private static List<List<Map<String, Object>>> serializeActions(List<List<BotAction>> actions) {
        List<List<Map<String, Object>>> rows = new ArrayList<>();
        for (List<BotAction> row : actions) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (BotAction action : row) {
                Map<String, Object> item = new java.util.HashMap<>();
                putIfNotNull(item, "id", action.getId());
                putIfNotNull(item, "type", action.getType());
                putIfNotNull(item, "name", action.getName());
                putIfNotNull(item, "action", action.getAction());
                putIfNotNull(item, "url", action.getUrl());
                putIfNotNull(item, "values", action.getValues());
                putIfNotNull(item, "headers", action.getHeaders());
                if (action.getPermission() != null) {
                    item.put(ACL, toMap(action.getPermission()));
                }
                items.add(item);
            }
            rows.add(items);
        }
        return rows;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> toMap(Object value) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(value), Map.class);
    }

    private static void putIfNotNull(Map<String, Object> map, String key, Object value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    private static void putIfNotEmpty(Map<String, Object> map, String key, String value) {
        if (value != null && !value.isEmpty()) {
            map.put(key, value);
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * The display kind of a chat message, which picks its item view.
     */
    public enum ChatType {
        Text,
        RICH_TEXT,
        Image,
        Voice,
        File,
        MicroVideo,
        Share,
        STICKER,
        MULTIPART,
        QUOTED,
        ANNO_FILE,
        ANNO_IMAGE,
        Article,
        Doc,
        NOTE,
        TASK,
        RedEnvelope,
        System,
        Voip,
        Meeting,
        BingText,
        BingVoice,
        EMBLEM_NOTICE,
        REACTION,
        Empty,
        UNKNOWN
    }

    /**
     * The builder of a chat message type: the shared setters plus the org id.
     */
    @SuppressWarnings("unchecked")
    /**
     * Messages sort by delivery time, oldest first.
     */
    @Override
    public int compareTo(ChatPostMessage another) {
        return Long.compare(deliveryTime, another.deliveryTime);
    }

    public abstract static class Builder<T extends Builder<T>> extends PostTypeMessage.Builder<T> {
        protected String mOrgId;

        public T setOrgId(String orgId) {
            mOrgId = orgId;
            return (T) this;
        }

        protected void assemble(ChatPostMessage message) {
            super.assemble(message);
            if (mOrgId != null) {
                message.mOrgId = mOrgId;
            }
            if (message.deliveryId == null || message.deliveryId.isEmpty()) {
                message.deliveryId = UUID.randomUUID().toString();
            }
            if (message.deliveryTime <= 0) {
                message.deliveryTime = System.currentTimeMillis();
            }
        }
    }
}
