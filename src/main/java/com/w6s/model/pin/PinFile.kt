/*
 * Describes a pinned file by media id, name, size, local path, download status and progress, and
 * exposes these through the FileStatusInfo interface. The interface getters and setters read and
 * write the same mutable properties that Gson fills and the parcel carries. Parcelling is done by
 * hand, with a presence flag written before the nullable status.
 */
package com.w6s.model.pin

import android.os.Parcel
import android.os.Parcelable

import com.selnotro.atwork.infrastructure.model.file.FileData
import com.selnotro.atwork.infrastructure.model.file.FileStatusInfo
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileStatus
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.HashMap

class PinFile(fileMediaId: String, fileName: String, fileSize: Long = 0, status: FileStatus? = FileStatus.NOT_DOWNLOAD, filePath: String?, downloadProgress: Int = 0) : FileStatusInfo {
    @Expose
    @SerializedName("media_id")
    var fileMediaId: String = fileMediaId

    @Expose
    @SerializedName("name")
    var fileName: String = fileName

    @Expose
    @SerializedName("size")
    var fileSize: Long = fileSize

    @Expose
    var status: FileStatus? = status

    @Expose
    var filePath: String? = filePath

    @Expose
    var downloadProgress: Int = downloadProgress

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads in the order writeToParcel writes. The status comes from a 0/1 flag followed by an
     * enum name, and FileStatus.valueOf throws if the name matches no constant.
     */
    private constructor(parcel: Parcel) : this(
            fileMediaId = parcel.readString()!!,
            fileName = parcel.readString()!!,
            fileSize = parcel.readLong(),
            status = if (parcel.readInt() == 0) null else FileStatus.valueOf(parcel.readString()!!),
            filePath = parcel.readString(),
            downloadProgress = parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(fileMediaId)
            writeString(fileName)
            writeLong(fileSize)
            // A null status is written as a 0 alone. NOT_DOWNLOAD, for example, is written as 1
            // and then the string "NOT_DOWNLOAD", so the reader knows whether a name follows.
            if (status == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(status?.name)
            }
            writeString(filePath)
            writeInt(downloadProgress)
        }
    }

    companion object CREATOR : Parcelable.Creator<PinFile> {
        override fun createFromParcel(parcel: Parcel): PinFile {
            return PinFile(parcel)
        }

        override fun newArray(size: Int): Array<PinFile?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Both getKeyId and getMediaId return fileMediaId.
     */
    override fun getKeyId(): String = fileMediaId

    override fun getName(): String = fileName

    override fun getPath() = filePath

    override fun setPath(path: String?) {
        filePath = path
    }

    override fun getSize() = fileSize

    override fun getFileStatus() = status

    override fun setFileStatus(fileStatus: FileStatus?) {
        status = fileStatus
    }

    /**
     * Recomputed from fileName on every call rather than stored or parcelled.
     */
    override fun getFileType(): FileData.FileType {
        val fileType = FileData.getFileType(fileName)
        return fileType
    }

    override fun needAutoDownload(): Boolean {
        return false
    }

    override fun needW6sChatFileBehavior(): Boolean {
        return true
    }

    /**
     * Returns a new empty map on each call, so no headers are supplied.
     */
    override fun headerParams(): HashMap<String, String?> {
        return HashMap<String, String?>()
    }

    override fun getMediaId() = fileMediaId

    override fun needActionMore(): Boolean {
        return true
    }

    override fun getProgress() = downloadProgress

    override fun setProgress(progress: Int) {
        downloadProgress = progress
    }
}
