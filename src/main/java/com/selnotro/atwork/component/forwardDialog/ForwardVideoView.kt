/*
 * Shows a thumbnail preview for a forwarded micro video, and forwardMsg ignores every other
 * message type. It tries a locally available video frame first, then an asynchronous load by
 * thumbnail media id, then a bundled placeholder image. It sizes the image view to the chosen
 * bitmap and then sets it.
 */
package com.selnotro.atwork.component.forwardDialog

import android.content.Context
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.widget.LinearLayout

import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ViewForwardVideoBinding
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MicroVideoChatMessage
import com.selnotro.atwork.infrastructure.utils.MicroVideoHelper
import com.selnotro.atwork.utils.ImageCacheHelper
import com.selnotro.atwork.utils.ImageChatHelper
import com.w6s.ctxApp

class ForwardVideoView(context: Context) : LinearLayout(context), IForwardMsg {
    val binding: ViewForwardVideoBinding = inflate(ViewForwardVideoBinding::inflate)

    override fun forwardMsg(message: ChatPostMessage) {

        // Non-video messages leave the image view untouched.
        if (message is MicroVideoChatMessage) {

            // with a thumbnail media id the image is loaded asynchronously and no bitmap is set here
            val displayBitmap = MicroVideoHelper.getVideoBitmap(ctxApp, message)?: if(!TextUtils.isEmpty(message.thumbnailMediaId)) {
                ImageCacheHelper.displayImageByMediaId(message.thumbnailMediaId, binding.ivImage, ImageCacheHelper.getImageOptions())
                null
            } else {
                // Used only when there is neither a local frame nor a thumbnail id, so the view
                // still gets an image in that case.
                BitmapFactory.decodeResource(resources, R.mipmap.loading_gray_holding)
            }

            // Scaling and setting both use the same displayBitmap, which is null on the media-id
            // path.
            ImageChatHelper.scaleImageView(displayBitmap, binding.ivImage)
            binding.ivImage.setImageBitmap(displayBitmap)
        }

    }
}
