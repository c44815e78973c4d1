/*
 * Previews a file in another app by docType, or locally; canPreviewLocal tells which paths
 * qualify.
 */
package com.velbevan.workplus.api

import android.content.Context

/**
 * 文件信息：文件预览能力入口
 */
interface IFileMediaApi {

    fun previewOtherApp(context: Context, filePath: String, docType: String)

    fun previewLocal(context: Context, filePath: String)

    fun canPreviewLocal(filePath: String): Boolean
}
