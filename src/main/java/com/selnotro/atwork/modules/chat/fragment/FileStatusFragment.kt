/*
 * The file screen for a file sent in a chat: the message's file seen through FileStatusInfo, so a
 * download lands in the message (its path and state are saved with it) and opening it shows the
 * chat's watermark and title bar actions.
 */
package com.selnotro.atwork.modules.chat.fragment

import android.os.Parcel
import android.os.Parcelable
import com.selnotro.atwork.infrastructure.model.dropbox.Dropbox
import com.selnotro.atwork.infrastructure.model.file.FileData
import com.selnotro.atwork.infrastructure.model.file.FileStatusInfo
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileStatus
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.modules.chat.dao.ChatDaoService
import com.selnotro.atwork.modules.file.fragement.CommonFileStatusFragment
import com.selnotro.atwork.modules.file.model.OpenFileAction
import java.io.File

/**
 * initBundle must be called before the screen is used. It wraps the message so that the base
 * screen reads and writes the message's own fields, and the update listener saves that same
 * message whenever the base reports changed file data.
 */
class FileStatusFragment : CommonFileStatusFragment() {

    companion object {
        /**
         * Whether the file is on the device already, so it can open without this screen.
         */
        @JvmStatic
        fun shouldPreviewLocal(message: FileTransferChatMessage): Boolean {
            // This is true only for a non-empty path that exists on disk; for example, a saved
            // path whose file was deleted gives false.
            val path = message.filePath
            return !path.isNullOrEmpty() && File(path).exists()
        }
    }

    /**
     * These are set by initBundle and passed unchanged into the open action.
     */
    private var message: FileTransferChatMessage? = null
    private var dropbox: Dropbox? = null
    private var intentType = 0

    @JvmOverloads
    fun initBundle(sessionId: String?, message: FileTransferChatMessage, dropbox: Dropbox?, intentType: Int = 0) {
        this.message = message
        this.dropbox = dropbox
        this.intentType = intentType
        // The wrapper writes path and status straight into message, so the save registered below
        // persists them.
        initBundle(sessionId, MessageFileStatusInfo(message))
        setUpdateFileDataListener { ChatDaoService.getInstance().updateMessage(message) }
    }

    /**
     * The path comes from info, while the intent type, session, message and dropbox come from what
     * initBundle stored.
     */
    override fun openFileAction(info: FileStatusInfo): OpenFileAction =
        OpenFileAction(info.path, null, intentType, sessionId, message, null, dropbox)

    /**
     * A chat file message as the file screen sees it.
     */
    private class MessageFileStatusInfo(private val message: FileTransferChatMessage) : FileStatusInfo {
        // Progress lives only here, not in the message, so it is not saved with it, though it does
        // travel in the parcel.
        private var progress = 0

        // deliveryId serves as the file's key.
        override fun getKeyId(): String = message.deliveryId

        override fun getName(): String = message.name ?: ""

        override fun getPath(): String? = message.filePath

        override fun setPath(path: String?) {
            message.filePath = path
        }

        override fun getSize(): Long = message.size

        override fun getFileStatus(): FileStatus? = message.fileStatus

        override fun setFileStatus(fileStatus: FileStatus?) {
            message.setFileStatus(fileStatus)
        }

        override fun getMediaId(): String? = message.mediaId

        // The type is derived from the file name, so a message without a name gets whatever
        // getFileType gives for null.
        override fun getFileType(): FileData.FileType = FileData.getFileType(message.name)

        override fun headerParams(): HashMap<String, String> = HashMap()

        override fun needAutoDownload(): Boolean = false

        override fun needW6sChatFileBehavior(): Boolean = true

        override fun getProgress(): Int = progress

        override fun setProgress(progress: Int) {
            this.progress = progress
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // createFromParcel reads the message and then progress, so these two writes must stay
            // in this order.
            dest.writeSerializable(message)
            dest.writeInt(progress)
        }

        // The companion is named CREATOR so that Android's Parcelable lookup finds it.
        companion object CREATOR : Parcelable.Creator<MessageFileStatusInfo> {
            override fun createFromParcel(parcel: Parcel): MessageFileStatusInfo =
                MessageFileStatusInfo(parcel.readSerializable() as FileTransferChatMessage).apply { progress = parcel.readInt() }

            override fun newArray(size: Int): Array<MessageFileStatusInfo?> = arrayOfNulls(size)
        }
    }
}
