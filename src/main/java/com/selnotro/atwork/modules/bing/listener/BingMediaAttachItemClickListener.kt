/*
 * Taps on an attachment of a bing being written: a link, an image, or any other file.
 */
package com.selnotro.atwork.modules.bing.listener

import com.w6s.module.bing.model.BingAttachment
import com.w6s.module.bing.model.BingHyperlink

interface BingMediaAttachItemClickListener {
    fun linkClick(hyperlink: BingHyperlink)

    fun imageClick(attachment: BingAttachment)

    fun fileClick(attachment: BingAttachment)
}
