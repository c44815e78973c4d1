/*
 * One image inside an annotated-image message: its ids, size, gif flag and thumbnail.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.chat;

import com.google.gson.annotations.Expose;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.AnnoImageChatMessage;

import java.io.Serializable;
import java.util.UUID;

public class ImageContentInfo implements Serializable {

    /**
     * Every new instance gets a fresh random id, including the one the Builder fills.
     * setDeliveryId replaces it when an id already exists.
     */
    @Expose
    public String deliveryId = UUID.randomUUID().toString();

    @Expose
    public String mediaId;

    @Expose
    public String thumbnailMediaId;

    @Expose
    public String fullMediaId;

    /**
     * Starts as an empty ImageInfo, so it is non-null unless setInfo or Builder.setInfo is passed
     * null.
     */
    @Expose
    public ImageChatMessage.ImageInfo info = new ImageChatMessage.ImageInfo();

    @Expose
    public boolean isGif;

    public transient byte[] thumbnail;

    /**
     * Only the in-memory thumbnail changes; no exposed field is touched.
     */
    public void setThumbnail(byte[] thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * This image as the image message that message's image viewer pages through.
     */
    public ImageChatMessage transformImageChatMessage(AnnoImageChatMessage message) {
        // The lookup goes by position. indexOf uses Object.equals, which this class does not
        // override, so this exact instance must be in message.contentInfos. The item at the same
        // index of getImageContentInfoMessages() is taken, which requires both lists to stay in
        // the same order and length. For example, the third content info maps to the third image
        // message.
        return (ImageChatMessage) message.getImageContentInfoMessages().get(message.contentInfos.indexOf(this));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Setters write straight into this one instance, and build() returns that same object.
         * Calling a setter after build(), or calling build() twice, therefore changes a message
         * already handed out.
         */
        private final ImageContentInfo mInfo = new ImageContentInfo();

        public Builder setDeliveryId(String deliveryId) {
            mInfo.deliveryId = deliveryId;
            return this;
        }

        public Builder setMediaId(String mediaId) {
            mInfo.mediaId = mediaId;
            return this;
        }

        public Builder setThumbnailMediaId(String thumbnailMediaId) {
            mInfo.thumbnailMediaId = thumbnailMediaId;
            return this;
        }

        public Builder setFullMediaId(String fullMediaId) {
            mInfo.fullMediaId = fullMediaId;
            return this;
        }

        public Builder setInfo(ImageChatMessage.ImageInfo info) {
            mInfo.info = info;
            return this;
        }

        public Builder setIsGif(boolean isGif) {
            mInfo.isGif = isGif;
            return this;
        }

        public Builder setThumbnail(byte[] thumbnail) {
            mInfo.thumbnail = thumbnail;
            return this;
        }

        public ImageContentInfo build() {
            return mInfo;
        }
    }
}
