/*
 * Several images sent together with a comment that may mention contacts. The body holds
 * "comment", "at_all", "at_contacts" and "contents", one map per image.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.chat.anno;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.selnotro.atwork.infrastructure.newmessage.model.AtUser;
import com.selnotro.atwork.infrastructure.newmessage.model.BodyType;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.HasMediaChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.AtContactMessageHandler;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.IAtContactMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageContentInfo;
import com.selnotro.atwork.infrastructure.newmessage.post.serialization.MessageCommonSerialization;
import com.selnotro.atwork.infrastructure.utils.encryption.Base64Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Unlike the file variant, this message has no media id of its own. Every image in contentInfos
 * carries its own delivery id and media ids, and getMedias flattens them.
 */
public class AnnoImageChatMessage extends HasMediaChatPostMessage implements IAtContactMessage {

    /**
     * Top-level body keys. Per-image keys inside each contents entry reuse ImageChatMessage's
     * constants, plus a literal "delivery_id".
     */
    public static final String COMMENT = "comment";
    public static final String AT_ALL = "at_all";
    public static final String AT_CONTACTS = "at_contacts";
    public static final String CONTENTS = "contents";

    @Expose
    public String comment;

    @Expose
    public boolean atAll;

    @Expose
    public ArrayList<AtUser> mAtUserList;

    /**
     * Starts as an empty list, so readers and getMedias can loop over it without a null check.
     */
    @Expose
    public List<ImageContentInfo> contentInfos = new ArrayList<>();

    /**
     * The constructor sets no media id, since each image supplies its own.
     */
    public AnnoImageChatMessage() {
        this.deliveryId = UUID.randomUUID().toString();
        this.deliveryTime = System.currentTimeMillis();
        this.mBodyType = BodyType.AnnoImage;
    }

    @SuppressWarnings("unchecked")
    public static AnnoImageChatMessage getAnnoImageChatMessageFromJson(Map<String, Object> map) {
        AnnoImageChatMessage message = new AnnoImageChatMessage();
        message.initPostTypeMessageValue(map);
        Map<String, Object> body = (Map<String, Object>) map.get(BODY);
        message.initChatTypeMessageValue(body);
        // With no body, the message keeps an empty image list and no comment.
        if (body == null) {
            return message;
        }
        message.comment = getString(body, COMMENT);
        message.atAll = getBoolean(body, AT_ALL);
        // Any value that is not a list leaves mAtUserList null. A decoded list is copied into the
        // ArrayList the field requires.
        if (body.get(AT_CONTACTS) instanceof List) {
            List<AtUser> users = MessageCommonSerialization.deserializeAtUsers((List<Map<String, String>>) body.get(AT_CONTACTS));
            message.mAtUserList = users == null ? null : new ArrayList<>(users);
        }
        if (body.get(CONTENTS) instanceof List) {
            for (Object item : (List<Object>) body.get(CONTENTS)) {
                // Non-map entries are skipped, so one malformed item drops only that image.
                if (!(item instanceof Map)) {
                    continue;
                }
                Map<String, Object> content = (Map<String, Object>) item;
                ImageContentInfo info = new ImageContentInfo();
                info.deliveryId = getString(content, "delivery_id");
                info.mediaId = getString(content, ImageChatMessage.MEDIA_ID);
                info.fullMediaId = getString(content, ImageChatMessage.ORIGINAL_MEDIA_ID);
                info.thumbnailMediaId = getString(content, ImageChatMessage.THUMB_MEDIA_ID);
                info.isGif = getBoolean(content, ImageChatMessage.IS_GIF);
                // Size and dimensions go into the nested info object of the image.
                info.info.size = getLong(content, ImageChatMessage.SIZE);
                info.info.width = getInt(content, ImageChatMessage.WIDTH);
                info.info.height = getInt(content, ImageChatMessage.HEIGHT);
                String thumbnail = getString(content, ImageChatMessage.CONTENT);
                // An empty thumbnail string leaves thumbnail unset. Anything else is
                // Base64-decoded into bytes.
                if (!thumbnail.isEmpty()) {
                    info.thumbnail = Base64Util.decode(thumbnail);
                }
                message.contentInfos.add(info);
            }
        }
        return message;
    }

    public List<ImageContentInfo> getContentInfos() {
        return contentInfos;
    }

