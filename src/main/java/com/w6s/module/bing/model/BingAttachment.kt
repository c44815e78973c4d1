/*
 * Models a file or image attached to a Bing item. The exposed fields (id, media domain, id and
 * type, name and size) are the Gson-mapped part. The path, transfer status, progress and size
 * hints have no @Expose, so they stay on the device when Gson honours @Expose, but they still
 * travel in the Parcel. The same data is served through FileStatusInfo to file-transfer code and
 * through BingMediaFollow to display code. The factories build an upload-ready instance already
 * marked SENDING.
 */
package com.w6s.module.bing.model

import android.os.Parcelable
import com.selnotro.atwork.infrastructure.model.file.FileData
import com.selnotro.atwork.infrastructure.model.file.FileData.FileType
import com.selnotro.atwork.infrastructure.model.file.FileStatusInfo
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileStatus
import com.selnotro.atwork.infrastructure.utils.FileUtil
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.util.UUID

@Parcelize
class BingAttachment(
        @Expose var attachmentId: String = UUID.randomUUID().toString(),
        @Expose @SerializedName("media_domain") var mediaDomain: String = "",
        @Expose @SerializedName("media_id") var attachmentMediaId: String = "",
        @Expose @SerializedName("media_type") var mediaType: String = "",
        @Expose @SerializedName("name") var attachmentName: String = "",
        @Expose @SerializedName("size") var attachmentSize: Long = 0,


        var attachmentLocalPath: String = "",
        var attachmentFileStatus: FileStatus = FileStatus.NOT_DOWNLOAD,
        var uploadProgress: Int = 0,
        var attachmentWidth: Int = 100,
        var attachmentHeight: Int = 100

):Parcelable, FileStatusInfo, BingMediaFollow {
    /** Transfer progress shown while uploading: "done/total" sizes, the percent and the media-center job id. */
    @IgnoredOnParcel var downloadPercentProgress: String = ""
    @IgnoredOnParcel var attachmentDownloadProgress: Int = 0
    @IgnoredOnParcel var uploadJobId: String = ""

    /**
     * Falls back to the media id only when attachmentId is empty. The default is a fresh UUID, so
     * this happens only after the id has been overwritten with an empty value.
     */
    override fun getKeyId(): String {
        return if (!StringUtils.isEmpty(attachmentId)) {
            attachmentId
        } else {
            attachmentMediaId
        }
    }

    override fun getName(): String {
        return attachmentName
    }

    override fun getPath(): String {
        return attachmentLocalPath
    }

    override fun setPath(path: String) {
        attachmentLocalPath = path;
    }

    override fun getSize(): Long {
        return attachmentSize
    }

    override fun getFileStatus(): FileStatus {
        return attachmentFileStatus
    }

    override fun setFileStatus(fileStatus: FileStatus) {
        this.attachmentFileStatus = fileStatus
    }

    override fun getMediaId(): String {
        return attachmentMediaId
    }

    override fun getProgress(): Int {
        return uploadProgress;
    }

    override fun setProgress(progress: Int) {
        uploadProgress = progress;
    }

    /**
     * The type comes from the attachment name, not from the stored mediaType string.
     */
    override fun getFileType(): FileType {
        return FileData.getFileType(attachmentName)
    }

    /**
     * Returns a new, empty map on every call, so no extra headers are sent.
     */
    override fun headerParams(): HashMap<String, String> {
        return HashMap<String, String>()
    }

    override fun getTitle(): String {
        return attachmentName
    }

    /**
     * Content is the raw byte count as text, so 2048 becomes "2048" with no unit formatting.
     */
    override fun getContent(): String {
        return attachmentSize.toString()
    }

    override fun getId(): String {
        return attachmentId
    }

    override fun getStatus(): FileStatus {
        return attachmentFileStatus
    }

    /**
     * GIFs count as images here, so isCommonFileType is false for a GIF.
     */
    fun isImgType():Boolean{
        // Reads getFileType() once through Kotlin property syntax before comparing it.
        val fileType = fileType
        return FileType.File_Image == fileType||FileType.File_Gif == fileType
    }

    fun isCommonFileType():Boolean{
        return !isImgType()
    }

    fun isGifType():Boolean{
        val fileType = fileType
        return FileType.File_Gif == fileType
    }

    override fun needW6sChatFileBehavior(): Boolean {
        return true
    }

    override fun needAutoDownload(): Boolean {
        return false
    }

    override fun needActionMore(): Boolean {
        return false
    }


    companion object {
        /**
         * The return inside apply hands back the new instance. It keeps its random attachmentId,
         * while the media id stays empty until an upload fills it in.
         */
        fun createBingUploadAttachment(path:String):BingAttachment{
            BingAttachment().apply {
                attachmentName = FileUtil.getName(path)
                attachmentSize = FileUtil.getSize(path)
                // Stores the enum's toString() of the type derived from the file name.
                mediaType = FileData.getFileType(attachmentName).toString()

                attachmentLocalPath = path
                setFileStatus(FileStatus.SENDING)

                return this
            }
        }

        /**
         * The name comes from the FileData title, not from filePath, so the file type follows the
         * title.
         */
        fun createBingUploadAttachment(fileData:FileData):BingAttachment{
            BingAttachment().apply {
                attachmentName = fileData.title
                attachmentSize = fileData.size
                mediaType = FileData.getFileType(attachmentName).toString()


                attachmentLocalPath = fileData.filePath
                setFileStatus(FileStatus.SENDING)

                return this
            }
        }
    }
}
