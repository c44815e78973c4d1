/*
 * Holds only the builder that makes a link share (a ShareChatMessage of type Link).
 */
package com.selnotro.atwork.infrastructure.newmessage.post.chat;

import com.selnotro.atwork.infrastructure.newmessage.model.BodyType;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;

/**
 * Holds only a static factory and a nested builder; the class itself keeps no state.
 */
public class ShareLinkChatMessage {

    public static ShareLinkBuilder newShareLinkBuilder() {
        return new ShareLinkBuilder();
    }

    /**
     * Collects the four link fields; any field whose setter is never called stays null and is
     * copied into the message as null.
     */
    public static final class ShareLinkBuilder extends ChatPostMessage.Builder<ShareLinkBuilder> {
        private String mUrl;
        private String mTitle;
        private String mIcon;
        private String mSummary;

        public ShareLinkBuilder setUrl(String url) {
            mUrl = url;
            return this;
        }

        public ShareLinkBuilder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public ShareLinkBuilder setIcon(String icon) {
            mIcon = icon;
            return this;
        }

        public ShareLinkBuilder setSummary(String summary) {
            mSummary = summary;
            return this;
        }

        @Override
        protected BodyType getBodyType() {
            // Link and location shares both use body type Share, so only mShareType tells the two
            // kinds apart.
            return BodyType.Share;
        }

        public ShareChatMessage build() {
            ShareChatMessage message = new ShareChatMessage();
            super.assemble(message);
            // The share type is stored as the string from ShareType.Link.toString().
            message.mShareType = ShareChatMessage.ShareType.Link.toString();
            // Each field goes into both mArticleItem and mLinkShareBody, so readers of either see
            // the same values; the icon lands in mCoverUrl on one and mAvatar on the other.
            message.mArticleItem.url = mUrl;
            message.mArticleItem.title = mTitle;
            message.mArticleItem.mCoverUrl = mIcon;
            message.mArticleItem.summary = mSummary;
            message.mLinkShareBody.mUrl = mUrl;
            message.mLinkShareBody.mTitle = mTitle;
            message.mLinkShareBody.mAvatar = mIcon;
            message.mLinkShareBody.mSummary = mSummary;
            return message;
        }
    }
}
