/*
 * One cell of the media picker: the picture's or video's thumbnail, its selection number (or an
 * empty circle), and a GIF or video mark with the video's length.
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
     * Tapping the number area toggles the item; the rest of the cell opens the preview.
     */
    var onSelectClickListener: ((MediaItem) -> Unit)? = null

    private var item: MediaItem? = null

    init {
        binding.mediaSelect.setOnClickListener { item?.let { onSelectClickListener?.invoke(it) } }
    }

    fun refresh(mediaItem: MediaItem, durationText: String?) {
        item = mediaItem
        ImageCacheHelper.displayImage(mediaItem.filePath, binding.mediaItem, ImageCacheHelper.getImageOptions())
        binding.mediaSelect.isSelected = mediaItem.isSelected
        binding.mediaSelect.text = if (mediaItem.isSelected) getSelectorNumber(mediaItem) else ""
        val isVideo = mediaItem is VideoItem
        val isGif = mediaItem is ImageItem && mediaItem.isGif
        binding.rlMediaTag.visibility = if (isVideo || isGif) View.VISIBLE else View.GONE
        binding.ivVideoTag.visibility = if (isVideo) View.VISIBLE else View.GONE
        binding.tvVideoDuration.visibility = if (isVideo) View.VISIBLE else View.GONE
        binding.tvVideoDuration.text = durationText
        binding.tvGifTag.visibility = if (isGif) View.VISIBLE else View.GONE
    }
}
