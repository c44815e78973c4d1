/*
 * Supplies a builder for StickerChatMessage instances. Sticker name, theme, size, GIF flag and
 * media id are gathered with chained setters and applied after the common fields are assembled,
 * with BodyType.Face as the body type.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.chat;

import com.selnotro.atwork.infrastructure.newmessage.model.BodyType;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;

public class StickerChatMessageJavaExtension {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends ChatPostMessage.Builder<Builder> {


        private String mName;
        private String mThemeName;
        private String mStickerName;
        /**
         * Width and height stay 0 when their setters are never called.
         */
        private int mWidth;
        private int mHeight;
        private boolean mIsGif;
        private String mMedia;

        public Builder setName(String name) {
            mName = name;
            return this;
        }

        public Builder setThemeName(String themeName) {
            mThemeName = themeName;
            return this;
        }

        public Builder setStickerName(String stickerName) {
            mStickerName = stickerName;
            return this;
        }

        public Builder setHeight(int height) {
            mHeight = height;
            return this;
        }

        public Builder setWidth(int width) {
            mWidth = width;
            return this;
        }

        public Builder setGif(boolean gif) {
            mIsGif = gif;
            return this;
        }

        public Builder setMedia(String media) {
            mMedia = media;
            return this;
        }

        @Override
        protected BodyType getBodyType() {
            return BodyType.Face;
        }

        /**
         * assemble runs first, and then each sticker field is passed through the message's
         * setters. The media value is stored as the media id.
         */
        public StickerChatMessage build() {
            StickerChatMessage message = new StickerChatMessage();
            super.assemble(message);
            message.setWidth(mWidth);
            message.setHeight(mHeight);
            message.setName(mName);
            message.setThemeName(mThemeName);
            message.setStickerName(mStickerName);
            message.setGif(mIsGif);
            message.setMediaId(mMedia);
            return message;
        }



    }
}
