/*
 * Refreshes a multipart chat item by running the base presenter's refresh first, then setting the
 * description view's text to the message's mContent.
 */
package com.selnotro.atwork.modules.chat.presenter

import com.selnotro.atwork.infrastructure.newmessage.post.chat.MultipartChatMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.IMultipartChatView

class MultipartChatViewRefreshUIPresenter(
    private val multipartChatView: IMultipartChatView
): BasicMultipartChatViewRefreshUIPresenter(multipartChatView) {

    override fun refreshItemView(chatPostMessage: MultipartChatMessage) {
        super.refreshItemView(chatPostMessage)

        multipartChatView.descView().text = chatPostMessage.mContent
    }
}
