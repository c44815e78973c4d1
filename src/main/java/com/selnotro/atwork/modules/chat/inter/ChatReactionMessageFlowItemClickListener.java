package com.selnotro.atwork.modules.chat.inter;

import com.selnotro.atwork.infrastructure.newmessage.model.ReactionMessageClient;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;

/**
 * A tap on one entry of a message's reactions: the sticker itself or a user who gave it.
 */
public interface ChatReactionMessageFlowItemClickListener {

    void showReactionMessageItemClicked(ChatPostMessage message, ReactionMessageClient client, String sticker);
}
