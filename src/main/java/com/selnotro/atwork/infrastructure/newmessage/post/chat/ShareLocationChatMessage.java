/*
 * Holds only the builder that makes a location share (a ShareChatMessage of type Loc).
 */
package com.selnotro.atwork.infrastructure.newmessage.post.chat;

import com.selnotro.atwork.infrastructure.newmessage.model.BodyType;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;

public class ShareLocationChatMessage {

    public static LocationBuilder newLocationBuilder() {
        return new LocationBuilder();
    }

    /**
     * The coordinates are primitives, so a builder whose setters are never called builds a
     * location at 0.0, 0.0.
     */
    public static final class LocationBuilder extends ChatPostMessage.Builder<LocationBuilder> {
        private double mLongitude;
        private double mLatitude;
        private String mAddress;
        private String mName;

        public LocationBuilder setLongitude(double longitude) {
            mLongitude = longitude;
            return this;
        }

        public LocationBuilder setLatitude(double latitude) {
            mLatitude = latitude;
            return this;
        }

        public LocationBuilder setAddress(String address) {
            mAddress = address;
            return this;
        }

        public LocationBuilder setName(String name) {
            mName = name;
            return this;
        }

        @Override
        protected BodyType getBodyType() {
            // Same body type as a link share; the Loc share type set in build() is what marks this
            // as a location.
            return BodyType.Share;
        }

        public ShareChatMessage build() {
            ShareChatMessage message = new ShareChatMessage();
            // The common fields from the base builder go in first, then the location fields.
            super.assemble(message);
            message.mShareType = ShareChatMessage.ShareType.Loc.toString();
            // Location data goes only into mArticleItem; mLinkShareBody is left as the constructor
            // made it, unlike in a link share.
            message.mArticleItem.mLongitude = mLongitude;
            message.mArticleItem.mLatitude = mLatitude;
            message.mArticleItem.mAddress = mAddress;
            // The place name given to setName is stored in mAoi.
            message.mArticleItem.mAoi = mName;
            return message;
        }
    }
}
