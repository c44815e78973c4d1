/*
 * Opens a preview of the image at the given path.
 */
package com.velbevan.workplus.api

import android.content.Context

/**
 * 图片相关能力：预览图片
 */
interface IImageMediaApi {
    fun previewImage(
        context: Context,
        path: String
    )
}