    /**
     * Each image as an image message of this message's chat, for the image viewer.
     */
    public List<ChatPostMessage> getImageContentInfoMessages() {
        // Builds one ImageChatMessage per image. Each gets its own delivery id but the parent's
        // time, addresses, names, status and org. The nested info object is shared, not copied.
        List<ChatPostMessage> messages = new ArrayList<>();
        for (ImageContentInfo info : contentInfos) {
            ImageChatMessage image = new ImageChatMessage();
            image.deliveryId = info.deliveryId;
            image.deliveryTime = deliveryTime;
            image.mediaId = info.mediaId;
            image.fullMediaId = info.fullMediaId;
            image.thumbnailMediaId = info.thumbnailMediaId;
            image.isGif = info.isGif;
            image.info = info.info;
            image.thumbnails = info.thumbnail;
            image.from = from;
            image.mFromDomain = mFromDomain;
            image.mFromType = mFromType;
            image.to = to;
            image.mToDomain = mToDomain;
            image.mToType = mToType;
            image.mMyName = mMyName;
            image.mMyAvatar = mMyAvatar;
            image.chatSendType = chatSendType;
            image.chatStatus = chatStatus;
            image.mOrgId = mOrgId;
            messages.add(image);
        }
        return messages;
    }

    @Override
    public String[] getMedias() {
        // Collects ids image by image in the order media, original, thumbnail, skipping null or
        // empty ones. For example, one image with all three ids plus one with only a media id
        // gives four entries.
        List<String> medias = new ArrayList<>();
        for (ImageContentInfo info : contentInfos) {
            for (String id : new String[]{info.mediaId, info.fullMediaId, info.thumbnailMediaId}) {
                if (id != null && !id.isEmpty()) {
                    medias.add(id);
                }
            }
        }
        return medias.toArray(new String[0]);
    }

    @Override
    public Map<String, Object> getChatBody() {
        // This mirrors the JSON reader. Original and thumbnail ids are omitted when null, size and
        // dimensions only when info exists, and the thumbnail is sent Base64-encoded.
        Map<String, Object> body = new HashMap<>();
        body.put(COMMENT, comment);
        body.put(AT_ALL, atAll);
        if (mAtUserList != null) {
            body.put(AT_CONTACTS, MessageCommonSerialization.serializeAtUsers(mAtUserList));
        }
        List<Map<String, Object>> contents = new ArrayList<>();
        for (ImageContentInfo info : contentInfos) {
            Map<String, Object> content = new HashMap<>();
            content.put("delivery_id", info.deliveryId);
            content.put(ImageChatMessage.MEDIA_ID, info.mediaId);
            if (info.fullMediaId != null) content.put(ImageChatMessage.ORIGINAL_MEDIA_ID, info.fullMediaId);
            if (info.thumbnailMediaId != null) content.put(ImageChatMessage.THUMB_MEDIA_ID, info.thumbnailMediaId);
            content.put(ImageChatMessage.IS_GIF, info.isGif);
            if (info.info != null) {
                content.put(ImageChatMessage.SIZE, info.info.size);
                content.put(ImageChatMessage.WIDTH, info.info.width);
                content.put(ImageChatMessage.HEIGHT, info.info.height);
            }
            if (info.thumbnail != null) {
                content.put(ImageChatMessage.CONTENT, Base64Util.encode(info.thumbnail));
            }
            contents.add(content);
        }
        // contents is always present, even when empty, so the reader's list check finds a list.
        body.put(CONTENTS, contents);
        setBasicChatBody(body);
        return body;
    }

    @Override
    public ChatType getChatType() {
        return ChatType.ANNO_IMAGE;
    }

    @Override
    public String getSessionShowTitle() {
        // With no comment, the session list shows the image placeholder.
        return comment == null || comment.isEmpty() ? "[图片]" : comment;
    }

    @Override
    public String getSearchAbleString() {
        // Only the comment is searchable. Image content adds nothing.
        return comment == null ? "" : comment;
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
    public String getContent() {
        return comment;
    }

    @Override
    public boolean containAtMe(Context context) {
        // The context argument is unused here and in isAtMe. Mention checks go to
        // AtContactMessageHandler.
        return AtContactMessageHandler.containAtUser(this, mAtUserList);
    }

    @Override
    public boolean isAtMe(Context context) {
        return AtContactMessageHandler.isAtMe(this);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends ChatPostMessage.Builder<Builder> {
        private String mComment;
        private List<ImageContentInfo> mContentInfos;
        private boolean mAtAll;
        private ArrayList<AtUser> mAtUsers;

        public Builder setComment(String comment) {
            mComment = comment;
            return this;
        }

        public Builder setContentInfos(List<ImageContentInfo> contentInfos) {
            mContentInfos = contentInfos;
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
            return BodyType.AnnoImage;
        }

        public AnnoImageChatMessage build() {
            AnnoImageChatMessage message = new AnnoImageChatMessage();
            super.assemble(message);
            message.comment = mComment;
            // The list is copied, so later changes to the caller's list do not reach the message.
            // A null list keeps the constructor's empty one.
            if (mContentInfos != null) {
                message.contentInfos = new ArrayList<>(mContentInfos);
            }
            message.atAll = mAtAll;
            // The mention list is stored as given, not copied.
            message.mAtUserList = mAtUsers;
            return message;
        }
    }
}
