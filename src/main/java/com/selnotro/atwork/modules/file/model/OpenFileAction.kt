/*
 * Bundles everything needed to open a file (its path, where the view came from, the session, the
 * related chat message, file record and dropbox entry) so it can travel between Android components
 * as a Parcelable. shouldShowWatermark decides on watermarking from a forced flag or, for email
 * views, from domain settings. writeToParcel and CREATOR must handle the fields in the same order,
 * or reading will misalign.
 */
package com.selnotro.atwork.modules.file.model

import android.os.Parcel
import android.os.Parcelable
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager
import com.selnotro.atwork.infrastructure.model.dropbox.Dropbox
import com.selnotro.atwork.infrastructure.model.file.FileData
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage

data class OpenFileAction @JvmOverloads constructor(val filePath: String, var forcedShowWatermark: Boolean? = false, var intentType: Int? = null, var sessionId: String? = null, var fileTransferChatMessage: FileTransferChatMessage? = null, var fileData: FileData? = null, var dropbox: Dropbox? = null): Parcelable {

    /**
     * Opening from a list of files (the downloads): fromType is the intent type, e.g.
     * [VIEW_FROM_FILE_DATA_LIST].
     */
    constructor(filePath: String, fromType: Int, fileData: FileData?) : this(filePath, false, fromType, null, null, fileData)

    /**
     * Opening a message's file from a place named by its id (domain_id: the session the file was
     * sent in).
     */
    constructor(filePath: String, intentType: Int?, domain_id: String?, fileTransferChatMessage: FileTransferChatMessage?) : this(filePath, false, intentType, domain_id, fileTransferChatMessage)

    /**
     * A forced flag wins. Otherwise only VIEW_FROM_EMAIL consults domain settings, matching "show"
     * in any letter case. Every other case, including a null intentType, returns false.
     */
    fun shouldShowWatermark() : Boolean {

        // The comparison against true treats a null forcedShowWatermark as not forced.
        if (true == forcedShowWatermark) {
            return true
        }

        intentType?.let {
            if (VIEW_FROM_EMAIL == it) {

                val show = DomainSettingsManager.getInstance().handleEmailWatermarkFeature()
                return "show".equals(show, true)

            }
        }

        return false

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filePath)
        // Nullable values get a presence int first: false writes 1 then 0, while null writes only
        // 0, so CREATOR reads the value only when the flag is nonzero.
        if (forcedShowWatermark == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (forcedShowWatermark!!) 1 else 0)
        }

        if (intentType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(intentType!!.toInt())
        }

        parcel.writeString(sessionId)
        // The chat message and file data go through Java serialization and dropbox through
        // Parcelable, in the order CREATOR reads them.
        parcel.writeSerializable(fileTransferChatMessage)
        parcel.writeSerializable(fileData)
        parcel.writeParcelable(dropbox, flags)
    }

    companion object {
        const val DATA_FROM = "DATA_FROM"
        const val SESSION_ID = "SESSION_ID"
        const val FILE_TRANSFER_CHAT_MESSAGE = "FILE_TRANSFER_CHAT_MESSAGE"

        // INTENT TYPE
        const val VIEW_FROM_CHAT_LIST = 0
        const val VIEW_FROM_FILE_DETAIL = 1
        const val VIEW_FROM_OTHER = 2
        const val VIEW_FROM_FILE_DATA_LIST = 3
        /**
         * Only this intent type changes the result of shouldShowWatermark.
         */
        const val VIEW_FROM_EMAIL = 4


        @JvmField
        val CREATOR = object : Parcelable.Creator<OpenFileAction> {
            // filePath is non-null, so it is always written and can be read back with !!.
            override fun createFromParcel(parcel: Parcel): OpenFileAction {
                // nullable values are written as a presence flag followed by the value
                return OpenFileAction(
                        parcel.readString()!!,
                        if (0 == parcel.readInt()) null else parcel.readInt() != 0,
                        if (0 == parcel.readInt()) null else parcel.readInt(), parcel.readString(), parcel.readSerializable() as FileTransferChatMessage?,
                        parcel.readSerializable() as FileData?,
                        parcel.readParcelable(OpenFileAction::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<OpenFileAction?> {
                return arrayOfNulls(size)
            }
        }


    }
}
