/*
 * Binds a list of MediaItem entries to feedback attachment rows. Each row view is built in code
 * and given the shared remove listener, and binding hands the item to that row's setImage.
 */
package com.selnotro.atwork.modules.aboutatwork

import android.content.Context
import android.view.ViewGroup

import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.infrastructure.model.file.MediaItem
import com.selnotro.atwork.modules.aboutatwork.component.FeedbackAttachmentItemView

class FeedbackAttachmentsAdapter(val context: Context, mediaItems: List<MediaItem>, val removeListener: OnFeedbackItemRemoveListener) : BaseQuickAdapter<MediaItem, AttachmentViewHolder>(mediaItems) {

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): AttachmentViewHolder {
        // No layout is inflated and viewType is ignored, so every row is the same view class.
        return AttachmentViewHolder(FeedbackAttachmentItemView(context, removeListener))
    }

    /**
     * A null holder skips binding.
     */
    override fun convert(helper: AttachmentViewHolder?, item: MediaItem) {
        helper?.item?.setImage(item)
    }
}
