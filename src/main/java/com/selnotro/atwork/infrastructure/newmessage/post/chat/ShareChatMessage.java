/*
 * A shared item in a chat: a link, a location, a contact card, an org invitation, a discussion
 * invitation or a schedule invitation, told apart by mShareType (the ShareType's name). The body
 * holds "share_type" and the item under "share_message"; a location is kept there as a
 * LocationBody, the other items as maps.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.chat;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selnotro.atwork.infrastructure.newmessage.model.BodyType;
import com.selnotro.atwork.infrastructure.newmessage.model.ChatSendType;
import com.selnotro.atwork.infrastructure.newmessage.model.ChatStatus;
import com.selnotro.atwork.infrastructure.newmessage.model.ReadStatus;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * mArticleItem is the flat view that the titles, search text and getChatBody work from. Parsing
 * copies each share kind into it. mLinkShareBody, mLinkShareAttribute, mDiscussionInviteAttribute
 * and mScheduleItem are filled only for link-style shares.
 */
public class ShareChatMessage extends ChatPostMessage {

    public static final String SHARE_TYPE = "share_type";
    public static final String SHARE_MESSAGE = "share_message";

    /**
     * Holds a ShareType's toString() text, which is the constant's name. Any other string falls
     * through to the link handling everywhere.
     */
    @Expose
    public String mShareType = ShareType.Link.toString();

    /**
     * Non-null by default. newSendShareMessage replaces it with the caller's item, which may be
     * null, so the readers below fall back to an empty ArticleItem.
     */
    @Expose
    public ArticleItem mArticleItem = new ArticleItem();

    /**
     * The raw link share as parsed. It keeps its empty default for location, card and org shares.
     */
    @Expose
    public LinkShareBody mLinkShareBody = new LinkShareBody();

    /**
     * Set only when a parsed link carries a non-empty attribute list. getChatBody uses it as a
     * fallback source of attributes.
     */
    @Expose
    public LinkShareAttribute mLinkShareAttribute;

    @Expose
    public DiscussionInviteAttribute mDiscussionInviteAttribute;

    /** the schedule a schedule invite shares; null for other shares */
    @Expose
    public ScheduleItem mScheduleItem;

    public ShareChatMessage() {
        this.deliveryId = UUID.randomUUID().toString();
        this.deliveryTime = System.currentTimeMillis();
        this.mBodyType = BodyType.Share;
    }

    @SuppressWarnings("unchecked")
    public static ShareChatMessage getShareChatMessageFromJson(Map<String, Object> map) {
        // Whenever the body or its share part is missing, the message is returned with the
        // defaults as they stand at that point. Without a body the share type stays Link; without
        // a share map the item stays empty.
        ShareChatMessage message = new ShareChatMessage();
        message.initPostTypeMessageValue(map);
        Map<String, Object> body = (Map<String, Object>) map.get(BODY);
        message.initChatTypeMessageValue(body);
        if (body == null) {
            return message;
        }
        message.mShareType = getString(body, SHARE_TYPE);
        Object share = body.get(SHARE_MESSAGE);
        // Anything but a map under share_message, including an absent key, stops parsing with the
        // share type already set.
        if (!(share instanceof Map)) {
            return message;
        }
        Map<String, Object> shareMap = (Map<String, Object>) share;
        // The share map is turned back into JSON so that Gson can bind it to the typed classes by
        // their @SerializedName keys.
        Gson gson = new Gson();
        String shareJson = gson.toJson(shareMap);
        ArticleItem item = message.mArticleItem;
        if (message.isLocationType()) {
            LocationBody location = gson.fromJson(shareJson, LocationBody.class);
            item.mLatitude = location.mLatitude;
            item.mLongitude = location.mLongitude;
            item.mAddress = location.mAddress;
            // The location's "name" is stored as the item's mAoi. getChatBody maps it back to
            // "name".
            item.mAoi = location.mName;
        } else if (message.isBusinessCardType()) {
            item.mShareUserId = getString(shareMap, "user_id");
            item.mShareDomainId = getString(shareMap, "domain_id");
            item.mShareName = getString(shareMap, "name");
            item.mShareUserName = getString(shareMap, "username");
            item.mShareUserAvatar = getString(shareMap, "avatar");
            item.mShareUserSignature = getString(shareMap, "signature");
            item.mShareUserGender = getString(shareMap, "gender");
            item.mShareUserJobOrgCode = getString(shareMap, "job_org");
            item.mShareUserJobTitle = getString(shareMap, "job_title");
        } else if (message.isOrgInviteType()) {
            item.mOrgCode = getString(shareMap, "org_code");
            item.mOrgName = getString(shareMap, "org_name");
            item.mOrgAvatar = getString(shareMap, "org_avatar");
            item.url = getString(shareMap, "url");
        } else {
            message.mLinkShareBody = gson.fromJson(shareJson, LinkShareBody.class);
            item.url = message.mLinkShareBody.mUrl;
            item.title = message.mLinkShareBody.mTitle;
            item.summary = message.mLinkShareBody.mSummary;
            item.mCoverUrl = message.mLinkShareBody.mAvatar;
            item.attribute = message.mLinkShareBody.attributes;
            if (message.mLinkShareBody.attributes != null && !message.mLinkShareBody.attributes.isEmpty()) {
                message.mLinkShareAttribute = new LinkShareAttribute();
                message.mLinkShareAttribute.parseAttribute(message.mLinkShareBody.attributes);
                // Discussion ids are extracted only when attributes exist. A discussion invite
                // without attributes leaves mDiscussionInviteAttribute null.
                if (ShareType.DiscussionInvite.toString().equals(message.mShareType)) {
                    message.mDiscussionInviteAttribute = DiscussionInviteAttribute.fromAttributes(message.mLinkShareBody.attributes);
                }
            }
            if (ShareType.ScheduleInvite.toString().equals(message.mShareType)) {
                // The same JSON is bound a second time. Summary, location and owner come from the
                // keys the link branch of getChatBody writes.
                message.mScheduleItem = gson.fromJson(shareJson, ScheduleItem.class);
            }
        }
        return message;
    }

