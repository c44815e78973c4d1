/*
 * Converts shared link messages to and from the MessageFormat envelope with a LINK body of url,
 * title, icon and summary. On send, these come from the ShareChatMessage's mArticleItem, with the
 * cover URL becoming the icon. On receive, they are set on a
 * ShareLinkChatMessage.newShareLinkBuilder builder, and the message is marked as received.
 */
package com.velbevan.w6s.im.sdk.protocol.v4.serialization.schema.message;

import com.velbevan.w6s.im.protocol.serialization.MessageFormats;
import com.velbevan.w6s.im.sdk.protocol.v4.serialization.MessageSerialization;
import com.selnotro.atwork.infrastructure.newmessage.model.ChatSendType;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareLinkChatMessage;
import com.google.protobuf.InvalidProtocolBufferException;

public class ShareLinkMessageSerialization {


    /**
     * Takes the general ShareChatMessage; only its mArticleItem is read for the body.
     */
    public static MessageFormats.MessageFormat serializeLinkMessage(ShareChatMessage shareLinkChatMessage) {
        return MessageSerialization.toMessageFormatBuilder(shareLinkChatMessage).setBody(MessageFormats.MessageBodyFormat.newBuilder()
                .setBodyType(MessageFormats.MessageBodyTypeFormat.LINK)
                .setBody(toMessageLinkBodyFormat(shareLinkChatMessage).toByteString())
                .build())
                .build();
    }

    /**
     * The return type is the general ShareChatMessage, although the builder used is the share-link
     * one.
     */
    public static ShareChatMessage deserializeLinkMessage(MessageFormats.MessageFormat messageFormat) throws InvalidProtocolBufferException {
        MessageFormats.MessageLinkBodyFormat messageLinkBodyFormat = MessageFormats.MessageLinkBodyFormat.parseFrom(messageFormat.getBody().getBody().toByteArray());

        // An icon or summary that was not sent reads back as the protobuf default, not null.
        return MessageSerialization.assembleMessageBuild(ShareLinkChatMessage.newShareLinkBuilder(), messageFormat)
                .setChatSendType(ChatSendType.RECEIVER)
                .setUrl(messageLinkBodyFormat.getUrl())
                .setTitle(messageLinkBodyFormat.getTitle())
                .setIcon(messageLinkBodyFormat.getIcon())
                .setSummary(messageLinkBodyFormat.getSummary())
                .build();
    }

    private static MessageFormats.MessageLinkBodyFormat toMessageLinkBodyFormat(ShareChatMessage shareLinkChatMessage) {
        // url and title are set without a guard, so they must be non-null; icon and summary are
        // optional.
        MessageFormats.MessageLinkBodyFormat.Builder builder = MessageFormats.MessageLinkBodyFormat.newBuilder()
                .setUrl(shareLinkChatMessage.mArticleItem.url)
                .setTitle(shareLinkChatMessage.mArticleItem.title);
        // mCoverUrl is carried in the icon field, and a null cover leaves it unset.
        if (shareLinkChatMessage.mArticleItem.mCoverUrl != null) {
            builder.setIcon(shareLinkChatMessage.mArticleItem.mCoverUrl);
        }
        if (shareLinkChatMessage.mArticleItem.summary != null) {
            builder.setSummary(shareLinkChatMessage.mArticleItem.summary);
        }
        return builder.build();
    }

}
