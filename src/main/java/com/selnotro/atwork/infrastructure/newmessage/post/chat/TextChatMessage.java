/*
 * A plain text chat message, with optional mentions, burn-after-reading and translation state.
 * Its body holds "content", "text_type", "at_all" and "at_contacts" beside the shared chat keys.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.chat;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.selnotro.atwork.infrastructure.model.ShowListItem;
import com.selnotro.atwork.infrastructure.model.translate.TextTranslateStatus;
import com.selnotro.atwork.infrastructure.model.user.UserHandleInfo;
import com.selnotro.atwork.infrastructure.newmessage.model.AtUser;
import com.selnotro.atwork.infrastructure.newmessage.model.BodyType;
import com.selnotro.atwork.infrastructure.newmessage.model.ChatSendType;
import com.selnotro.atwork.infrastructure.newmessage.model.ChatStatus;
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType;
import com.selnotro.atwork.infrastructure.newmessage.model.ReadStatus;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.serialization.MessageCommonSerialization;
import com.selnotro.atwork.infrastructure.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class TextChatMessage extends ChatPostMessage implements IAtContactMessage {

    public static final String CONTENT = "content";
    public static final String TEXT_TYPE = "text_type";
    public static final String AT_ALL = "at_all";
    public static final String AT_CONTACTS = "at_contacts";

    /**
     * getSessionShowTitle treats text equal to this marker, ignoring case, the same as an unknown
     * message.
     */
    public static final String UNKNOWN_MESSAGE_CONTENT = "==known message==";

    @Expose
    public String text;

    /**
     * 1 when the text holds mentions, 0 otherwise.
     */
    @Expose
    public int textType;

    @Expose
    public boolean atAll;

    /**
     * Null when there are no mentions; getChatBody then leaves out "at_contacts".
     */
    @Expose
    public ArrayList<AtUser> mAtUserList;

    /**
     * Translation state; reGenerate clears it.
     */
    @Expose
    public TextTranslateStatus mTextTranslate;

    /**
     * When true the session title is the unknown label and the search string is empty; reGenerate
     * resets it.
     */
    @Expose
    public boolean isUnknown = false;

    /**
     * Every factory and builder here starts from this constructor, so each message gets a fresh
     * random delivery id, the current time and body type Text.
     */
    public TextChatMessage() {
        this.deliveryTime = System.currentTimeMillis();
        this.deliveryId = UUID.randomUUID().toString();
        this.mBodyType = BodyType.Text;
    }

    @SuppressWarnings("unchecked")
    public static TextChatMessage getTextChatMessageFromJson(Map<String, Object> map) {
        TextChatMessage chatMessage = new TextChatMessage();
        chatMessage.initPostTypeMessageValue(map);
        // A body that is not a map throws ClassCastException here.
        Map<String, Object> body = (Map<String, Object>) map.get(BODY);
        chatMessage.initChatTypeMessageValue(body);
        if (body != null) {
            chatMessage.text = getString(body, CONTENT);
            chatMessage.textType = getInt(body, TEXT_TYPE);
            chatMessage.atAll = getBoolean(body, AT_ALL);
            if (body.get(AT_CONTACTS) instanceof List) {
                List<AtUser> users = MessageCommonSerialization.deserializeAtUsers((List<Map<String, String>>) body.get(AT_CONTACTS));
                if (users != null) {
                    // Copied into a new ArrayList because the field is an ArrayList while the
                    // deserializer returns a List.
                    chatMessage.mAtUserList = new ArrayList<>(users);
                }
            }
        }
        return chatMessage;
    }

    /**
     * A text message from the current user to the given chat, ready to send. With burn set, it is
     * readable for duration seconds once opened and is removed at deletionOn.
     */
    public static TextChatMessage newSendTextMessage(Context context, String text, String to, String toDomain, ParticipantType participantType,
                                                     String orgId, ShowListItem showListItem, boolean burn, long duration, long deletionOn, String bingCreatorId) {
        // textType, atAll and mAtUserList keep their defaults (0, false, null); mentions can be
        // set afterwards with setAtUsers and setAtAll.
        TextChatMessage chatMessage = new TextChatMessage();
        chatMessage.text = text;
        chatMessage.to = to;
        chatMessage.mToDomain = toDomain;
        chatMessage.mToType = participantType;
        chatMessage.chatSendType = ChatSendType.SENDER;
        chatMessage.chatStatus = ChatStatus.Sending;
        chatMessage.read = ReadStatus.AbsolutelyRead;
        chatMessage.mOrgId = orgId;
        chatMessage.mBingCreatorId = bingCreatorId;
        if (showListItem != null) {
            chatMessage.mDisplayName = showListItem.getTitle();
            chatMessage.mDisplayAvatar = showListItem.getAvatar();
        }
        // With burn, duration goes into BurnInfo.mReadTime, the deletion policy becomes "LOGICAL"
        // and deletionOn is stored; without burn none of these are set.
        if (burn) {
            chatMessage.mBurnInfo = new BurnInfo();
            chatMessage.mBurnInfo.mReadTime = duration;
            chatMessage.mDeletionPolicy = "LOGICAL";
            chatMessage.mDeletionOn = deletionOn;
        }
        chatMessage.buildSenderInfo(context);
        return chatMessage;
    }

    /**
     * Replaces any earlier list; each UserHandleInfo becomes an AtUser from its id, domain and
     * show name. An empty input gives an empty, non-null list, so the body still carries
     * "at_contacts"; textType is not changed here.
     */
    public void setAtUsers(List<UserHandleInfo> userList) {
        this.mAtUserList = new ArrayList<>();
        for (UserHandleInfo userHandleInfo : userList) {
            this.mAtUserList.add(new AtUser(userHandleInfo.mUserId, userHandleInfo.mDomainId, userHandleInfo.mShowName));
        }
    }

    public void setAtAll(boolean atAll) {
        this.atAll = atAll;
    }

    @Override
    public Map<String, Object> getChatBody() {
        Map<String, Object> body = new HashMap<>();
        body.put(CONTENT, text);
        body.put(TEXT_TYPE, textType);
        body.put(AT_ALL, atAll);
        if (mAtUserList != null) {
            body.put(AT_CONTACTS, MessageCommonSerialization.serializeAtUsers(mAtUserList));
        }
        setBasicChatBody(body);
        return body;
    }

    @Override
    public void reGenerate(Context context, String to, String toDomain, ParticipantType participantType, BodyType bodyType, String orgId, ShowListItem showListItem) {
        super.reGenerate(context, to, toDomain, participantType, bodyType, orgId, showListItem);
        mTextTranslate = null;
        isUnknown = false;
    }

    @Override
    public ChatType getChatType() {
        return ChatType.Text;
    }

    @Override
    public String getSessionShowTitle() {
        // Checked in order: an unknown message or the marker text wins over burn, and burn over
        // the text itself; null or empty text gives "".
        if (isUnknown || UNKNOWN_MESSAGE_CONTENT.equalsIgnoreCase(text)) {
            return "[未知消息]";
        }
        if (isBurn()) {
            return "[阅后即焚]";
        }
        return StringUtils.isEmpty(text) ? "" : text;
    }

    @Override
    public String getSearchAbleString() {
        // Burn, unknown and null-text messages all return "".
        if (isBurn() || isUnknown || text == null) {
            return "";
        }
        return text;
    }

    @Override
    public String getContent() {
        return text;
    }

    @Override
    public boolean isAll() {
        return atAll;
    }

    @Override
    public List<AtUser> atUserList() {
        return mAtUserList;
    }

    @Override
    public boolean containAtMe(Context context) {
        // Hands the check to AtContactMessageHandler with this message's mention list; context is
        // not used.
        return AtContactMessageHandler.containAtUser(this, mAtUserList);
    }

    @Override
    public boolean isAtMe(Context context) {
        return AtContactMessageHandler.isAtMe(this);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * build() does not set textType, so it stays 0 even when mentions are given, and the mention
     * list is stored as the same ArrayList object passed to setAtUsers.
     */
    public static final class Builder extends ChatPostMessage.Builder<Builder> {
        private String mText;
        private boolean mAtAll;
        private ArrayList<AtUser> mAtUsers;

        public Builder setText(String text) {
            mText = text;
            return this;
        }

        public Builder setAtAll(boolean atAll) {
            mAtAll = atAll;
            return this;
        }

        public Builder setAtUsers(ArrayList<AtUser> atUsers) {
            mAtUsers = atUsers;
            return this;
        }

        @Override
        protected BodyType getBodyType() {
            return BodyType.Text;
        }

        public TextChatMessage build() {
            TextChatMessage message = new TextChatMessage();
            // The common fields from the base builder go in first, then the text and mentions.
            super.assemble(message);
            message.text = mText;
            message.atAll = mAtAll;
            message.mAtUserList = mAtUsers;
            return message;
        }
    }
}