    /**
     * A share of item from the current user, ready to be addressed and sent.
     */
    public static ShareChatMessage newSendShareMessage(Context context, ArticleItem item, BodyType bodyType, ShareType shareType) {
        // The body type is taken from the caller instead of the constructor's Share type. Sender
        // info comes from the context, and the message starts as the current user's outgoing
        // message, marked read. Link attributes and the schedule stay null.
        ShareChatMessage message = new ShareChatMessage();
        message.mArticleItem = item;
        message.mBodyType = bodyType;
        message.mShareType = shareType.toString();
        message.chatSendType = ChatSendType.SENDER;
        message.chatStatus = ChatStatus.Sending;
        message.read = ReadStatus.AbsolutelyRead;
        message.buildSenderInfo(context);
        return message;
    }

    /**
     * The link attribute as the name/value list the body carries; empty values are left out.
     */
    public static List<Map<String, String>> toAttributeList(LinkShareAttribute attribute) {
        // Pairs follow toMap's fixed order, and null or empty values are skipped. For example,
        // with only source type "app_video" and video id "v1" set, the result is [{name:
        // source_type, value: app_video}, {name: video_id, value: v1}]. A null attribute gives an
        // empty list.
        List<Map<String, String>> list = new ArrayList<>();
        if (attribute == null) {
            return list;
        }
        for (Map.Entry<String, String> entry : attribute.toMap().entrySet()) {
            if (entry.getValue() != null && !entry.getValue().isEmpty()) {
                Map<String, String> pair = new HashMap<>();
                pair.put("name", entry.getKey());
                pair.put("value", entry.getValue());
                list.add(pair);
            }
        }
        return list;
    }

    /** Whether the share is an invitation to join a discussion. */
    public boolean isDiscussionInviteType() {
        return ShareType.DiscussionInvite.toString().equals(mShareType);
    }

    public String getShareType() {
        return mShareType;
    }

    public ArticleItem getContent() {
        return mArticleItem;
    }

    public boolean isShareLinkType() {
        // Counts Link and DiscussionInvite only. ScheduleInvite is not included, even though
        // getChatBody encodes it like a link.
        return ShareType.Link.toString().equals(mShareType) || ShareType.DiscussionInvite.toString().equals(mShareType);
    }

    public boolean isLocationType() {
        return ShareType.Loc.toString().equals(mShareType);
    }

