/*
 * A chat item that shows the reactions (stickers and who gave them) under its bubble, and hands
 * taps on them back to its owner.
 */
package com.selnotro.atwork.modules.chat.component.chat.definition;

import android.view.View;

import com.selnotro.atwork.infrastructure.newmessage.model.ReactionMessageClient;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;

public interface IReactionMessageView extends IChatView {

    ReactionMessageView vMessageReaction();

    /**
     * The item root that gets padding while reactions show; may be null.
     */
    View vItemRootView();

    /**
     * The bubble whose background changes while reactions show; may be null.
     */
    View vItemSubView();

    void onReactionMessageMoreClicked();

    void showReactionMessageItemClicked(ChatPostMessage message, ReactionMessageClient client, String sticker);
}
