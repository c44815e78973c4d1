/*
 * A single process-wide instance collects the documents chosen for sending. It keeps doc-id lists
 * per identifier, one prepared forward-copy message per doc id, and a running size total. addDoc
 * and removeDoc update all three together, getSendMessages copies the messages out, and clear
 * resets them.
 */
package com.prirator

import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.prirator.model.Doc

open class SendDocsManager {

    var sendDocList = HashMap<String, ArrayList<String>>()

    /**
     * Keyed by doc id alone, so one doc listed under two identifiers shares a single message.
     */
    var sendDocMessageMap = HashMap<String, ChatPostMessage>()

    var selectDocSize = 0L

    companion object {

        private val instance = SendDocsManager()

        fun getInstance(): SendDocsManager {
            return instance
        }
    }

    fun addDoc(identifier: String, doc: Doc, mediaId: String, filePath: String?) {
        val temp = sendDocList[identifier] ?: ArrayList<String>()
        if (!temp.contains(doc.id)) {
            temp.add(doc.id)
        }
        sendDocList[identifier] = temp
        // The size is added even when the id was already listed, and the message for that id is
        // replaced.
        selectDocSize += doc.size
        sendDocMessageMap[doc.id] = doc.convertDocToFileMessage(SendDocTypeForwardCopy, mediaId, filePath)
    }

    fun removeDoc(identifier: String, doc: Doc) {
        val temp = sendDocList[identifier] ?: return
        if (temp.contains(doc.id)) {
            temp.remove(doc.id)
            sendDocMessageMap.remove(doc.id)
        }
        // Runs whether or not the id was listed; only an identifier with no list skips it.
        selectDocSize -= doc.size
    }

    fun getDocList(identifier: String): ArrayList<String> {
        return sendDocList[identifier] ?: ArrayList()
    }

    fun getSelectDocsSize() = selectDocSize

    fun getSendMessages(): ArrayList<ChatPostMessage> {
        val messagesList = ArrayList<ChatPostMessage>()
        messagesList.addAll(sendDocMessageMap.values)
        return messagesList
    }

    fun clear() {
        selectDocSize = 0L
        sendDocList.clear()
        sendDocMessageMap.clear()
    }
}
