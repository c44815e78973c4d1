/*
 * Click callback for an attachment item, giving its possibly null BingMediaFollow, position and
 * view.
 */
package com.selnotro.atwork.modules.bing.listener

import com.selnotro.atwork.modules.bing.component.BingAttachmentView
import com.w6s.module.bing.model.BingMediaFollow

interface OnBingAttachmentItemClickListener {

    fun onItemClick(bingMediaFollow: BingMediaFollow, position: Int, bingAttachmentView: BingAttachmentView?)
}
