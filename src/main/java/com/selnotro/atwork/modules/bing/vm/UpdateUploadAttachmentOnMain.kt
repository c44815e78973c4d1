/*
 * Pushes an attachment's new upload state to its live value in the attachment map and to the
 * matching reply, then republishes the full reply list. An attachment with no map entry skips only
 * the first step.
 */
package com.selnotro.atwork.modules.bing.vm

import com.w6s.module.bing.model.BingAttachment

internal fun updateUploadAttachmentOnMain(bingAttachment: BingAttachment, vm: BingDetailVM) {
    vm.attachmentDataMap[bingAttachment.attachmentId]?.value = bingAttachment

    // replace the attachment on the first reply that carries it
    val newAllReplyList = vm._allReplyList.value?.let {
        it.firstOrNull { reply ->
            reply.bingAttachment?.attachmentId == bingAttachment.attachmentId
        }?.bingAttachment = bingAttachment
        it
    }
    vm.refreshAllListOnMain(newAllReplyList ?: return)
}
