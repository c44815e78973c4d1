/*
 * Fills a document message item: the title always shows the document name. A synchronous user
 * lookup by sender id and domain supplies the name for a formatted summary.
 */
package com.selnotro.atwork.modules.chat.presenter

import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.chat.DocChatMessage
import com.selnotro.atwork.manager.UserManager
import com.selnotro.atwork.modules.chat.component.chat.definition.IDocChatView

open class DocChatViewRefreshUIPresenter(private val docChatView: IDocChatView): IChatViewRefreshUIPresenter<DocChatMessage>(docChatView) {

    override fun refreshItemView(chatPostMessage: DocChatMessage) {
        docChatView.titleView().text = chatPostMessage.name
        val user = UserManager.getInstance().queryUserInSyncByUserId(AtworkApplicationLike.baseContext, chatPostMessage.from, chatPostMessage.mFromDomain)
        // When the sender cannot be resolved, the summary is left empty.
        docChatView.summary().text = ""
        if (user != null) {
            docChatView.summary().text = AtworkApplicationLike.baseContext.getString(R.string.send_doc_note_summary, user.showName, chatPostMessage.name)
        }
    }
}