    public boolean isBusinessCardType() {
        return ShareType.BusinessCard.toString().equals(mShareType);
    }

    public boolean isOrgInviteType() {
        return ShareType.OrgInviteBody.toString().equals(mShareType);
    }

    /**
     * A shared app video (its attributes say source_type app_video).
     */
    public boolean isVideoAttr() {
        // False whenever no attributes were parsed or set.
        return mLinkShareAttribute != null && "app_video".equals(mLinkShareAttribute.mSourceType);
    }

    /**
     * A link to a vote (the URL is marked w6s_url_source=vote).
     */
    public boolean isVoteUrl() {
        // Matches the marker anywhere in the URL; a null item or URL gives false.
        String url = mArticleItem == null ? null : mArticleItem.url;
        return url != null && url.contains("w6s_url_source=vote");
    }

    @Override
    public Map<String, Object> getChatBody() {
        // This mirrors the parsing branches, so a body written here reads back into the same item
        // fields. A location goes in as a LocationBody object, not a map, so whatever serializes
        // the body must handle that type.
        Map<String, Object> body = new HashMap<>();
        body.put(SHARE_TYPE, mShareType);
        ArticleItem item = mArticleItem == null ? new ArticleItem() : mArticleItem;
        if (isLocationType()) {
            LocationBody location = new LocationBody();
            location.mLatitude = item.mLatitude;
            location.mLongitude = item.mLongitude;
            location.mAddress = item.mAddress;
            location.mName = item.mAoi;
            body.put(SHARE_MESSAGE, location);
        } else if (isBusinessCardType()) {
            Map<String, Object> card = new HashMap<>();
            card.put("user_id", item.mShareUserId);
            card.put("domain_id", item.mShareDomainId);
            // The card name comes from getBusinessCardName, not directly from mShareName.
            card.put("name", item.getBusinessCardName());
            card.put("username", item.mShareUserName);
            card.put("avatar", item.mShareUserAvatar);
            card.put("signature", item.mShareUserSignature);
            card.put("gender", item.mShareUserGender);
            card.put("job_org", item.mShareUserJobOrgCode);
            card.put("job_title", item.mShareUserJobTitle);
            body.put(SHARE_MESSAGE, card);
        } else if (isOrgInviteType()) {
            Map<String, Object> org = new HashMap<>();
            org.put("org_code", item.mOrgCode);
            org.put("org_name", item.mOrgName);
            org.put("org_avatar", item.mOrgAvatar);
            org.put("url", item.url);
            body.put(SHARE_MESSAGE, org);
        } else {
            Map<String, Object> link = new HashMap<>();
            link.put("url", item.url);
            link.put("title", item.title);
            link.put("summary", item.summary);
            link.put("avatar", item.mCoverUrl);
            List<Map<String, String>> attributes = item.attribute;
            // The item's own attribute list wins. Only when it is null or empty are attributes
            // rebuilt from mLinkShareAttribute, and the key is left out if both are empty.
            if ((attributes == null || attributes.isEmpty()) && mLinkShareAttribute != null) {
                attributes = toAttributeList(mLinkShareAttribute);
            }
            if (attributes != null && !attributes.isEmpty()) {
                link.put("attributes", attributes);
            }
            // A schedule adds only location and owner here. Its summary travels as the link's
            // "summary" key, which is where parsing reads it back from.
            if (ShareType.ScheduleInvite.toString().equals(mShareType) && mScheduleItem != null) {
                link.put("location", mScheduleItem.location);
                link.put("owner", mScheduleItem.owner);
            }
            body.put(SHARE_MESSAGE, link);
        }
        setBasicChatBody(body);
        return body;
    }

    @Override
    public ChatType getChatType() {
        return ChatType.Share;
    }

    @Override
    public String getSessionShowTitle() {
        // A null item is replaced by an empty one, so each label then has an empty suffix. Link,
        // DiscussionInvite, ScheduleInvite and unknown types share the link label.
        ArticleItem item = mArticleItem == null ? new ArticleItem() : mArticleItem;
        if (isLocationType()) {
            return "[位置] " + (item.mAoi == null ? "" : item.mAoi);
        }
        if (isBusinessCardType()) {
            return "[个人名片] " + item.getBusinessCardName();
        }
        if (isOrgInviteType()) {
            return "[组织邀请] " + (item.mOrgName == null ? "" : item.mOrgName);
        }
        return "[链接] " + (item.title == null ? "" : item.title);
    }

