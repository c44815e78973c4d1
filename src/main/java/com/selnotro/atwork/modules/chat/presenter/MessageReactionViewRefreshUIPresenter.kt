/*
 * Refreshes the reaction area of a chat item for a message of any type by passing the message to
 * the view's refreshMessageReaction extension.
 */
package com.selnotro.atwork.modules.chat.presenter

import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.IReactionMessageView
import com.selnotro.atwork.modules.pin.util.refreshMessageReaction

class MessageReactionViewRefreshUIPresenter(private val messageReactionView: IReactionMessageView) : IChatViewRefreshUIPresenter<ChatPostMessage>(messageReactionView) {


    override fun refreshItemView(chatPostMessage: ChatPostMessage) {
        refreshMessageReaction(messageReactionView, chatPostMessage)
    }
}
