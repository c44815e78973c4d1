/*
 * Stores document transfer records in the "doc_transfer_" SQLite table and builds them from picked
 * files, chat messages or listed documents. Converters create a DocTransfer with an initial state,
 * insertOrUpdateDocTransfer saves it through getContentValues, and the query methods read rows
 * back by state through getTransferListFromCursor and fromCursor. State 0 rows form the done list,
 * states 1 to 3 the upload list and 4 to 6 the download list. While reading, a row stored as 1 or
 * 4 is downgraded when no matching transfer is live, so lists reflect what is running now.
 */
package com.prirator.data

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import org.apache.commons.lang3.RandomStringUtils
import android.text.TextUtils

import com.velbevan.db.service.W6sBaseRepository
import com.selnotro.atwork.api.sdk.net.MediaCenterHttpURLConnectionUtil
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.file.FileData
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MicroVideoChatMessage
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.AtWorkDirUtils
import com.selnotro.atwork.infrastructure.utils.encryption.EncryptCacheDisk
import com.selnotro.atwork.infrastructure.utils.encryption.MD5Utils
import com.prirator.api.request.DocCommonReq
import com.prirator.model.DocShower
import com.prirator.model.DocTransfer
import com.prirator.utli.createOrRenameFile
import com.prirator.utli.getDocAbsPath

import java.io.File
import java.util.ArrayList

class DocTransferDao {

