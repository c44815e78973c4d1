/*
 * Renders one feedback attachment tile from a MediaItem. An item whose identifier matches
 * FEEDBACK_ICF_MORE becomes the add-more tile: a tinted icon, with no remove button and no image
 * loading. Any other item shows its file through ImageCacheHelper, adds a play badge for videos
 * and reports remove clicks to the listener.
 */
package com.selnotro.atwork.modules.aboutatwork.component

import android.content.Context
import android.view.View
import android.widget.RelativeLayout

import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ItemFeedbackAttachmentBinding
import com.selnotro.atwork.infrastructure.model.file.MediaItem
import com.selnotro.atwork.infrastructure.model.file.VideoItem
import com.selnotro.atwork.modules.aboutatwork.OnFeedbackItemRemoveListener
import com.selnotro.atwork.utils.ImageCacheHelper
import com.mikepenz.iconics.utils.colorInt
import com.nostra13.universalimageloader.core.DisplayImageOptions

class FeedbackAttachmentItemView(context: Context?, val listener: OnFeedbackItemRemoveListener) : RelativeLayout(context) {
    /**
     * Inflated once at construction; setImage reuses these views on every bind.
     */
    val binding: ItemFeedbackAttachmentBinding = inflate(ItemFeedbackAttachmentBinding::inflate)

    fun setImage(mediaItem: MediaItem) {
        // Reset first because the view is recycled; only a VideoItem turns it back on.
        binding.ivPlay.visibility = View.GONE
        if (FEEDBACK_ICF_MORE.equals(mediaItem.identifier, ignoreCase = true)) {
            binding.ivRemove.visibility = View.GONE
            val iconicsDrawable = SkinThemeResource.getIconfontDrawableBySizeDp(
                context,
                "w6s_skin_icf_chat_info_member_add",
                20
            )
            iconicsDrawable?.colorInt = SkinThemeResource.getColor(context, R.color.alarm_network_text)

            binding.ivAttachment.setImageDrawable(iconicsDrawable)
            // Returns before the remove listener is set, so the hidden button keeps any listener
            // from an earlier bind.
            return
        }
        if (mediaItem is VideoItem) {
            binding.ivPlay.visibility = View.VISIBLE
        }

        binding.ivRemove.visibility = View.VISIBLE
        ImageCacheHelper.displayImage(mediaItem.filePath, binding.ivAttachment, loadingOptions)
        binding.ivRemove.setOnClickListener { listener.onRemove(mediaItem) }
    }

    /**
     * Built fresh on each access; the same placeholder covers loading, an empty path and failure.
     */
    private val loadingOptions: DisplayImageOptions
        get() {
            val builder = DisplayImageOptions.Builder().apply {
                cacheOnDisk(true)
                cacheInMemory(true)
                showImageForEmptyUri(R.mipmap.loading_icon_square)
                showImageOnLoading(R.mipmap.loading_icon_square)
                showImageOnFail(R.mipmap.loading_icon_square)
            }
            return builder.build()
        }
}
