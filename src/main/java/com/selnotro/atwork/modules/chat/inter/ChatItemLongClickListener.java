/*
 * What a long press on a chat item asks its screen to do: each opens the message's pop-up menu
 * beside the anchor, with the actions that fit the kind of message.
 */
package com.selnotro.atwork.modules.chat.inter;

import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.bing.BingPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.DocChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.RedEnvelopeChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.RichTextChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TaskTypeMessage;
import com.selnotro.atwork.modules.chat.data.AnchorView;

public interface ChatItemLongClickListener {

    /**
     * Text, image, voice, file, video and the other plain kinds.
     */
    void chatItemLongClick(ChatPostMessage message, AnchorView anchorView);

    void referenceLongClick(ReferenceMessage message, AnchorView anchorView);

    void richTextLongClick(RichTextChatMessage message, AnchorView anchorView);

    void docLongClick(DocChatMessage message, AnchorView anchorView);

    void shareLongClick(ShareChatMessage message, AnchorView anchorView);

    void discussionInviteLongClick(ShareChatMessage message, AnchorView anchorView);

    void bingLongClick(BingPostMessage message, AnchorView anchorView);

    void redEnvelopeLongClick(RedEnvelopeChatMessage message, AnchorView anchorView);

    void taskLongClick(TaskTypeMessage message, AnchorView anchorView);

    /**
     * A menu that only offers deleting (service articles).
     */
    void showDeleteLongClick(ChatPostMessage message, AnchorView anchorView);

    /**
     * The "more" entry of the reactions strip: the reactions picker.
     */
    void reactionMessageClick(ChatPostMessage message, AnchorView anchorView);
}
