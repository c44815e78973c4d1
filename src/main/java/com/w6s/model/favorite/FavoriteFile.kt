/*
 * Wraps a favorite that points to a file so shared file handling can show, download and open it
 * through FileStatusInfo. Its identity comes from the favorite's id, while name, size, media id,
 * local path, status and progress live here and change through the setters. The Parcel form embeds
 * the whole favorite first and then the file fields, so createFromParcel must read them back in
 * that same order.
 */
package com.w6s.model.favorite

import android.os.Parcel
import android.os.Parcelable

import com.selnotro.atwork.infrastructure.model.file.FileData
import com.selnotro.atwork.infrastructure.model.file.FileStatusInfo
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileStatus
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FavoriteFile(
    @SerializedName("favorite")
    val favorite: Favorite,
    @SerializedName("media_id")
    @Expose
    var fileMediaId: String,
    @SerializedName("name")
    @Expose
    var fileName: String,
    @SerializedName("size")
    @Expose
    var fileSize: Long = 0L,
    @Expose
    var status: FileStatus? = FileStatus.NOT_DOWNLOAD,
    @Expose
    var filePath: String?,
    @Expose
    var downloadProgress: Int = 0
) : FileStatusInfo {

    override fun getKeyId(): String {
        return favorite.favoriteId
    }

    override fun getName(): String? {
        return fileName
    }

    override fun getPath(): String? {
        return filePath
    }

    override fun setPath(path: String?) {
        filePath = path
    }

    override fun getSize(): Long {
        return fileSize
    }

    override fun getFileStatus(): FileStatus? {
        return status
    }

    override fun setFileStatus(status: FileStatus?) {
        this.status = status
    }

    override fun getMediaId(): String? {
        return fileMediaId
    }

    /**
     * The type is derived from the file name alone, not from the stored path.
     */
    override fun getFileType(): FileData.FileType {
        return FileData.getFileType(fileName)
    }

    override fun getProgress(): Int {
        return downloadProgress
    }

    override fun setProgress(progress: Int) {
        downloadProgress = progress
    }

    /**
     * Returns a new empty map on every call, so callers get no extra header entries.
     */
    override fun headerParams(): HashMap<String, String> {
        return HashMap()
    }

    override fun needActionMore(): Boolean {
        return true
    }

    override fun needW6sChatFileBehavior(): Boolean {
        return true
    }

    override fun needAutoDownload(): Boolean {
        return false
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The favorite's fields are written inline with no marker, so the reader must start with
        // Favorite.CREATOR.
        favorite.writeToParcel(dest, flags)
        dest.writeString(fileMediaId)
        dest.writeString(fileName)
        dest.writeLong(fileSize)
        // A null status writes only 0; otherwise it writes 1 and then the enum name, e.g.
        // NOT_DOWNLOAD gives 1 and "NOT_DOWNLOAD".
        status?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: run {
            dest.writeInt(0)
        }
        dest.writeString(filePath)
        dest.writeInt(downloadProgress)
    }

    companion object CREATOR : Parcelable.Creator<FavoriteFile> {
        override fun createFromParcel(dest: Parcel): FavoriteFile {
            // FileStatus.valueOf throws if the stored name matches no enum constant; the media id
            // and file name must be non-null.
            val favoriteFile = FavoriteFile(
                Favorite.CREATOR.createFromParcel(dest),
                dest.readString()!!,
                dest.readString()!!,
                dest.readLong(),
                if (dest.readInt() == 0) null else FileStatus.valueOf(dest.readString()!!),
                dest.readString(),
                dest.readInt()
            )
            return favoriteFile
        }

        override fun newArray(size: Int): Array<FavoriteFile?> {
            return arrayOfNulls(size)
        }
    }

}
