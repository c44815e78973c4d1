/*
 * Refreshes only a chat item's pin indicator by passing the item's pin view and the message to
 * PinHelper.
 */
package com.selnotro.atwork.modules.chat.presenter

import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.IChatView
import com.selnotro.atwork.modules.chat.component.chat.definition.IPinChatView
import com.selnotro.atwork.modules.pin.util.refreshMessagePinnedUI

class PinChatViewRefreshUIPresenter(
    private val pinChatView: IPinChatView
): IChatViewRefreshUIPresenter<ChatPostMessage>(pinChatView as IChatView) {

    override fun refreshItemView(chatPostMessage: ChatPostMessage) {
        refreshMessagePinnedUI(pinChatView.vPinView(), chatPostMessage)
    }
}
