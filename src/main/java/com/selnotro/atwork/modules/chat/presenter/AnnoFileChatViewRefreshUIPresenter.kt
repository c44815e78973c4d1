/*
 * Refreshes a file chat item that may carry a comment, first letting the parent presenter fill the
 * shared file views, then adding the comment text.
 */
package com.selnotro.atwork.modules.chat.presenter

import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.AnnoFileTransferChatMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.IAnnoFileChatView

class AnnoFileChatViewRefreshUIPresenter(
    private val fileChatView: IAnnoFileChatView
) : FileChatViewRefreshUIPresenter(fileChatView) {
    override fun refreshItemView(chatPostMessage: FileTransferChatMessage) {
        super.refreshItemView(chatPostMessage)
        // Only annotated messages write the comment, so for a plain file message the comment view
        // keeps its previous text.
        if (chatPostMessage is AnnoFileTransferChatMessage) {
            fileChatView.commentView().text = chatPostMessage.comment
        }
    }
}
