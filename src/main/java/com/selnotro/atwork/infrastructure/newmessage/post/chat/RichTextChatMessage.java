/*
 * Models a rich-text chat message and converts it between the parsed JSON map it arrives as and
 * the body map it is sent with. getRichTextChatMessageFromJson reads incoming messages,
 * generaUnknownMessage covers bodies that can't be shown, and the newSendRichTextMessage overloads
 * and Builder create outgoing ones. After that, getChatBody serializes the message, and the
 * display, search and translation helpers read the same text, burn and at-user state. The flags
 * isUnknown and atAll, mAtUserList and mTextTranslate are shared by parsing, display and
 * reGenerate, so changing how one path sets them affects the others.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.chat;

import android.content.Context;
import android.text.TextUtils;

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
import com.selnotro.atwork.infrastructure.utils.RichJsonUtil;
import com.selnotro.atwork.infrastructure.utils.StringUtils;
import com.selnotro.atwork.infrastructure.utils.TimeUtil;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;

/**
 * 富文本聊天消息
 */
public class RichTextChatMessage extends ChatPostMessage implements IAtContactMessage {

    /**
     * Also used as the key of the at-all flag in the body map, so renaming it changes the wire
     * format.
     */
    public static final String AT_ALL = "at_all";

    public static final String AT_CONTACTS = "at_contacts";

    /**
     * Text that getSessionShowTitle treats like an unknown message, compared ignoring case.
     */
    public static final String UNKNOWN_MESSAGE_CONTENT = "==known message==";

    private static final String TEXT_TYPE = "text_type";

    private static final String ROUTE_LABELS = "route_labels";
    private static final String ROUTE_LINKS = "route_links";

    public static final int COMMON = 0;

    public static final int AT = 1;

    @Expose
    public String text;
    @Expose
    @Deprecated
    public int textType;
    @Expose
    public List<String> routeLabels;
    @Expose
    public List<String> routeLinks;
    @Expose
    public boolean atAll;

    public ArrayList<AtUser> mAtUserList;
    @Expose
    public TextTranslateStatus mTextTranslate;
    @Expose
    public boolean isUnknown = false;


    /**
     * Every instance gets a fresh delivery id and the current time, so two messages built the same
     * way still differ in deliveryId.
     */
    public RichTextChatMessage() {
        this.deliveryTime = TimeUtil.getCurrentTimeInMillis();
        this.deliveryId = UUID.randomUUID().toString();
    }

    /**
     * Fills post-level fields from the whole map first, then chat-level fields from the "body"
     * submap, then this type's own keys. A missing or non-map "body" fails here, because chatBody
     * is used without a null check.
     */
    public static RichTextChatMessage getRichTextChatMessageFromJson(Map<String, Object> map) throws JSONException {
        RichTextChatMessage chatMessage = new RichTextChatMessage();
        chatMessage.initPostTypeMessageValue(map);

        Map<String, Object> chatBody = (Map<String, Object>) map.get("body");
        chatMessage.initChatTypeMessageValue(chatBody);

        chatMessage.text = (String) chatBody.get("content");
        if (chatBody.containsKey(TEXT_TYPE)) {
            // Numeric JSON values in these maps arrive as Double, so the value is cast and then
            // truncated, e.g. 1.0 becomes 1. Any other boxed type throws ClassCastException.
            chatMessage.textType = ((Double)chatBody.get(TEXT_TYPE)).intValue();
        }

        if (chatBody.containsKey(AT_ALL)) {
            // Going through String.valueOf accepts a Boolean true, the string "1" or the Double
            // 1.0 (rendered "1.0") alike.
            chatMessage.atAll = parseBoolean(String.valueOf(chatBody.get(AT_ALL)));
        }

        List<AtUser> userList = MessageCommonSerialization.deserializeAtUsers((List<Map<String, String>>) chatBody.get(AT_CONTACTS));
        // Only a non-null result is copied, so mAtUserList stays null when there is nothing to
        // deserialize.
        if (userList != null) {
            chatMessage.mAtUserList = new ArrayList<>(userList);
        }

        if (chatBody.containsKey("source")) {
            chatMessage.source = (String) chatBody.get("source");
        }

        if (chatBody.containsKey("org_id")) {
            chatMessage.mOrgId = (String) chatBody.get("org_id");
        }

        // Burn info is read only when mDeletionPolicy, as left by the two init calls above, is
        // non-empty. A "burn" key without a deletion policy is ignored.
        if (!StringUtils.isEmpty(chatMessage.mDeletionPolicy)
                && chatBody.containsKey("burn")) {
            chatMessage.mBurnInfo = BurnInfo.parseFromMap((Map<String, Object>) chatBody.get("burn"));
        }

        if (chatBody.containsKey(ROUTE_LABELS)) {
            // The value is assumed to be an ArrayList, and any other List implementation would
            // throw ClassCastException.
            chatMessage.routeLabels = (ArrayList<String>) chatBody.get(ROUTE_LABELS);
        }

        if (chatBody.containsKey(ROUTE_LINKS)) {
            chatMessage.routeLinks = (ArrayList<String>) chatBody.get(ROUTE_LINKS);
        }

        return chatMessage;
    }

