/*
 * Defines the contract for a document-center list entry: accessors for its volume, owner, type,
 * size and time fields, plus default conversions built only from those accessors. The conversions
 * produce a Doc, a DocIntentParams, a file transfer chat message or a doc chat message. Each call
 * creates a new object and shares no state with earlier calls. An implementation only has to
 * supply the accessors to get all four conversions.
 */
package com.prirator.model

import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.file.FileData
import com.selnotro.atwork.infrastructure.newmessage.model.BodyType
import com.selnotro.atwork.infrastructure.newmessage.model.ChatSendType
import com.selnotro.atwork.infrastructure.newmessage.model.ChatStatus
import com.selnotro.atwork.infrastructure.newmessage.post.chat.DocChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileStatus
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.prirator.api.request.DocIntentParams

interface DocShower: ShowListItem {

    val itemId: String
    fun volumeId(): String
    fun volumeType(): String
    fun docDisplayName(): String
    fun createTime(): Long
    fun fileSize(): Long
    fun expireTime(): Long
    fun modifyTime(): Long
    fun ownerCode(): String
    fun ownerCode(ownerCode: String)
    fun ownerName(): String
    fun docItemOwnerId(): String
    fun docType(): String//用这个区分文件/目录
    fun fileType(): String
    fun parentId(): String
    fun fileExtension(): String
    fun acl(): Int
    fun reachable(): Boolean
    fun isFavorite(): Boolean

    fun docRemotePath(): String


    fun collectionId(): String
    fun collectionType(): String

    fun isFileShared(): Boolean

    /**
     * Writes owner id and name into the Doc's existing owner object rather than assigning a new
     * one. Parent id, times, acl, favorite and shared flags are not carried over.
     */
    fun convertDoc(): Doc {
        val doc = Doc()
        doc.docId = itemId
        doc.volumeId = volumeId()
        doc.volumeType = volumeType()
        doc.ownerCode = ownerCode()
        doc.docDisplayName = docDisplayName()
        doc.fileType = fileType()
        doc.docType = docType()
        doc.size = fileSize()
        doc.owner.userId = docItemOwnerId()
        doc.owner.name = ownerName()
        return doc
    }

    /**
     * Copies only the fields that locate the item: item id, volume id and type, display name,
     * parent id and owner code.
     */
    fun convertDocParams(): DocIntentParams {
        val params = DocIntentParams()
        params.itemId = itemId
        params.volumeId = volumeId()
        params.volumeType = volumeType()
        params.displayName = docDisplayName()
        params.parentId = parentId()
        params.ownerCode = ownerCode()
        return params
    }

    /**
     * 转为一个新消息, 文件
     */
    fun convertDocToFileMessage(sendType: String, mediaId: String, filePath: String?): FileTransferChatMessage {
        val message = FileTransferChatMessage()

        message.mBodyType = BodyType.File
        message.chatSendType = ChatSendType.SENDER
        message.chatStatus = ChatStatus.Sending
        message.name = docDisplayName()
        message.size = fileSize()
        message.mediaId = mediaId
        message.fileType = FileData.getFileType(docDisplayName())
        message.fileStatus = FileStatus.SENDING
        message.filePath = filePath

        return message
    }

    /**
     * 转为一个新消息, doc
     */
    fun newSendDocMessage(sendType: String, mediaId: String): DocChatMessage {
        val message = DocChatMessage()

        message.mBodyType = BodyType.Note
        message.chatSendType = ChatSendType.SENDER
        message.chatStatus = ChatStatus.Sending

        message.volumeId = volumeId()
        message.volumeType = volumeType()
        message.ownerCode = ownerCode()
        message.id = itemId
        message.parentId = parentId()
        message.name = docDisplayName()
        message.namePath = docRemotePath()
        message.size = fileSize()
        message.shareType = sendType
        message.itemType = fileType()
        // dir is true only when docType() is exactly "directory"; "file" or any other value gives
        // false.
        message.dir = docType() == "directory"
        message.mediaId = mediaId
        return message
    }
}
