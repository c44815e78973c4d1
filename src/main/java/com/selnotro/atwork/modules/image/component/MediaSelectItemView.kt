/*
 * One cell of a media grid (the media picker, a chat's media search): the picture's or video's
 * thumbnail, a GIF or video mark, and, while items can be picked, its selection number or an empty
 * circle.
 */
package com.selnotro.atwork.modules.image.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.selnotro.atwork.databinding.ItemMediaSelectBinding
import com.selnotro.atwork.infrastructure.model.file.ImageItem
import com.selnotro.atwork.infrastructure.model.file.MediaItem
import com.selnotro.atwork.infrastructure.model.file.VideoItem
import com.selnotro.atwork.modules.image.util.getSelectorNumber
import com.selnotro.atwork.utils.ImageCacheHelper
import com.velbevan.ktx.viewbinding.nonreflection.inflate

class MediaSelectItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val binding: ItemMediaSelectBinding = inflate(ItemMediaSelectBinding::inflate)

    /**
     * Whether the selection circle shows.
     */
    var selectMode = true

    fun setData(mediaItem: MediaItem) {
        ImageCacheHelper.displayImage(mediaItem.filePath, binding.mediaItem, ImageCacheHelper.getImageOptions())
        binding.mediaSelect.visibility = if (selectMode) View.VISIBLE else View.GONE
        binding.mediaSelect.isSelected = mediaItem.isSelected
        binding.mediaSelect.text = if (mediaItem.isSelected) getSelectorNumber(mediaItem) else ""
        val isVideo = mediaItem is VideoItem
        val isGif = mediaItem is ImageItem && mediaItem.isGif
        binding.rlMediaTag.visibility = if (isVideo || isGif) View.VISIBLE else View.GONE
        binding.ivVideoTag.visibility = if (isVideo) View.VISIBLE else View.GONE
        binding.tvVideoDuration.visibility = View.GONE
        binding.tvGifTag.visibility = if (isGif) View.VISIBLE else View.GONE
    }
}