    @Override
    public String getSearchAbleString() {
        ArticleItem item = mArticleItem == null ? new ArticleItem() : mArticleItem;
        // Location shares are searchable by place name and address, links by title and summary,
        // each pair joined by one space.
        if (isLocationType()) {
            return (item.mAoi == null ? "" : item.mAoi) + " " + (item.mAddress == null ? "" : item.mAddress);
        }
        if (isBusinessCardType()) {
            return item.getBusinessCardName();
        }
        if (isOrgInviteType()) {
            return item.mOrgName == null ? "" : item.mOrgName;
        }
        return (item.title == null ? "" : item.title) + " " + (item.summary == null ? "" : item.summary);
    }

    /**
     * The constant names themselves are stored in the body as share_type, so renaming a constant
     * changes the text sent and breaks reading older messages.
     */
    public enum ShareType {
        Link,
        Loc,
        BusinessCard,
        OrgInviteBody,
        DiscussionInvite,
        ScheduleInvite
    }

    /**
     * A shared location as the body stores it.
     */
    public static class LocationBody implements Serializable {
        @Expose
        @SerializedName("latitude")
        public double mLatitude;

        @Expose
        @SerializedName("longitude")
        public double mLongitude;

        @Expose
        @SerializedName("address")
        public String mAddress;

        @Expose
        @SerializedName("name")
        public String mName;
    }

    /**
     * A shared link as the body stores it.
     */
    public static class LinkShareBody implements Serializable {
        @Expose
        @SerializedName("url")
        public String mUrl = "";

        @Expose
        @SerializedName("title")
        public String mTitle = "";

        @Expose
        @SerializedName("summary")
        public String mSummary = "";

        @Expose
        @SerializedName("avatar")
        public String mAvatar = "";

        @Expose
        @SerializedName("attributes")
        public List<Map<String, String>> attributes = new ArrayList<>();
    }

    /**
     * Extra facts about a shared link, carried as name/value attributes: the app that shared it,
     * its English and traditional-Chinese variants and, for app videos, the video id.
     */
    public static class LinkShareAttribute implements Serializable {
        public String mSourceType;
        public String mAppId;
        public String mAppName;
        public String mAppEnName;
        public String mAppTwName;
        public String mAppAvatar;
        public String mVideoId;
        public String mEnTitle;
        public String mEnSummary;
        public String mEnUrl;
        public String mEnIcon;
        public String mTwTitle;
        public String mTwSummary;
        public String mTwUrl;
        public String mTWIcon;

        /**
         * Keys match the cases in parseAttribute, and the LinkedHashMap keeps this order. Null
         * values are included here and dropped by toAttributeList.
         */
        Map<String, String> toMap() {
            Map<String, String> map = new java.util.LinkedHashMap<>();
            map.put("source_type", mSourceType);
            map.put("app_id", mAppId);
            map.put("app_name", mAppName);
            map.put("app_en_name", mAppEnName);
            map.put("app_tw_name", mAppTwName);
            map.put("app_avatar", mAppAvatar);
            map.put("video_id", mVideoId);
            map.put("en_title", mEnTitle);
            map.put("en_summary", mEnSummary);
            map.put("en_url", mEnUrl);
            map.put("en_icon", mEnIcon);
            map.put("tw_title", mTwTitle);
            map.put("tw_summary", mTwSummary);
            map.put("tw_url", mTwUrl);
            map.put("tw_icon", mTWIcon);
            return map;
        }

        /**
         * Fills the fields from name/value pairs; unknown names are ignored.
         */
        public void parseAttributeByListMap(List<? extends Map<String, String>> attributes) {
            parseAttribute(attributes);
        }

