/*
 * Shows one gallery cell by loading the attachment's image by media id. On the fourth cell (pos
 * 3), when there are more than four images, a cover appears with the hidden count; for example,
 * totalCount 7 shows "+3".
 */
package com.selnotro.atwork.modules.bing.component

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ViewBingImageItemBinding
import com.selnotro.atwork.utils.ImageCacheHelper
import com.w6s.module.bing.model.BingAttachment

/**
 * The lint check is silenced because only the Context constructor exists.
 */
@SuppressLint("ViewConstructor")
class BingImageGalleryItem(context: Context) : LinearLayout(context) {

    val binding =    inflate(ViewBingImageItemBinding::inflate)

    fun showImageItem(bingAttachment: BingAttachment, pos: Int, totalCount: Int) {
        ImageCacheHelper.displayImageByMediaId(
            bingAttachment.attachmentMediaId, binding.ivBingImageItem, ImageCacheHelper.getImageOptions()
        )

        if (totalCount > 4 && pos == 3) {
            binding.vCover.visibility = View.VISIBLE
            binding.tvBingImageGalleryNum.text = "+${totalCount - 4}"
        }
    }
}
