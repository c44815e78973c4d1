/*
 * Shows a quoted image message in the image layout, with the author line on top and a square
 * thumbnail below it. refreshUI first fills the author through the shared interface logic. It then
 * waits for layout and sizes the thumbnail to the height left under the title before loading it.
 */
package com.selnotro.atwork.modules.chat.component.reference

import android.content.Context
import android.widget.TextView
import androidx.core.view.doOnPreDraw
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ComponentMessageReferencingImageBinding
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.infrastructure.utils.DensityUtil
import com.selnotro.atwork.infrastructure.utils.ViewUtil
import com.selnotro.atwork.utils.ImageChatHelper

class GifMessageReferencingView: RefreshReferencingBasicView<ImageChatMessage> {

    constructor(context: Context) : super(context)

    private val binding = inflate(ComponentMessageReferencingImageBinding::inflate)

    override fun findViews(context: Context) {

    }


    override fun getReferencingAuthorView(): TextView {
        return binding.tvTitle
    }

    override fun refreshUI(message: ImageChatMessage) {
        super.refreshUI(message)

        // Heights exist only after layout, so sizing waits for the next pre-draw pass. For
        // example, a 120px root, a 40px title and a dip2px(5f) of 10px give a 70px square.
        binding.tvTitle.doOnPreDraw {
            val size = binding.root.height - binding.tvTitle.height - DensityUtil.dip2px(5f)
            ViewUtil.setSize(binding.ivContent, size, size)

            ImageChatHelper.initImageContent(message, binding.ivContent, R.mipmap.loading_icon_square, false)
        }
    }
}
