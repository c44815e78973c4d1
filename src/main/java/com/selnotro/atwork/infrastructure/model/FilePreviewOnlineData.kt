/*
 * Carries a file's name, id, type and download URL for online preview; the properties are
 * internal, so other modules read them only through these explicit getters.
 */
package com.selnotro.atwork.infrastructure.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilePreviewOnlineData(
        internal var fileName: String = "",
        internal var fileId: String = "",
        internal var fileType: String = "",
        internal var fileDownloadUrl: String = "") : Parcelable {

    fun getFileName(): String = fileName

    fun getFileId(): String = fileId

    fun getFileType(): String = fileType

    fun getFileDownloadUrl(): String = fileDownloadUrl
}