    /**
     * Used in place of a parsed message when the body can't be shown. Only post-level fields are
     * read, the body is skipped, and fixed placeholder text is set.
     */
    public static RichTextChatMessage generaUnknownMessage(Map<String, Object> map) {

        RichTextChatMessage chatMessage = new RichTextChatMessage();
        chatMessage.initPostTypeMessageValue(map);

        chatMessage.text = "\u65e0\u6cd5\u663e\u793a\u6b64\u6d88\u606f\uff0c\u60a8\u76ee\u524d\u4f7f\u7528\u7684\u7248\u672c\u6682\u65f6\u4e0d\u652f\u6301\u6b64\u7c7b\u578b\u7684\u4fe1\u606f";

        chatMessage.mBodyType = BodyType.RichText;

        // This flag makes getSessionShowTitle return the unknown-message label and
        // getSearchAbleString return an empty string, whatever text holds.
        chatMessage.isUnknown = true;


        return chatMessage;

    }

    /**
     * Returns true only for "true" in any case, "1" or "1.0". Anything else, including "null" or
     * "0.0", gives false.
     */
    public static boolean parseBoolean(String value) {
        if ("true".equalsIgnoreCase(value)
                || "1".equalsIgnoreCase(value)
                || "1.0".equalsIgnoreCase(value)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 包含富文本消息内容的消息
     */
    public static RichTextChatMessage newSendRichTextMessage(Context context, String richText, String to, String from, ParticipantType participantType,
                                                             String displayAvatar, String displayName, BodyType bodyType, String orgId, boolean burn, long duration, long deletionOn, String bingCreatorId) {
        // richText must be non-null, because contains throws on null.
        if (richText.contains("\u00A0")) {// 将不间断空格替换为普通空格
            richText = richText.replaceAll("\u00A0", " ");
        }
        RichTextChatMessage chatMessage = new RichTextChatMessage();
        chatMessage.text = richText;
        chatMessage.to = to;
        chatMessage.mToType = participantType;
        chatMessage.mToDomain = from;
        chatMessage.chatSendType = ChatSendType.SENDER;
        chatMessage.chatStatus = ChatStatus.Sending;
        chatMessage.mBodyType = bodyType;
        chatMessage.mOrgId = orgId;
        chatMessage.read = ReadStatus.AbsolutelyRead;

        chatMessage.mDisplayAvatar = displayAvatar;
        chatMessage.mDisplayName = displayName;
        chatMessage.mBingCreatorId = bingCreatorId;
        // The summary is the simplified form of the rich text after the non-breaking spaces are
        // replaced.
        chatMessage.summary = RichJsonUtil.INSTANCE.showSimpleRichText(richText);

        // Burn messages get a read-time duration, the "LOGICAL" deletion policy and a deletion
        // time. Without burn these fields keep their defaults.
        if (burn) {
            chatMessage.mBurnInfo = new BurnInfo();
            chatMessage.mBurnInfo.mReadTime = duration;
            chatMessage.mDeletionPolicy = "LOGICAL";
            chatMessage.mDeletionOn = deletionOn;
        }
        // Called last so the sender info is built on a message whose other fields are already set.
        chatMessage.buildSenderInfo(context);
        return chatMessage;
    }

    /**
     * Takes the avatar and title from showListItem, or empty strings when it is null, and always
     * uses BodyType.RichText.
     */
    public static RichTextChatMessage newSendRichTextMessage(Context context, String richText, String to, String from,
                                                             ParticipantType participantType, String orgId, ShowListItem showListItem, boolean burn, long duration, long deletionOn, String bingCreatorId) {
        String displayName = "";
        String displayAvatar = "";
        if (null != showListItem) {
            displayAvatar = showListItem.getAvatar();
            displayName = showListItem.getTitle();
        }

        return newSendRichTextMessage(context, richText, to, from, participantType, displayAvatar, displayName, BodyType.RichText, orgId, burn, duration, deletionOn, bingCreatorId);
    }

    /**
     * Replaces any earlier list with a new one built from the handles. A null userList throws
     * NullPointerException.
     */
    public void setAtUsers(List<UserHandleInfo> userList) {
        this.mAtUserList = new ArrayList<>();
        for (UserHandleInfo userHandleInfo : userList) {
            this.mAtUserList.add(new AtUser(userHandleInfo.mUserId, userHandleInfo.mDomainId, userHandleInfo.mShowName));

        }
    }

    /**
     * Stores the given reference as it is, so later changes to the caller's list show up here, and
     * null clears the at-users.
     */
    public void setAtUsers(ArrayList<AtUser> userList) {
        this.mAtUserList = userList;
    }

    public void setAtAll(boolean atAll) {
        this.atAll = atAll;
    }

    @Override
    public Map<String, Object> getChatBody() {
        Map<String, Object> body = new HashMap<>();
        body.put("content", text);
        body.put(TEXT_TYPE, textType);
        body.put(AT_CONTACTS, MessageCommonSerialization.serializeAtUsers(mAtUserList));
        body.put(AT_ALL, atAll);

        if (!TextUtils.isEmpty(mOrgId)) {
            body.put("org_id", mOrgId);
        }

        if (isBurn()) {
            body.put("burn", mBurnInfo.getChatMapBody());
        }

        setBasicChatBody(body);

        return body;
    }

    @Override
    public void reGenerate(Context context, String to, String toDomain, ParticipantType participantType, BodyType bodyType, String orgId, ShowListItem showListItem) {
        super.reGenerate(context, to, toDomain, participantType, bodyType, orgId, showListItem);
        // A regenerated message starts without translation state and is no longer marked unknown.
        mTextTranslate = null;

        isUnknown = false;
    }

    @Override
    public ChatType getChatType() {
        return ChatType.RICH_TEXT;
    }

    @Override
    public String getSessionShowTitle() {
        if (isUnknown) {
            return "[未知消息]";
        } else if (UNKNOWN_MESSAGE_CONTENT.equalsIgnoreCase(text)) {
            return "[未知消息]";
        } else {
            if(isBurn()){
                return "[阅后即焚]";
            } else {
                if (StringUtils.isEmpty(this.text)) {
                    return "";
                } else {
                    return RichJsonUtil.INSTANCE.showSimpleRichText(this.text);
                }

            }
        }
    }

    @Override
    public String getSearchAbleString() {
        // Burn and unknown messages give an empty string, so their text is never indexed for
        // search.
        if (!isBurn()) {
            if (isUnknown) {
                return "";
            } else {
                return RichJsonUtil.INSTANCE.showSimpleRichText(text);
            }
        } else {
            return "";
        }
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
        return AtContactMessageHandler.containAtUser(this, mAtUserList);
    }

    @Override
    public boolean isAtMe(Context context) {
        return AtContactMessageHandler.isAtMe(this);
    }

    /**
     * These translation helpers are null-safe: with no mTextTranslate they report false or an
     * empty string.
     */
    public boolean isTranslating() {
        return null != mTextTranslate && mTextTranslate.mTranslating;
    }

    public boolean isTranslateStatusVisible() {
        return null != mTextTranslate && mTextTranslate.mVisible;
    }

    public String getTranslatedResult() {
        return null != mTextTranslate ? mTextTranslate.mResult : "";
    }

    public String getTranslatedLanguage() {
        return null != mTextTranslate && null != mTextTranslate.mTranslationLanguage ? mTextTranslate.mTranslationLanguage : "";
    }

    /**
     * Does nothing until a translation status object exists.
     */
    public void showTranslateStatus(boolean visible) {
        if (null != mTextTranslate) {
            mTextTranslate.mVisible = visible;
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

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
            return BodyType.RichText;
        }

        /**
         * assemble fills the common fields before the rich-text fields are set. setAtUsers here
         * picks the ArrayList overload, so a null mAtUsers leaves the at-user list null.
         */
        public RichTextChatMessage build() {
            RichTextChatMessage message = new RichTextChatMessage();
            super.assemble(message);
            message.text = mText;
            message.setAtAll(mAtAll);
            message.setAtUsers(mAtUsers);
            return message;
        }

    }

    @Override
    public boolean needCount(){
        return true;
    }

    @Override
    public boolean needNotify() {
        return true;
    }
}
