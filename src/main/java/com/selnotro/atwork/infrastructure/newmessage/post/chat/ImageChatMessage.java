/*
 * An image chat message. The body holds the media id of the compressed image, the optional id of
 * the original ("original_media_id"), a Base64 thumbnail ("content"), the gif flag and the image
 * size. The local paths and transfer state are kept on the message only.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.chat;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.selnotro.atwork.infrastructure.model.ShowListItem;
import com.selnotro.atwork.infrastructure.model.user.User;
import com.selnotro.atwork.infrastructure.newmessage.model.BodyType;
import com.selnotro.atwork.infrastructure.newmessage.model.ChatSendType;
import com.selnotro.atwork.infrastructure.newmessage.model.ChatStatus;
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType;
import com.selnotro.atwork.infrastructure.newmessage.model.ReadStatus;
import com.selnotro.atwork.infrastructure.newmessage.post.HasMediaChatPostMessage;
import com.selnotro.atwork.infrastructure.utils.encryption.Base64Util;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Image message whose body carries media ids, a Base64 thumbnail, a gif flag and the image
 * dimensions. Instances come from parsing a map, from the send factory, or from the Builder.
 */
public class ImageChatMessage extends HasMediaChatPostMessage implements HasFileStatus {

    /**
     * These keys are shared by getImageChatMessageFromJson and getChatBody. CONTENT is the key for
     * the Base64 thumbnail bytes, and SIZE, WIDTH and HEIGHT map to the fields of info.
     */
    public static final String MEDIA_ID = "media_id";
    public static final String ORIGINAL_MEDIA_ID = "original_media_id";
    public static final String THUMB_MEDIA_ID = "thumb_media_id";
    public static final String CONTENT = "content";
    public static final String IS_GIF = "is_gif";
    public static final String SIZE = "size";
    public static final String WIDTH = "width";
    public static final String HEIGHT = "height";

    @Expose
    public String mediaId;

    /**
     * Media id of the uncompressed original, when the sender chose to send it.
     */
    @Expose
    public String fullMediaId;

    @Expose
    public String thumbnailMediaId;

    @Expose
    public boolean isGif;

    /**
     * Never null on a new instance, so parsing can write into it directly.
     */
    @Expose
    public ImageInfo info = new ImageInfo();

    /**
     * Local path of the original image, once sent in full or downloaded.
     */
    @Expose
    public String fullImgPath;

    /**
     * Local path of the image file that is uploaded when the message is sent.
     */
    @Expose
    public String filePath;

    @Expose
    public FileStatus fileStatus = FileStatus.NOT_DOWNLOAD;

    /**
     * Upload or download progress, kept in memory only.
     */
    public transient int progress;

    /**
     * Extra HTTP headers needed to download the image.
     */
    public Map<String, String> headers = new HashMap<>();

    /**
     * Because the field is transient, the bytes are left out of Java serialization. They travel
     * only as Base64 under CONTENT.
     */
    public transient byte[] thumbnails;

    /**
     * mediaId starts as a random UUID, so a message created for sending already has a non-empty
     * media id. Parsing replaces it with the body value, and the Builder keeps it when no media id
     * is set.
     */
    public ImageChatMessage() {
        this.deliveryId = UUID.randomUUID().toString();
        this.deliveryTime = System.currentTimeMillis();
        this.mediaId = UUID.randomUUID().toString();
        this.mBodyType = BodyType.Image;
    }

