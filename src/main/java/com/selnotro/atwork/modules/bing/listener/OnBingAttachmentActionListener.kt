/*
 * Callbacks for a BingAttachmentView: cancel, delete, or re-upload, which also passes the
 * attachment to retry.
 */
package com.selnotro.atwork.modules.bing.listener

import com.selnotro.atwork.modules.bing.component.BingAttachmentView
import com.w6s.module.bing.model.BingAttachment

interface OnBingAttachmentActionListener {
    fun onCancel(view: BingAttachmentView)

    fun onDelete(view: BingAttachmentView)

    fun reUpload(view: BingAttachmentView, attachment: BingAttachment)
}
