/*
 * Shows a quoted still image as a preview, with the quoted author's name above a square thumbnail.
 * The author line is set through IRefreshReferencingView.refreshUI. The thumbnail is sized and
 * loaded once the layout pass has measured the root and the title.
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

class ImageMessageReferencingView: RefreshReferencingBasicView<ImageChatMessage> {

    constructor(context: Context) : super(context)

    private val binding = inflate(ComponentMessageReferencingImageBinding::inflate)

    override fun findViews(context: Context) {

    }

    override fun getReferencingAuthorView(): TextView {
        return binding.tvTitle
    }

    override fun refreshUI(message: ImageChatMessage) {
        super.refreshUI(message)

        // This runs once before the next draw, when measured heights are available. Size is the
        // root height less the title height and a dip2px(5f) gap, so 150px minus 50px minus 10px
        // gives a 90px square.
        binding.tvTitle.doOnPreDraw {
            val size = binding.root.height - binding.tvTitle.height - DensityUtil.dip2px(5f)
            ViewUtil.setSize(binding.ivContent, size, size)

            ImageChatHelper.initImageContent(message, binding.ivContent, R.mipmap.loading_icon_square, false)
        }
    }
}