    /**
     * Saving the same DocTransfer again updates it: on a uniqueness conflict SQLite deletes the
     * clashing row and inserts the new one. Returns the new row id, or -1 on error.
     */
    fun insertOrUpdateDocTransfer(docTransfer: DocTransfer): Long {
        return W6sBaseRepository.getWritableDatabase().insertWithOnConflict("doc_transfer_", null,
                getContentValues(docTransfer), SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * All three queries share the cursor reader, so a live-transfer check runs on every row
     * returned.
     */
    fun queryUploadTransferList(): ArrayList<DocTransfer> {
        return W6sBaseRepository.getReadableDatabase().rawQuery("select * from doc_transfer_ where state_ = ? or state_ = ? or state_ = ?",
                arrayOf("1", "2", "3")).let {
            getTransferListFromCursor(it)
        }
    }

    fun queryDownloadTransferList(): ArrayList<DocTransfer> {
        return W6sBaseRepository.getReadableDatabase().rawQuery("select * from doc_transfer_ where state_ = ? or state_ = ? or state_ = ?",
                arrayOf("4", "5", "6")).let {
            getTransferListFromCursor(it)
        }
    }

    fun queryTransferDoneList(): ArrayList<DocTransfer> {
        return W6sBaseRepository.getReadableDatabase().rawQuery("select * from doc_transfer_ where state_ = ?",
                arrayOf("0")).let {
            getTransferListFromCursor(it)
        }
    }

    /**
     * Deleting an id that has no row does nothing.
     */
    fun deleteTransferRecode(id: String) {
        W6sBaseRepository.getWritableDatabase().execSQL("delete from doc_transfer_ where transfer_id =?", arrayOf(id))
    }

    /**
     * Builds an upload record in state 1 at progress 0 from a locally picked file, placed under
     * parentId within the request's volume.
     */
    fun convertFromFileData(request: DocCommonReq, fileData: FileData, parentId: String, transferTag: String): DocTransfer =
            with(DocTransfer()) {
                // A fresh 32-character alphanumeric id, so each call yields a new record rather
                // than replacing an old one.
                transferId = RandomStringUtils.random(32, true, true)
                volumeId = request.volumeId
                volumeType = request.volumeType
                ownerCode = request.ownerCode
                File(fileData.filePath).let {
                    displayName = if(it.exists()) {
                        it.name
                    } else {
                        fileData.title
                    }
                    state = 1
                    progress = 0L
                    // File.length() is 0 for a missing or empty file, so the size falls back to
                    // the metadata; e.g. a missing file with fileData.size 2048 records 2048.
                    fileSize = if (it.length() == 0L) {
                        fileData.size
                    } else {
                        it.length()
                    }
                    localPath = EncryptCacheDisk.getInstance().getOriginalFilePathAndCheck(fileData.filePath, true)
                    // Only a file that exists can be hashed; otherwise the mediaId stands in for
                    // the checksum.
                    fileSum = if (it.exists()) {
                            MD5Utils.getDigest(localPath)
                    } else {
                        fileData.mediaId
                    }
                }
                if (!TextUtils.isEmpty(fileData.mediaId)) {
                    mediaId = fileData.mediaId
                }
                this.transferTag = transferTag
                this.parentId = parentId
                this
            }


    /**
     * Builds a finished record (state 0, finish time now) from a chat message, so it shows in the
     * done list. The transferId is the message's deliveryId, so converting the same message twice
     * replaces the earlier row when saved.
     */
    fun convertFromMessage(request: DocCommonReq, message: ChatPostMessage): DocTransfer = with(DocTransfer()) {
        transferId = message.deliveryId
        volumeId = request.volumeId
        volumeType = request.volumeType
        ownerCode = request.ownerCode
        parentId = request.parentId
        state = 0
        finishTime = System.currentTimeMillis()
        // These checks are independent ifs; a message that matches none keeps the DocTransfer
        // defaults for name, size and itemId.
        if (message is FileTransferChatMessage) {
            displayName = message.name
            fileSize = message.size
            itemId = message.mediaId ?: ""

        }
        if (message is MicroVideoChatMessage) {
            // Micro videos carry no name, so one is made from the mediaId, e.g. "abc" becomes
            // "abc.mp4".
            displayName = "${message.mediaId}.mp4"
            fileSize = message.size
            itemId = message.mediaId
        }
        if (message is ImageChatMessage) {
            val mediaId = message.mediaId
            // Images are named by mediaId plus an extension from the gif flag, e.g. "abc" with
            // isGif true gives "abc.gif".
            val tail = if (message.isGif) {
                ".gif"
            } else {
                ".jpg"
            }
            displayName = mediaId + tail
            fileSize = message.info.size
            itemId = mediaId
        }
        this
    }

    /**
     * Builds a download record in state 4 at progress 0 for a listed document, with a new random
     * transferId and a local target path under the logged-in user's doc directory.
     */
    fun convertDocToDocTransfer(docShower: DocShower, transferTag: String): DocTransfer = with(DocTransfer()) {
        transferId = RandomStringUtils.random(32, true, true)
        itemId = docShower.itemId
        volumeId = docShower.volumeId()
        volumeType = docShower.volumeType()
        ownerCode = docShower.ownerCode()
        displayName = docShower.docDisplayName()
        state = 4
        progress = 0L
        fileSize = docShower.fileSize()
        // The directory and display name are joined by plain string concatenation, so any
        // separator must come from getDocDir's result. The final path is whatever
        // createOrRenameFile returns.
        localPath = (AtWorkDirUtils.getInstance().getDocDir(LoginUserInfo.getInstance().getLoginUserUserName(BaseApplicationLike.baseContext), getDocAbsPath(docShower)) + docShower.docDisplayName()).let {
            return@let createOrRenameFile(File(it)).absolutePath
        }
        this.transferTag = transferTag
        this
    }

    /**
     * A null cursor yields an empty list. If reading fails partway, the rows read so far are
     * returned, and the cursor is closed either way.
     */
    private fun getTransferListFromCursor(cursor: Cursor?): ArrayList<DocTransfer> {
        return arrayListOf<DocTransfer>().apply {
            if (cursor == null) {
                return@apply
            } else {
                try {
                    while (cursor.moveToNext()) {
                        val docTransfer: DocTransfer? = DocTransfer().fromCursor(cursor)
                        if (docTransfer == null)
                            continue
                        add(docTransfer)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                } finally {
                    cursor.close()
                }
            }
        }
    }

    /**
     * Maps each DocTransfer field to its column. parentId and mediaId are not written, so they are
     * not restored when a row is read back.
     */
    private fun getContentValues(docTransfer: DocTransfer): ContentValues = with(ContentValues()) {
        put("transfer_id", docTransfer.transferId)
        put("volume_id_", docTransfer.volumeId)
        put("item_id_", docTransfer.itemId)
        put("owner_code_", docTransfer.ownerCode)
        put("volume_type_", docTransfer.volumeType)
        put("display_name_", docTransfer.displayName)
        put("state_", docTransfer.state)
        put("progress_", docTransfer.progress)
        put("file_size_", docTransfer.fileSize)
        put("digest_", docTransfer.digest)
        put("finish_time_", docTransfer.finishTime)
        put("local_path_", docTransfer.localPath)
        put("transfer_tag_", docTransfer.transferTag)
        put("file_sum_", docTransfer.fileSum)
        this
    }

    /**
     * Fills the receiver from the cursor's current row. A column missing from the result (index
     * -1) leaves that field at its existing value.
     */
    private fun DocTransfer.fromCursor(cursor: Cursor): DocTransfer = this.apply {
        var columnIndex: Int = cursor.getColumnIndex("transfer_id")
        if (columnIndex != -1) {
            this.transferId = cursor.getString(columnIndex)
        }
        columnIndex = cursor.getColumnIndex("volume_id_")
        if (columnIndex != -1) {
            this.volumeId = cursor.getString(columnIndex)
        }
        // itemId is read before state_ because the state correction below looks up live transfers
        // by itemId.
        columnIndex = cursor.getColumnIndex("item_id_")
        if (columnIndex != -1) {
            this.itemId = cursor.getString(columnIndex)
        }
        columnIndex = cursor.getColumnIndex("volume_type_")
        if (columnIndex != -1) {
            this.volumeType = cursor.getString(columnIndex)
        }
        columnIndex = cursor.getColumnIndex("owner_code_")
        if (columnIndex != -1) {
            this.ownerCode = cursor.getString(columnIndex)
        }
        columnIndex = cursor.getColumnIndex("display_name_")
        if (columnIndex != -1) {
            this.displayName = cursor.getString(columnIndex)
        }
        columnIndex = cursor.getColumnIndex("state_")
        if (columnIndex != -1) {
            this.state = cursor.getInt(columnIndex)
            // a stored upload/download state that is no longer actually running gets moved to its stopped state
            if (this.state == 1) {
                if (!MediaCenterHttpURLConnectionUtil.getInstance().isUploading(this.itemId)) {
                    this.state = 2
                }
            }
            // Likewise, a stored 4 is read as 5 when no download for this itemId is running.
            if (this.state == 4) {
                if (!MediaCenterHttpURLConnectionUtil.getInstance().isDownloading(this.itemId)) {
                    this.state = 5
                }
            }
        }
        columnIndex = cursor.getColumnIndex("progress_")
        if (columnIndex != -1) {
            this.progress = cursor.getLong(columnIndex)
        }
        columnIndex = cursor.getColumnIndex("file_size_")
        if (columnIndex != -1) {
            this.fileSize = cursor.getLong(columnIndex)
        }
        columnIndex = cursor.getColumnIndex("digest_")
        if (columnIndex != -1) {
            this.digest = cursor.getString(columnIndex)
        }
        columnIndex = cursor.getColumnIndex("finish_time_")
        if (columnIndex != -1) {
            this.finishTime = cursor.getLong(columnIndex)
        }
        columnIndex = cursor.getColumnIndex("local_path_")
        if (columnIndex != -1) {
            this.localPath = cursor.getString(columnIndex)
        }
        columnIndex = cursor.getColumnIndex("transfer_tag_")
        if (columnIndex != -1) {
            this.transferTag = cursor.getString(columnIndex)
        }
        columnIndex = cursor.getColumnIndex("file_sum_")
        if (columnIndex != -1) {
            this.fileSum = cursor.getString(columnIndex)
        }
    }
}