    @SuppressWarnings("unchecked")
    public static ImageChatMessage getImageChatMessageFromJson(Map<String, Object> map) {
        ImageChatMessage message = new ImageChatMessage();
        message.initPostTypeMessageValue(map);
        Map<String, Object> body = (Map<String, Object>) map.get(BODY);
        message.initChatTypeMessageValue(body);
        if (body != null) {
            message.mediaId = getString(body, MEDIA_ID);
            message.fullMediaId = getString(body, ORIGINAL_MEDIA_ID);
            message.thumbnailMediaId = getString(body, THUMB_MEDIA_ID);
            message.isGif = getBoolean(body, IS_GIF);
            message.info.size = getLong(body, SIZE);
            message.info.width = getInt(body, WIDTH);
            message.info.height = getInt(body, HEIGHT);
            String content = getString(body, CONTENT);
            // Empty content skips decoding, so thumbnails stays null.
            if (!content.isEmpty()) {
                message.thumbnails = Base64Util.decode(content);
            }
        }
        // This runs even when the body is null, so every parsed image starts as not downloaded.
        message.fileStatus = FileStatus.NOT_DOWNLOAD;
        return message;
    }

    /**
     * An image from the current user (sender) to the given chat, ready to upload and send. The thumbnail
     * bytes travel in the body; burn set makes it readable for duration seconds once opened.
     */
    public static ImageChatMessage newSendImageMessage(Context context, byte[] thumbnail, User sender, String to, ParticipantType toType, String toDomain,
                                                       boolean isGif, BodyType bodyType, String orgId, ShowListItem showListItem,
                                                       boolean burn, int duration, long deletionOn, String bingCreatorId) {
        // The random mediaId from the constructor is kept. The thumbnail bytes become the Base64
        // CONTENT when the body is built.
        ImageChatMessage message = new ImageChatMessage();
        message.thumbnails = thumbnail;
        message.to = to;
        message.mToType = toType;
        message.mToDomain = toDomain;
        message.isGif = isGif;
        // bodyType replaces the constructor's Image type exactly as passed.
        message.mBodyType = bodyType;
        message.mOrgId = orgId;
        message.mBingCreatorId = bingCreatorId;
        message.chatSendType = ChatSendType.SENDER;
        message.chatStatus = ChatStatus.Sending;
        message.read = ReadStatus.AbsolutelyRead;
        message.fileStatus = FileStatus.SENDING;
        if (showListItem != null) {
            message.mDisplayName = showListItem.getTitle();
            message.mDisplayAvatar = showListItem.getAvatar();
        }
        // With burn set, the int duration becomes the long read time in seconds, paired with the
        // "LOGICAL" deletion policy and deletionOn. With burn false, these fields are not touched
        // here.
        if (burn) {
            message.mBurnInfo = new BurnInfo();
            message.mBurnInfo.mReadTime = duration;
            message.mDeletionPolicy = "LOGICAL";
            message.mDeletionOn = deletionOn;
        }
        message.buildSenderInfo(context);
        return message;
    }

    /**
     * Replaces the bytes written under CONTENT the next time the body is built.
     */
    public void setThumbnails(byte[] thumbnails) {
        this.thumbnails = thumbnails;
    }

    @Override
    public void setFileStatus(FileStatus fileStatus) {
        this.fileStatus = fileStatus;
    }

    @Override
    public String getMediaId() {
        return mediaId;
    }

    /**
     * Sent with its original: the original's local path is set.
     */
    public boolean isFullMode() {
        return fullImgPath != null && !fullImgPath.isEmpty();
    }

    /**
     * Adds a disk check on top of isFullMode. It is false once the local original is gone.
     */
    public boolean isFullImgExist() {
        return isFullMode() && new File(fullImgPath).exists();
    }

    /**
     * The sender uploaded the original, so it can be downloaded.
     */
    public boolean hasLegalFullImg() {
        return fullMediaId != null && !fullMediaId.isEmpty();
    }

    /**
     * True when the image is addressed to a Bing participant.
     */
    public boolean isBingReplyType() {
        return ParticipantType.Bing == mToType;
    }

    @Override
    public String[] getMedias() {
        List<String> medias = new ArrayList<>();
        addIfNotEmpty(medias, mediaId);
        addIfNotEmpty(medias, fullMediaId);
        addIfNotEmpty(medias, thumbnailMediaId);
        return medias.toArray(new String[0]);
    }

    /**
     * Also used by FileTransferChatMessage.getMedias, so changing it affects both message types.
     */
    static void addIfNotEmpty(List<String> list, String value) {
        if (value != null && !value.isEmpty()) {
            list.add(value);
        }
    }

