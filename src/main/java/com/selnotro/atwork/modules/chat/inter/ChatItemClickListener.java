/*
 * What a tap on a chat item asks its screen to do, one method per kind of content. The chat
 * screen opens the matching viewer; screens that only list messages (selection) leave them empty.
 */
package com.selnotro.atwork.modules.chat.inter;

import android.widget.ImageView;

import com.selnotro.atwork.infrastructure.model.chat.MeetingNoticeChatMessage;
import com.selnotro.atwork.infrastructure.model.chat.VoipChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.bing.BingPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.calendar.SchedulesInviteMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.DocChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageContentInfo;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MicroVideoChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MultipartChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.RedEnvelopeChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.AnnoImageChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion.DiscussionNoteMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion.Todo;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage;

/**
 * Implementers must supply every method except resendClick, which does nothing unless overridden.
 */
public interface ChatItemClickListener {

    /**
     * Besides the message, the tap passes the avatar's identifier, domain and participant type, so
     * the handler can tell a user from another kind of participant.
     */
    void avatarClick(String identifier, String domainId, ParticipantType participantType, ChatPostMessage chatPostMessage);

    /**
     * This takes the same arguments as avatarClick, for a long press on the avatar.
     */
    void avatarLongClick(String identifier, String domainId, ParticipantType participantType, ChatPostMessage chatPostMessage);

    void reEditUndoClick(ChatPostMessage chatMessage);

    /**
     * @param dataTag tells one item's taps from another's, so a double tap is caught per item
     */
    void textClick(TextChatMessage textMessage, String dataTag);

    void bingClick(BingPostMessage bingPostMessage);

    void microVideoClick(MicroVideoChatMessage microVideoMessage);

    void fileClick(FileTransferChatMessage fileTransferMessage);

    void noteClick(DocChatMessage docMessage);

    void referenceClick(ChatPostMessage message);

    /**
     * Unlike referenceClick, which gets the whole chat message, this variant receives the
     * ReferenceMessage data itself.
     */
    void referenceClickV0(ReferenceMessage data);

    void burnClick(ChatPostMessage message);

    void redEnvelopeClick(RedEnvelopeChatMessage message);

    void stickerClick(ChatPostMessage message);

    void discussionTodoAnalyseClick(ChatPostMessage message);

    void discussionTodoClick(ChatPostMessage message);

    void discussionNoteClick(DiscussionNoteMessage discussionNoteMessage);

    void locationClick(ShareChatMessage shareMessage);

    void serviceVideoClick(ShareChatMessage shareMessage);

    /**
     * Only a schedule id and a creator flag arrive here, not the message.
     */
    void taskClick(String scheduleId, boolean isTaskCreator);

    void docPreviewClick(DocChatMessage docMessage);

    void imageClick(ChatPostMessage message);

    /**
     * The multipart tap is split into two methods with the same argument, chosen by the side in
     * each name.
     */
    void LeftMultipartClick(MultipartChatMessage message);

    void RightMultipartClick(MultipartChatMessage message);

    /**
     * The ImageContentInfo arrives alongside the message, so the handler knows which image was
     * tapped.
     */
    void annoImageClick(AnnoImageChatMessage annoMessage, ImageContentInfo chatItemImage);

    void todoClick(Todo todo);

    void voipClick(VoipChatMessage message);

    void scheduleInviteClick(SchedulesInviteMessage schedulesInviteMessage);

    void meetingClick(MeetingNoticeChatMessage meetingNoticeChatMessage);

    /**
     * The handler gets the select ImageView so it can update it, plus the isFromGroupBurn flag as
     * the caller sets it.
     */
    void selectClick(ChatPostMessage message, ImageView ivSelect, boolean isFromGroupBurn);

    /**
     * This takes no message, so it applies to whatever the screen is showing.
     */
    void hideAll();

    /**
     * The failed mark of a message I sent was tapped: send it again.
     */
    default void resendClick(ChatPostMessage message) {
    }
}
