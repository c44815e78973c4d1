/*
 * Shared base for multipart chat item presenters; it always sets the title from
 * MultipartMsgHelper, and subclasses call super to fill the rest.
 */
package com.selnotro.atwork.modules.chat.presenter

import com.selnotro.atwork.infrastructure.newmessage.post.chat.MultipartChatMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.IMultipartChatView
import com.selnotro.atwork.modules.chat.util.MultipartMsgHelper

abstract class BasicMultipartChatViewRefreshUIPresenter(
    private val multipartChatView: IMultipartChatView
) : IChatViewRefreshUIPresenter<MultipartChatMessage>(multipartChatView){

    override fun refreshItemView(chatPostMessage: MultipartChatMessage) {
        multipartChatView.titleView().text = MultipartMsgHelper.getTitle(chatPostMessage)

    }

}
