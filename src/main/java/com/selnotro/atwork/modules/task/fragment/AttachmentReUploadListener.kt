/*
 * Wraps a BingAttachmentView as a callback that redraws a received attachment in that view,
 * supplying no upload-finish listeners.
 */
package com.selnotro.atwork.modules.task.fragment

import com.selnotro.atwork.modules.bing.component.BingAttachmentView
import com.w6s.module.bing.model.BingAttachment
import com.w6s.module.bing.model.BingMediaFollow

internal class AttachmentReUploadListener(private val view: BingAttachmentView) : (BingAttachment?) -> Unit {
    override fun invoke(it: BingAttachment?) {
        // A null argument, or one that is not a BingMediaFollow, throws here.
        view.setBingAttachmentView(it!! as BingMediaFollow, arrayOf<BingAttachmentView.AttachmentUploadFinishListener?>(), false)
    }
}
