/*
 * Converts shared business-card messages to and from the MessageFormat envelope with a CONTACT
 * body. Sending reads the card from the ShareChatMessage's mArticleItem. Receiving builds a
 * ShareBusinessCardChatMessage through its business-card builder. The wire field status carries
 * the signature, and jobOrg is filled from mShareUserJobOrgCode.
 */
package com.velbevan.w6s.im.sdk.protocol.v4.serialization.schema.message;

import com.velbevan.w6s.im.protocol.serialization.MessageFormats;
import com.velbevan.w6s.im.sdk.protocol.v4.serialization.MessageSerialization;
import com.selnotro.atwork.infrastructure.newmessage.model.ChatSendType;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareBusinessCardChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage;
import com.google.protobuf.InvalidProtocolBufferException;

public class ShareBusinessCardMessageSerialization {


    /**
     * Takes the general ShareChatMessage type and does not check that it holds a business card;
     * the caller makes that choice.
     */
    public static MessageFormats.MessageFormat serializeBusinessCardMessage(ShareChatMessage shareBusinessCardChatMessage) {
        return MessageSerialization.toMessageFormatBuilder(shareBusinessCardChatMessage).setBody(MessageFormats.MessageBodyFormat.newBuilder()
                .setBodyType(MessageFormats.MessageBodyTypeFormat.CONTACT)
                .setBody(toMessageContactBodyFormat(shareBusinessCardChatMessage).toByteString())
                .build())
                .build();
    }

    public static ShareChatMessage deserializeBusinessCardMessage(MessageFormats.MessageFormat messageFormat) throws InvalidProtocolBufferException {
        MessageFormats.MessageContactBodyFormat messageContactBodyFormat = MessageFormats.MessageContactBodyFormat.parseFrom(messageFormat.getBody().getBody().toByteArray());

        // Optional fields the sender left out read back as their protobuf defaults. So gender,
        // signature, job org and job title are always given some value on the receiving side.
        return MessageSerialization.assembleMessageBuild(ShareBusinessCardChatMessage.newBusinessCardBuilder(), messageFormat)
                .setChatSendType(ChatSendType.RECEIVER)
                .setContactUserId(messageContactBodyFormat.getUserId())
                .setContactUserDomainId(messageContactBodyFormat.getUserDomain())
                .setContactName(messageContactBodyFormat.getName())
                .setContactAvatar(messageContactBodyFormat.getAvatar())
                .setContactGender(messageContactBodyFormat.getGender())
                .setContactSignature(messageContactBodyFormat.getStatus())
                .setContactJobOrg(messageContactBodyFormat.getJobOrg())
                .setContactJobTitle(messageContactBodyFormat.getJobTitle())
                .build();
    }

    private static MessageFormats.MessageContactBodyFormat toMessageContactBodyFormat(ShareChatMessage shareBusinessCardChatMessage) {
        // The user id, domain, name and avatar are required: protobuf setters reject null, so each
        // must be set. mArticleItem itself must also be non-null.
        MessageFormats.MessageContactBodyFormat.Builder builder = MessageFormats.MessageContactBodyFormat.newBuilder()
                .setUserId(shareBusinessCardChatMessage.mArticleItem.mShareUserId)
                .setUserDomain(shareBusinessCardChatMessage.mArticleItem.mShareDomainId)
                .setName(shareBusinessCardChatMessage.mArticleItem.getBusinessCardName())
                .setAvatar(shareBusinessCardChatMessage.mArticleItem.mShareUserAvatar);

        // The four optional profile fields are each set only when non-null, which leaves them
        // absent on the wire otherwise.
        if (shareBusinessCardChatMessage.mArticleItem.mShareUserGender != null) {
            builder.setGender(shareBusinessCardChatMessage.mArticleItem.mShareUserGender);
        }

        if (shareBusinessCardChatMessage.mArticleItem.mShareUserSignature != null) {
            builder.setStatus(shareBusinessCardChatMessage.mArticleItem.mShareUserSignature);
        }

        if (shareBusinessCardChatMessage.mArticleItem.mShareUserJobOrgCode != null) {
            builder.setJobOrg(shareBusinessCardChatMessage.mArticleItem.mShareUserJobOrgCode);
        }

        if (shareBusinessCardChatMessage.mArticleItem.mShareUserJobTitle != null) {
            builder.setJobTitle(shareBusinessCardChatMessage.mArticleItem.mShareUserJobTitle);
        }

        return builder.build();
    }

}
