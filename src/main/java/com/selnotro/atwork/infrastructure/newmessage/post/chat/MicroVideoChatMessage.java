/*
 * A short video chat message: its media id, size, the id of its cover image and a Base64 cover
 * thumbnail ("content").
 */
package com.selnotro.atwork.infrastructure.newmessage.post.chat;

import com.google.gson.annotations.Expose;
import com.selnotro.atwork.infrastructure.newmessage.model.BodyType;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.HasMediaChatPostMessage;
import com.selnotro.atwork.infrastructure.utils.encryption.Base64Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * fileStatus is exposed and so persists with the message; progress and thumbnails are transient
 * and live only in memory.
 */
public class MicroVideoChatMessage extends HasMediaChatPostMessage implements HasFileStatus {

    /**
     * Keys of the body map, shared by getMicroVideoChatMessageFromJson and getChatBody so that a
     * body written by one can be read by the other.
     */
    public static final String MEDIA_ID = "media_id";
    public static final String SIZE = "size";
    public static final String CONTENT = "content";
    public static final String THUMBNAIL_MEDIA_ID = "thumbnail_media_id";

    @Expose
    public String mediaId;

    @Expose
    public long size;

    @Expose
    public String thumbnailMediaId;

    /**
     * Starts as NOT_DOWNLOAD and changes only through setFileStatus. It is not part of the chat
     * body.
     */
    @Expose
    public FileStatus fileStatus = FileStatus.NOT_DOWNLOAD;

    /**
     * The decoded cover bytes. getChatBody sends them as Base64 under CONTENT, and parsing decodes
     * them back.
     */
    public transient byte[] thumbnails;

    public transient int progress;

    /**
     * Each new message gets a random delivery id, the current time and the Video body type. The
     * parsing and building paths start from these values.
     */
    public MicroVideoChatMessage() {
        this.deliveryId = UUID.randomUUID().toString();
        this.deliveryTime = System.currentTimeMillis();
        this.mBodyType = BodyType.Video;
    }

    @SuppressWarnings("unchecked")
    public static MicroVideoChatMessage getMicroVideoChatMessageFromJson(Map<String, Object> map) {
        // Post-level values are read from the outer map, then chat-level values from the body.
        // Video fields are set only when a body exists.
        MicroVideoChatMessage message = new MicroVideoChatMessage();
        message.initPostTypeMessageValue(map);
        Map<String, Object> body = (Map<String, Object>) map.get(BODY);
        message.initChatTypeMessageValue(body);
        if (body != null) {
            message.mediaId = getString(body, MEDIA_ID);
            message.size = getLong(body, SIZE);
            message.thumbnailMediaId = getString(body, THUMBNAIL_MEDIA_ID);
            // Decoding runs only for non-empty content, so a message without a cover keeps
            // thumbnails null.
            String content = getString(body, CONTENT);
            if (!content.isEmpty()) {
                message.thumbnails = Base64Util.decode(content);
            }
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

    @Override
    public String[] getMedias() {
        // Lists the video id and then the cover id, skipping empty ones. For example, mediaId "m1"
        // with an empty thumbnailMediaId gives ["m1"].
        List<String> medias = new ArrayList<>();
        ImageChatMessage.addIfNotEmpty(medias, mediaId);
        ImageChatMessage.addIfNotEmpty(medias, thumbnailMediaId);
        return medias.toArray(new String[0]);
    }

    @Override
    public Map<String, Object> getChatBody() {
        // MEDIA_ID and SIZE are always written, even when null or 0. The cover id is written only
        // when non-empty, and CONTENT only when cover bytes are in memory, so a parsed message
        // whose content was empty sends no CONTENT. setBasicChatBody runs last to add the shared
        // chat fields.
        Map<String, Object> body = new HashMap<>();
        body.put(MEDIA_ID, mediaId);
        body.put(SIZE, size);
        if (thumbnailMediaId != null && !thumbnailMediaId.isEmpty()) {
            body.put(THUMBNAIL_MEDIA_ID, thumbnailMediaId);
        }
        if (thumbnails != null) {
            body.put(CONTENT, Base64Util.encode(thumbnails));
        }
        setBasicChatBody(body);
        return body;
    }

    @Override
    public ChatType getChatType() {
        return ChatType.MicroVideo;
    }

    @Override
    public String getSessionShowTitle() {
        return "[视频]";
    }

    @Override
    public String getSearchAbleString() {
        // Always an empty string, so a video message matches no search text.
        return "";
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Sets only size, media id and cover bytes. thumbnailMediaId and fileStatus keep their
     * defaults in a built message.
     */
    public static final class Builder extends ChatPostMessage.Builder<Builder> {
        private long mSize;
        private String mMediaId;
        private byte[] mThumbnails;

        public Builder setSize(long size) {
            mSize = size;
            return this;
        }

        public Builder setMediaId(String mediaId) {
            mMediaId = mediaId;
            return this;
        }

        public Builder setThumbnails(byte[] thumbnails) {
            mThumbnails = thumbnails;
            return this;
        }

        @Override
        protected BodyType getBodyType() {
            return BodyType.Video;
        }

        public MicroVideoChatMessage build() {
            // The constructor supplies a fresh id, the time and the body type. assemble then
            // copies the common builder fields, and only after that are the video fields set.
            MicroVideoChatMessage message = new MicroVideoChatMessage();
            super.assemble(message);
            message.size = mSize;
            message.mediaId = mMediaId;
            message.thumbnails = mThumbnails;
            return message;
        }
    }
}
