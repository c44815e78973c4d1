/*
 * Describes one download for the HTTP strategies: where from, where to, under which id it can be
 * broken off, how the bytes are stored (thumbnail, original image or plain file, optionally
 * encrypted), and a resume position (-1 for a fresh download). Built with chained setters.
 */
package com.selnotro.atwork.api.sdk.net.model

import android.content.Context
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.net.MediaCenterHttpURLConnectionUtil
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.w6s.ctxApp

class DownloadFileParamsMaker {

    companion object {
        fun newRequest(): DownloadFileParamsMaker = DownloadFileParamsMaker()
    }

    var downloadId: String = ""
        private set

    var mediaId: String = ""
        private set

    var downloadUrl: String = ""
        private set
        get() {
            if (field.isEmpty() && mediaId.isNotEmpty()) {
                val context: Context = ctxApp
                return String.format(UrlConstantManager.getInstance().V2_getDownloadUrl(), mediaId, LoginUserInfo.getInstance().getLoginUserAccessToken(context))
            }
            return field
        }

    var downloadPath: String = ""
        private set

    var encrypt: Boolean = false
        private set

    var downloadType: MediaCenterHttpURLConnectionUtil.DOWNLOAD_TYPE = MediaCenterHttpURLConnectionUtil.DOWNLOAD_TYPE.FILE
        private set

    var downloadPos: Long = -1L
        private set

    var fileSize: Long = -1L
        private set

    val cookie: String? = null

    val headers: HashMap<String, String> = HashMap()

    var progressListener: MediaCenterHttpURLConnectionUtil.MediaProgressListener? = null
        private set

    fun setDownloadId(downloadId: String?) = apply { this.downloadId = downloadId ?: "" }

    /** the media to fetch when no url is set; its url is made with the login token */
    fun setMediaId(mediaId: String?) = apply { this.mediaId = mediaId ?: "" }

    fun setDownloadUrl(downloadUrl: String?) = apply { this.downloadUrl = downloadUrl ?: "" }

    fun setDownloadPath(downloadPath: String?) = apply { this.downloadPath = downloadPath ?: "" }

    fun setEncrypt(encrypt: Boolean) = apply { this.encrypt = encrypt }

    fun setDownloadType(downloadType: MediaCenterHttpURLConnectionUtil.DOWNLOAD_TYPE) = apply { this.downloadType = downloadType }

    fun setDownloadPos(downloadPos: Long) = apply { this.downloadPos = downloadPos }

    fun setFileSize(fileSize: Long) = apply { this.fileSize = fileSize }

    fun setProgressListener(listener: MediaCenterHttpURLConnectionUtil.MediaProgressListener?) = apply { this.progressListener = listener }
}
