/*
 * A file chat message. The body holds the file's name, size, media id, expiry time and an
 * optional Base64 thumbnail; the local path and transfer state stay on the device.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.chat;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.selnotro.atwork.infrastructure.model.ShowListItem;
import com.selnotro.atwork.infrastructure.model.file.FileData;
import com.selnotro.atwork.infrastructure.model.user.User;
import com.selnotro.atwork.infrastructure.newmessage.model.BodyType;
import com.selnotro.atwork.infrastructure.newmessage.model.ChatSendType;
import com.selnotro.atwork.infrastructure.newmessage.model.ChatStatus;
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType;
import com.selnotro.atwork.infrastructure.newmessage.model.ReadStatus;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.HasMediaChatPostMessage;
import com.selnotro.atwork.infrastructure.utils.encryption.Base64Util;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * File message that can be built four ways: parsed from a map, wrapped around a local path or
 * FileData for viewing, created for sending, or assembled by the Builder. Its file type is always
 * derived from the name or taken from FileData, and its file status tracks the local copy.
 */
public class FileTransferChatMessage extends HasMediaChatPostMessage implements HasFileStatus {

    /**
     * These keys are shared by initFileBody and getChatBody. THUMBNAIL carries the Base64 text of
     * the thumbnail bytes.
     */
    public static final String NAME = "name";
    public static final String SIZE = "size";
    public static final String MEDIA_ID = "media_id";
    public static final String THUMBNAIL = "thumbnail";
    public static final String THUMBNAIL_MEDIA_ID = "thumbnail_media_id";
    public static final String EXPIRED_TIME = "expired_time";
    public static final String DROPBOX_FILE_ID = "dropbox_file_id";

    @Expose
    public String name;

    @Expose
    public long size;

    @Expose
    public String mediaId;

    @Expose
    public String thumbnailMediaId;

    @Expose
    public String dropboxFileId;

    /**
     * When the server drops the file; -1 means it never expires.
     */
    @Expose
    public long expiredTime = -1;

    /**
     * This stays File_Unknown until it is derived from the file name.
     */
    @Expose
    public FileData.FileType fileType = FileData.FileType.File_Unknown;

    @Expose
    public FileStatus fileStatus = FileStatus.NOT_DOWNLOAD;

    /**
     * Local path of the file, once picked to send or downloaded.
     */
    @Expose
    public String filePath;

    /**
     * Local path of the full image when the file is an image shown in the viewer.
     */
    @Expose
    public String fullImgPath;

    /**
     * Because the field is transient, the bytes are left out of Java serialization. They reach the
     * server only as Base64 in the body.
     */
    public transient byte[] thumbnail;

    /**
     * Transfer progress, kept in memory only.
     */
    public transient int progress;

    /**
     * Each new instance gets a random delivery id, the current time and the File body type.
     */
    public FileTransferChatMessage() {
        this.deliveryId = UUID.randomUUID().toString();
        this.deliveryTime = System.currentTimeMillis();
        this.mBodyType = BodyType.File;
    }

    @SuppressWarnings("unchecked")
    public static FileTransferChatMessage getFileTransferChatMessageFromJson(Map<String, Object> map) {
        FileTransferChatMessage message = new FileTransferChatMessage();
        message.initPostTypeMessageValue(map);
        message.initFileBody((Map<String, Object>) map.get(BODY));
        return message;
    }

    /**
     * Chat-level values are read before the null check, so they are applied even when the body is
     * absent. With no body, every file field keeps its default, including expiredTime -1.
     */
    void initFileBody(Map<String, Object> body) {
        initChatTypeMessageValue(body);
        if (body == null) {
            return;
        }
        name = getString(body, NAME);
        size = getLong(body, SIZE);
        mediaId = getString(body, MEDIA_ID);
        thumbnailMediaId = getString(body, THUMBNAIL_MEDIA_ID);
        dropboxFileId = getString(body, DROPBOX_FILE_ID);
        // An absent key means the file never expires (-1). A present key is read as sent, even if
        // it is 0.
        expiredTime = body.containsKey(EXPIRED_TIME) ? getLong(body, EXPIRED_TIME) : -1;
        String thumbnailText = getString(body, THUMBNAIL);
        // Empty thumbnail text skips decoding, so thumbnail stays null and getChatBody then writes
        // no thumbnail.
        if (!thumbnailText.isEmpty()) {
            thumbnail = Base64Util.decode(thumbnailText);
        }
        // The type is recomputed from the parsed name, so a name ending in an image extension can
        // make isStaticImgType true.
        fileType = FileData.getFileType(name);
        // A parsed message has no local file yet, so its status is reset to NOT_DOWNLOAD.
        fileStatus = FileStatus.NOT_DOWNLOAD;
    }

    /**
     * A message for a local file that is only opened (never sent): the file is its own path.
     */
    public static FileTransferChatMessage getFileTransferChatMessageFromPath(String path) {
        return getFileTransferChatMessageFromFileData(FileData.fromPath(path));
    }

    public static FileTransferChatMessage getFileTransferChatMessageFromFileData(FileData fileData) {
        // A file type already set on fileData is kept; otherwise it is derived from the title. The
        // status is DOWNLOADED only when a path is given and a file exists there. A null path, or
        // a path to nothing, gives NOT_DOWNLOAD.
        FileTransferChatMessage message = new FileTransferChatMessage();
        message.name = fileData.title;
        message.size = fileData.size;
        message.filePath = fileData.filePath;
        message.mediaId = fileData.mediaId;
        message.fileType = fileData.fileType != null ? fileData.fileType : FileData.getFileType(fileData.title);
        message.fileStatus = fileData.filePath != null && new File(fileData.filePath).exists() ? FileStatus.DOWNLOADED : FileStatus.NOT_DOWNLOAD;
        return message;
    }

