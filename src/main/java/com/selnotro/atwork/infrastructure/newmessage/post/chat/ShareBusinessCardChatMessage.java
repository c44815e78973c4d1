/*
 * Holds only a builder that turns a contact's profile fields into a ShareChatMessage marked as a
 * business-card share. The contact fields are gathered with chained setters, and build copies them
 * into an ArticleItem after the common fields are assembled.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.chat;

import com.selnotro.atwork.infrastructure.newmessage.model.BodyType;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;

public class ShareBusinessCardChatMessage {

    public static BusinessCardBuilder newBusinessCardBuilder() {
        return new BusinessCardBuilder();
    }

    /**
     * Any contact field not set stays null in the resulting ArticleItem.
     */
    public static final class BusinessCardBuilder extends ChatPostMessage.Builder<BusinessCardBuilder> {
        private String mContactUserId;
        private String mContactUserDomainId;
        private String mContactAvatar;
        private String mContactName;
        private String mContactSignature;
        private String mContactGender;
        private String mContactJobOrg;
        private String mContactJobTitle;

        public BusinessCardBuilder setContactUserId(String id) {
            mContactUserId = id;
            return this;
        }

        public BusinessCardBuilder setContactUserDomainId(String domain) {
            mContactUserDomainId = domain;
            return this;
        }

        public BusinessCardBuilder setContactAvatar(String contactAvatar) {
            mContactAvatar = contactAvatar;
            return this;
        }

        public BusinessCardBuilder setContactName(String contactName) {
            mContactName = contactName;
            return this;
        }

        public BusinessCardBuilder setContactSignature(String contactSignature) {
            mContactSignature = contactSignature;
            return this;
        }

        public BusinessCardBuilder setContactGender(String contactGender) {
            mContactGender = contactGender;
            return this;
        }

        public BusinessCardBuilder setContactJobOrg(String contactJobOrg) {
            mContactJobOrg = contactJobOrg;
            return this;
        }

        public BusinessCardBuilder setContactJobTitle(String contactJobTitle) {
            mContactJobTitle = contactJobTitle;
            return this;
        }

        @Override
        protected BodyType getBodyType() {
            return BodyType.Share;
        }

        /**
         * Returns a ShareChatMessage, not an instance of this class. The contact name is written
         * to both mShareName and mShareUserName, and the job org value goes into
         * mShareUserJobOrgCode.
         */
        public ShareChatMessage build() {
            ShareChatMessage message = new ShareChatMessage();
            super.assemble(message);
            ArticleItem articleItem = new ArticleItem();
            articleItem.mShareUserId = mContactUserId;
            articleItem.mShareDomainId = mContactUserDomainId;
            articleItem.mShareName = mContactName;
            articleItem.mShareUserName = mContactName;
            articleItem.mShareUserAvatar = mContactAvatar;
            articleItem.mShareUserSignature = mContactSignature;
            articleItem.mShareUserGender = mContactGender;
            articleItem.mShareUserJobOrgCode = mContactJobOrg;
            articleItem.mShareUserJobTitle = mContactJobTitle;
            // The share type is stored as the enum's string form, so readers must compare against
            // that same string.
            message.mShareType = ShareChatMessage.ShareType.BusinessCard.toString();
            message.mArticleItem = articleItem;
            return message;
        }
    }
}
