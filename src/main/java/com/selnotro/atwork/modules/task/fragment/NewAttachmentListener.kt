/*
 * Turns a BingAttachmentView into a one-argument callback that shows each delivered attachment in
 * the view, with an empty upload-finish listener array.
 */
package com.selnotro.atwork.modules.task.fragment

import com.selnotro.atwork.modules.bing.component.BingAttachmentView
import com.w6s.module.bing.model.BingAttachment
import com.w6s.module.bing.model.BingMediaFollow

internal class NewAttachmentListener(private val bingAttachmentView: BingAttachmentView) :
    (BingAttachment?) -> Unit {
    override fun invoke(it: BingAttachment?) {
        // The attachment must be non-null and a BingMediaFollow, or this call throws.
        bingAttachmentView.setBingAttachmentView(it!! as BingMediaFollow, arrayOf<BingAttachmentView.AttachmentUploadFinishListener?>(), false)
    }
}