    /**
     * A file from the current user (sender) to the given chat, ready to upload and send.
     */
    public static FileTransferChatMessage newFileTransferChatMessage(Context context, FileData fileData, User sender, String to, ParticipantType fromType, ParticipantType toType,
                                                                     String toDomain, BodyType bodyType, String orgId, ShowListItem showListItem, long expiredTime, String bingCreatorId) {
        // Unlike getFileTransferChatMessageFromFileData, the file type is always derived from the
        // title here, and the status starts as SENDING.
        FileTransferChatMessage message = new FileTransferChatMessage();
        message.name = fileData.title;
        message.size = fileData.size;
        message.filePath = fileData.filePath;
        message.mediaId = fileData.mediaId;
        message.fileType = FileData.getFileType(fileData.title);
        message.to = to;
        message.mToType = toType;
        message.mToDomain = toDomain;
        message.mBodyType = bodyType;
        message.mOrgId = orgId;
        message.expiredTime = expiredTime;
        message.mBingCreatorId = bingCreatorId;
        message.chatSendType = ChatSendType.SENDER;
        message.chatStatus = ChatStatus.Sending;
        message.read = ReadStatus.AbsolutelyRead;
        message.fileStatus = FileStatus.SENDING;
        // The chat's display name and avatar are copied only when a list item is given.
        if (showListItem != null) {
            message.mDisplayName = showListItem.getTitle();
            message.mDisplayAvatar = showListItem.getAvatar();
        }
        message.buildSenderInfo(context);
        // This check runs after buildSenderInfo, so it sees the sender type that call leaves. A
        // FederationUser sender type is kept; otherwise a non-null fromType replaces it.
        if (fromType != null && ParticipantType.FederationUser != message.mFromType) {
            message.mFromType = fromType;
        }
        return message;
    }

    @Override
    public void setFileStatus(FileStatus fileStatus) {
        this.fileStatus = fileStatus;
    }

    @Override
    public String getMediaId() {
        return mediaId;
    }

    public boolean isGifType() {
        return FileData.FileType.File_Gif == fileType;
    }

    public boolean isStaticImgType() {
        return FileData.FileType.File_Image == fileType;
    }

    /**
     * Full mode means a local full-image path is set. It says nothing about whether the file is
     * still there.
     */
    public boolean isFullMode() {
        return fullImgPath != null && !fullImgPath.isEmpty();
    }

    /**
     * Adds a disk check on top of isFullMode. It is false if the file was deleted.
     */
    public boolean isFullImgExist() {
        return isFullMode() && new File(fullImgPath).exists();
    }

    @Override
    public String[] getMedias() {
        List<String> medias = new ArrayList<>();
        ImageChatMessage.addIfNotEmpty(medias, mediaId);
        ImageChatMessage.addIfNotEmpty(medias, thumbnailMediaId);
        return medias.toArray(new String[0]);
    }

    @Override
    public Map<String, Object> getChatBody() {
        Map<String, Object> body = new HashMap<>();
        body.put(NAME, name);
        body.put(SIZE, size);
        body.put(MEDIA_ID, mediaId);
        body.put(EXPIRED_TIME, expiredTime);
        if (thumbnailMediaId != null && !thumbnailMediaId.isEmpty()) {
            body.put(THUMBNAIL_MEDIA_ID, thumbnailMediaId);
        }
        if (dropboxFileId != null && !dropboxFileId.isEmpty()) {
            body.put(DROPBOX_FILE_ID, dropboxFileId);
        }
        if (thumbnail != null) {
            body.put(THUMBNAIL, Base64Util.encode(thumbnail));
        }
        setBasicChatBody(body);
        return body;
    }

    @Override
    public ChatType getChatType() {
        return ChatType.File;
    }

    @Override
    public String getSessionShowTitle() {
        // A name of "a.pdf" gives "[文件] a.pdf". A null name gives the label alone.
        return "[文件] " + (name == null ? "" : name);
    }

    @Override
    public String getSearchAbleString() {
        // Only the file name is searchable.
        return name == null ? "" : name;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder for received-style file messages. The base builder's assemble sets the shared
     * message fields.
     */
    public static class Builder extends ChatPostMessage.Builder<Builder> {
        protected String mName;
        protected long mSize;
        protected String mMediaId;
        /**
         * This default of -1 matches the message's own default, so an unset expiry means the file
         * never expires.
         */
        protected long mExpiredTime = -1;
        protected byte[] mThumbnail;

        public Builder setName(String name) {
            mName = name;
            return this;
        }

        public Builder setSize(long size) {
            mSize = size;
            return this;
        }

        public Builder setMediaId(String mediaId) {
            mMediaId = mediaId;
            return this;
        }

        public Builder setExpiredTime(long expiredTime) {
            mExpiredTime = expiredTime;
            return this;
        }

        public Builder setThumbnail(byte[] thumbnail) {
            mThumbnail = thumbnail;
            return this;
        }

        @Override
        protected BodyType getBodyType() {
            return BodyType.File;
        }

        /**
         * Base fields are set first, then the file fields. The type is derived from mName, so a
         * null name keeps whatever getFileType returns for it.
         */
        protected void fill(FileTransferChatMessage message) {
            super.assemble(message);
            message.name = mName;
            message.size = mSize;
            message.mediaId = mMediaId;
            message.expiredTime = mExpiredTime;
            message.thumbnail = mThumbnail;
            message.fileType = FileData.getFileType(mName);
        }

        public FileTransferChatMessage build() {
            // Each build call creates a new message. The thumbnail array is shared with the
            // builder, not copied.
            FileTransferChatMessage message = new FileTransferChatMessage();
            fill(message);
            return message;
        }
    }
}