        /**
         * A null list does nothing. Null pairs and pairs without a name are skipped. A repeated
         * name overwrites the earlier value. Fields whose names do not appear keep their previous
         * values, and a value may be null.
         */
        public void parseAttribute(List<? extends Map<String, String>> attributes) {
            if (attributes == null) {
                return;
            }
            for (Map<String, String> pair : attributes) {
                if (pair == null || pair.get("name") == null) {
                    continue;
                }
                String value = pair.get("value");
                // The name is known to be non-null at this point, which matters because a switch
                // on a null String throws NullPointerException.
                switch (pair.get("name")) {
                    case "source_type": mSourceType = value; break;
                    case "app_id": mAppId = value; break;
                    case "app_name": mAppName = value; break;
                    case "app_en_name": mAppEnName = value; break;
                    case "app_tw_name": mAppTwName = value; break;
                    case "app_avatar": mAppAvatar = value; break;
                    case "video_id": mVideoId = value; break;
                    case "en_title": mEnTitle = value; break;
                    case "en_summary": mEnSummary = value; break;
                    case "en_url": mEnUrl = value; break;
                    case "en_icon": mEnIcon = value; break;
                    case "tw_title": mTwTitle = value; break;
                    case "tw_summary": mTwSummary = value; break;
                    case "tw_url": mTwUrl = value; break;
                    case "tw_icon": mTWIcon = value; break;
                    default: break;
                }
            }
        }

        /**
         * Reads the default locale on every call, so the choice follows locale changes at run
         * time.
         */
        private static boolean isEn() {
            return java.util.Locale.getDefault().getLanguage().startsWith("en");
        }

        /**
         * True for Chinese with any country but CN, including zh_TW, zh_HK and a bare "zh" with no
         * country.
         */
        private static boolean isTw() {
            java.util.Locale locale = java.util.Locale.getDefault();
            return "zh".equals(locale.getLanguage()) && !"CN".equalsIgnoreCase(locale.getCountry());
        }

        /**
         * The English text is used only for an English locale and only when non-empty. The
         * traditional text is used only for a non-CN Chinese locale and only when non-empty.
         * Otherwise the fallback is returned, which may itself be null. For example, under en_US
         * with an empty English title, the fallback is returned without looking at the traditional
         * title.
         */
        private static String pick(String en, String tw, String fallback) {
            if (isEn() && en != null && !en.isEmpty()) {
                return en;
            }
            if (isTw() && tw != null && !tw.isEmpty()) {
                return tw;
            }
            return fallback;
        }

        public String getShowAppName() {
            return pick(mAppEnName, mAppTwName, mAppName);
        }

        public String getShowTitle(ShareChatMessage message) {
            // Falls back to the article title, or to "" when the message has no article item.
            return pick(mEnTitle, mTwTitle, message.mArticleItem == null ? "" : message.mArticleItem.title);
        }

        public boolean isVideoAttr() {
            return "app_video".equals(mSourceType);
        }

        public String getShowTitle(String title) {
            return pick(mEnTitle, mTwTitle, title);
        }

        public String getShowSummary(String summary) {
            return pick(mEnSummary, mTwSummary, summary);
        }

        public String getShowCover(ShareChatMessage message) {
            return pick(mEnIcon, mTWIcon, message.mArticleItem == null ? "" : message.mArticleItem.mCoverUrl);
        }

        public String getShowUrl(ShareChatMessage message) {
            return pick(mEnUrl, mTwUrl, message.mArticleItem == null ? "" : message.mArticleItem.url);
        }
    }

    /**
     * What a discussion invitation link points at.
     */
    public static class DiscussionInviteAttribute implements Serializable {
        public String mDiscussionId;
        public String mPinId;

        /**
         * Expects a non-null list of non-null pairs; the caller checks the list is non-empty.
         * "pin_code" is stored as mPinId, and a later repeated name replaces the earlier value.
         */
        static DiscussionInviteAttribute fromAttributes(List<Map<String, String>> attributes) {
            DiscussionInviteAttribute attribute = new DiscussionInviteAttribute();
            for (Map<String, String> pair : attributes) {
                if ("discussion_id".equals(pair.get("name"))) {
                    attribute.mDiscussionId = pair.get("value");
                } else if ("pin_code".equals(pair.get("name"))) {
                    attribute.mPinId = pair.get("value");
                }
            }
            return attribute;
        }
    }

    /** A shared schedule: what it is about, where, and whose it is. */
    public static class ScheduleItem implements Serializable {

        @SerializedName("summary")
        public String summary;

        @SerializedName("location")
        public String location;

        @SerializedName("owner")
        public Owner owner;

        public static class Owner implements Serializable {

            @SerializedName("name")
            public String name;
        }
    }
}
