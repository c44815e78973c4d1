/*
 * Callbacks for sending, routing, summarizing and translating documents through chat messages.
 */
package com.prirator.ui.inter

import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.prirator.model.DocShower

interface IDocOpsListener {

    fun onSendDocMessage(message: ChatPostMessage)

    fun routeUrl(message: ChatPostMessage, appId: String)

    /**
     * The shower and mediaId are passed together, so the handler gets both the document and its
     * stored media.
     */
    fun summaryDoc(shower: DocShower, mediaId: String)

    fun translateDoc(shower: DocShower, mediaId: String)
}