    @Override
    public Map<String, Object> getChatBody() {
        Map<String, Object> body = new HashMap<>();
        body.put(MEDIA_ID, mediaId);
        if (fullMediaId != null && !fullMediaId.isEmpty()) {
            body.put(ORIGINAL_MEDIA_ID, fullMediaId);
        }
        if (thumbnailMediaId != null && !thumbnailMediaId.isEmpty()) {
            body.put(THUMB_MEDIA_ID, thumbnailMediaId);
        }
        if (thumbnails != null) {
            body.put(CONTENT, Base64Util.encode(thumbnails));
        }
        body.put(IS_GIF, isGif);
        if (info != null) {
            body.put(SIZE, info.size);
            body.put(WIDTH, info.width);
            body.put(HEIGHT, info.height);
        }
        setBasicChatBody(body);
        return body;
    }

    @Override
    public ChatType getChatType() {
        return ChatType.Image;
    }

    @Override
    public String getSessionShowTitle() {
        // The burn label takes precedence, so a burn gif also shows "[阅后即焚]".
        if (isBurn()) {
            return "[阅后即焚]";
        }
        return isGif ? "[动图]" : "[图片]";
    }

    @Override
    public String getSearchAbleString() {
        // Images add no text to search.
        return "";
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Size of an image in pixels and bytes.
     */
    public static class ImageInfo implements Serializable {
        @Expose
        public int width;
        @Expose
        public int height;
        @Expose
        public long size;
        /** The image's content type, e.g. image/gif. */
        @Expose
        public String type;

        public static InfoBuilder newBuilder() {
            return new InfoBuilder();
        }

        /**
         * build returns the single instance the builder holds, so setters called after build also
         * change the info already returned.
         */
        public static final class InfoBuilder {
            private final ImageInfo mInfo = new ImageInfo();

            public InfoBuilder setWidth(int width) {
                mInfo.width = width;
                return this;
            }

            public InfoBuilder setHeight(int height) {
                mInfo.height = height;
                return this;
            }

            public InfoBuilder setSize(long size) {
                mInfo.size = size;
                return this;
            }

            public ImageInfo build() {
                return mInfo;
            }
        }
    }

    /**
     * Assembles the base fields and then the image fields. A null media id keeps the constructor's
     * random UUID, a null info keeps the empty default, and the thumbnail array is shared rather
     * than copied.
     */
    public static final class Builder extends com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage.Builder<Builder> {
        private String mMediaId;
        private String mFullMediaId;
        private String mThumbnailMediaId;
        private boolean mIsGif;
        private ImageInfo mInfo;
        private byte[] mThumbnail;

        public Builder setMediaId(String mediaId) {
            mMediaId = mediaId;
            return this;
        }

        public Builder setFullMediaId(String fullMediaId) {
            mFullMediaId = fullMediaId;
            return this;
        }

        public Builder setThumbnailMediaId(String thumbnailMediaId) {
            mThumbnailMediaId = thumbnailMediaId;
            return this;
        }

        public Builder setIsGif(boolean isGif) {
            mIsGif = isGif;
            return this;
        }

        public Builder setInfo(ImageInfo info) {
            mInfo = info;
            return this;
        }

        public Builder setThumbnail(byte[] thumbnail) {
            mThumbnail = thumbnail;
            return this;
        }

        @Override
        protected BodyType getBodyType() {
            return BodyType.Image;
        }

        public ImageChatMessage build() {
            ImageChatMessage message = new ImageChatMessage();
            super.assemble(message);
            if (mMediaId != null) {
                message.mediaId = mMediaId;
            }
            message.fullMediaId = mFullMediaId;
            message.thumbnailMediaId = mThumbnailMediaId;
            message.isGif = mIsGif;
            if (mInfo != null) {
                message.info = mInfo;
            }
            message.thumbnails = mThumbnail;
            return message;
        }
    }
}
