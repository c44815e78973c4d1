/*
 * A file sent with a comment that may mention contacts. The body is a file body plus "comment",
 * "at_all" and "at_contacts".
 */
package com.selnotro.atwork.infrastructure.newmessage.post.chat.anno;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.selnotro.atwork.infrastructure.newmessage.model.AtUser;
import com.selnotro.atwork.infrastructure.newmessage.model.BodyType;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.AtContactMessageHandler;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.IAtContactMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.serialization.MessageCommonSerialization;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * File fields such as name, size, media id, expiry and thumbnail come from
 * FileTransferChatMessage. This class adds the comment and mentions and answers the
 * IAtContactMessage queries.
 */
public class AnnoFileTransferChatMessage extends FileTransferChatMessage implements IAtContactMessage {

    /**
     * Keys added on top of the file body. readAnnoBody reads them and getChatBody writes them.
     */
    public static final String COMMENT = "comment";
    public static final String AT_ALL = "at_all";
    public static final String AT_CONTACTS = "at_contacts";

    @Expose
    public String comment;

    @Expose
    public boolean atAll;

    @Expose
    public ArrayList<AtUser> mAtUserList;

    /**
     * The superclass constructor runs first, then its body type is overwritten with AnnoFile.
     */
    public AnnoFileTransferChatMessage() {
        super();
        this.mBodyType = BodyType.AnnoFile;
    }

    @SuppressWarnings("unchecked")
    public static AnnoFileTransferChatMessage getAnnoFileTransferChatMessageFromJson(Map<String, Object> map) {
        AnnoFileTransferChatMessage message = new AnnoFileTransferChatMessage();
        message.initPostTypeMessageValue(map);
        Map<String, Object> body = (Map<String, Object>) map.get(BODY);
        readAnnoBody(message, body);
        return message;
    }

    @SuppressWarnings("unchecked")
    private static void readAnnoBody(AnnoFileTransferChatMessage message, Map<String, Object> body) {
        // Chat-level fields are initialised even when the body is null. Only the file and comment
        // fields are skipped.
        message.initChatTypeMessageValue(body);
        if (body == null) {
            return;
        }
        message.name = getString(body, NAME);
        message.size = getLong(body, SIZE);
        message.mediaId = getString(body, MEDIA_ID);
        // A missing key gives -1, so "no expiry sent" is told apart from an explicit 0.
        message.expiredTime = body.containsKey(EXPIRED_TIME) ? getLong(body, EXPIRED_TIME) : -1;
        message.comment = getString(body, COMMENT);
        message.atAll = getBoolean(body, AT_ALL);
        // Any non-list value leaves mAtUserList null. A decoded list is copied into an ArrayList
        // because the field is declared as ArrayList.
        if (body.get(AT_CONTACTS) instanceof List) {
            List<AtUser> users = MessageCommonSerialization.deserializeAtUsers((List<Map<String, String>>) body.get(AT_CONTACTS));
            message.mAtUserList = users == null ? null : new ArrayList<>(users);
        }
    }

    @Override
    public Map<String, Object> getChatBody() {
        // Extends the file body from the superclass. at_contacts is left out when the list is
        // null, and readAnnoBody then reads it back as null.
        Map<String, Object> body = super.getChatBody();
        body.put(COMMENT, comment);
        body.put(AT_ALL, atAll);
        if (mAtUserList != null) {
            body.put(AT_CONTACTS, MessageCommonSerialization.serializeAtUsers(mAtUserList));
        }
        return body;
    }

    @Override
    public ChatType getChatType() {
        return ChatType.ANNO_FILE;
    }

    @Override
    public String getSessionShowTitle() {
        // An empty or null comment falls back to the plain file message title.
        return comment == null || comment.isEmpty() ? super.getSessionShowTitle() : comment;
    }

    @Override
    public String getSearchAbleString() {
        // Combines name and comment with a space. For example, name "a.pdf" with no comment gives
        // "a.pdf ".
        return (name == null ? "" : name) + " " + (comment == null ? "" : comment);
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

    /**
     * Not newBuilder(): that static would hide FileTransferChatMessage.newBuilder() with an
     * unrelated builder type.
     */
    public static AnnoBuilder newAnnoBuilder() {
        return new AnnoBuilder();
    }

    /**
     * Mirrors the message fields. mExpiredTime defaults to -1, the same value readAnnoBody uses
     * when the key is missing.
     */
    public static final class AnnoBuilder extends ChatPostMessage.Builder<AnnoBuilder> {
        private String mName;
        private long mSize;
        private String mMediaId;
        private long mExpiredTime = -1;
        private String mComment;
        private boolean mAtAll;
        private ArrayList<AtUser> mAtUsers;
        private byte[] mThumbnail;

        public AnnoBuilder setName(String name) {
            mName = name;
            return this;
        }

        public AnnoBuilder setSize(long size) {
            mSize = size;
            return this;
        }

        public AnnoBuilder setMediaId(String mediaId) {
            mMediaId = mediaId;
            return this;
        }

        public AnnoBuilder setExpiredTime(long expiredTime) {
            mExpiredTime = expiredTime;
            return this;
        }

        public AnnoBuilder setComment(String comment) {
            mComment = comment;
            return this;
        }

        public AnnoBuilder setAtAll(boolean atAll) {
            mAtAll = atAll;
            return this;
        }

        public AnnoBuilder setThumbnail(byte[] thumbnail) {
            mThumbnail = thumbnail;
            return this;
        }

        public AnnoBuilder setAtUsers(ArrayList<AtUser> atUsers) {
            mAtUsers = atUsers;
            return this;
        }

        @Override
        protected BodyType getBodyType() {
            return BodyType.AnnoFile;
        }

        /**
         * assemble runs before the file fields are set. fileType is worked out from the name at
         * build time. The mention list is stored as given, not copied.
         */
        public AnnoFileTransferChatMessage build() {
            AnnoFileTransferChatMessage message = new AnnoFileTransferChatMessage();
            super.assemble(message);
            message.name = mName;
            message.size = mSize;
            message.mediaId = mMediaId;
            message.expiredTime = mExpiredTime;
            message.comment = mComment;
            message.atAll = mAtAll;
            message.mAtUserList = mAtUsers;
            message.thumbnail = mThumbnail;
            message.fileType = com.selnotro.atwork.infrastructure.model.file.FileData.getFileType(mName);
            return message;
        }
    }
}
