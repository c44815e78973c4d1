/*
 * Shows a shared link. The cover image is loaded through ImageCacheHelper with rectangular options
 * based on the default link icon, the content line is hidden, and the title comes from the link.
 */
package com.selnotro.atwork.modules.chat.component.multipart.item.content.commonMedia

import android.content.Context
import android.text.TextUtils
import android.view.View

import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.modules.chat.util.ArticleItemHelper
import com.selnotro.atwork.utils.ImageCacheHelper

class MultipartMessageDetailShareLinkContentView(context: Context): MultipartMessageDetailCommonMediaContentView<ShareChatMessage>(context) {

    override fun refreshUI(message: ShareChatMessage) {
        ImageCacheHelper.displayImage(ArticleItemHelper.getCoverUrl(message.content), binding.ivIconFlag, ImageCacheHelper.getRectOptions(R.mipmap.default_link))

        binding.tvContent.visibility = View.GONE

        // A null or empty title falls back to the URL, so the title is blank only when both are
        // empty.
        if (!TextUtils.isEmpty(message.content.title)) {
            binding.tvTitle.text = message.content.title
        } else {
            binding.tvTitle.text = message.content.url
        }
    }
}
