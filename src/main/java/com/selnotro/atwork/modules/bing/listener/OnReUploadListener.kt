/*
 * The retry mark of an attachment whose upload failed.
 */
package com.selnotro.atwork.modules.bing.listener

import com.w6s.module.bing.model.BingAttachment

fun interface OnReUploadListener {
    fun reUpload(attachment: BingAttachment)
}
