/*
 * Shows a Bing's attached images as BingImageGalleryItem views, and tells each one its position
 * and the totalCount set by the caller.
 */
package com.selnotro.atwork.modules.bing.adapter

import android.content.Context
import android.view.ViewGroup
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.modules.bing.component.BingImageGalleryItem
import com.w6s.module.bing.model.BingAttachment

/**
 * bing附件图片展示的adapter
 */
class BingImageGalleryAdapter(
        val context: Context ,
        gallery: ArrayList<BingAttachment>
): BaseQuickAdapter<BingAttachment, BingImageVH>(gallery) {

    /**
     * 所有图片总数
     */
    var totalCount = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BingImageVH {
        return BingImageVH(BingImageGalleryItem(context))
    }

    override fun convert(helper: BingImageVH?, item: BingAttachment) {
        // totalCount must be set before binding, because each item reads it along with its own
        // adapter position.
        helper?.appCategoryItemView?.showImageItem(item, helper.adapterPosition, totalCount)
    }
}
