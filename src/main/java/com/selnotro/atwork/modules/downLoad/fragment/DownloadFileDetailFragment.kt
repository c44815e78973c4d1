/*
 * The file screen for a file in "my downloads": the common file screen (icon, name, size, open)
 * over the downloaded file's record. The file is already on the device, so its one action opens it
 * in the preview, marked as opened from the file list.
 */
package com.selnotro.atwork.modules.downLoad.fragment

import android.os.Parcelable
import com.selnotro.atwork.infrastructure.model.file.FileData
import com.selnotro.atwork.infrastructure.model.file.FileStatusInfo
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileStatus
import com.selnotro.atwork.modules.file.fragement.CommonFileStatusFragment
import com.selnotro.atwork.modules.file.model.OpenFileAction
import kotlinx.parcelize.Parcelize
import java.io.File

class DownloadFileDetailFragment : CommonFileStatusFragment() {

    private var fileData: FileData? = null

    /** Shows [fileData]; call before the fragment is shown. */
    fun initBundle(fileData: FileData) {
        this.fileData = fileData
        initBundle(null, DownloadedFile.of(fileData))
    }

    override fun openFileAction(info: FileStatusInfo): OpenFileAction =
        OpenFileAction(info.path, OpenFileAction.VIEW_FROM_FILE_DATA_LIST, fileData)

    /** A downloaded file's record as the file screen reads it. */
    @Parcelize
    class DownloadedFile(
        private val keyId: String,
        private val name: String,
        private var path: String?,
        private val size: Long,
        private val mediaId: String?,
        private val fileType: FileData.FileType,
        private var status: FileStatus,
        private var progress: Int = 0
    ) : FileStatusInfo, Parcelable {

        override fun getKeyId(): String = keyId
        override fun getName(): String = name
        override fun getPath(): String? = path
        override fun setPath(path: String?) {
            this.path = path
        }
        override fun getSize(): Long = size
        override fun getFileStatus(): FileStatus = status
        override fun setFileStatus(fileStatus: FileStatus) {
            status = fileStatus
        }
        override fun getMediaId(): String? = mediaId
        override fun getFileType(): FileData.FileType = fileType
        override fun headerParams(): HashMap<String, String> = HashMap()
        override fun needAutoDownload(): Boolean = false
        override fun needW6sChatFileBehavior(): Boolean = false
        override fun needActionMore(): Boolean = false
        override fun getProgress(): Int = progress
        override fun setProgress(progress: Int) {
            this.progress = progress
        }

        companion object {
            fun of(fileData: FileData): DownloadedFile {
                val path = fileData.filePath
                val name = fileData.title?.takeIf { it.isNotEmpty() } ?: path?.let { File(it).name } ?: ""
                val onDevice = !path.isNullOrEmpty() && File(path).exists()
                return DownloadedFile(
                    keyId = fileData.mediaId ?: path ?: name,
                    name = name,
                    path = path,
                    size = if (0 < fileData.size) fileData.size else path?.let { File(it).length() } ?: 0,
                    mediaId = fileData.mediaId,
                    fileType = fileData.fileType ?: FileData.getFileType(name),
                    status = if (onDevice) FileStatus.DOWNLOADED else FileStatus.NOT_DOWNLOAD
                )
            }
        }
    }
}
