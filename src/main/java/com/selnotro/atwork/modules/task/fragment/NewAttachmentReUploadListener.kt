/*
 * Binds a BingAttachmentView to a callback: each attachment passed in is shown in that view with
 * no upload-finish listeners attached.
 */
package com.selnotro.atwork.modules.task.fragment

import com.selnotro.atwork.modules.bing.component.BingAttachmentView
import com.w6s.module.bing.model.BingAttachment
import com.w6s.module.bing.model.BingMediaFollow

internal class NewAttachmentReUploadListener(private val view: BingAttachmentView) :
    (BingAttachment?) -> Unit {
    override fun invoke(it: BingAttachment?) {
        // Throws on a null argument or on one that is not a BingMediaFollow.
        view.setBingAttachmentView(it!! as BingMediaFollow, arrayOf<BingAttachmentView.AttachmentUploadFinishListener?>(), false)
    }
}
