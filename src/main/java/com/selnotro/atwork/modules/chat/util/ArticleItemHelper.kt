/*
 * Where the cover picture of a shared link or article is: a web address as it is, or a media id
 * of the media center turned into its download address.
 */
package com.selnotro.atwork.modules.chat.util

import com.selnotro.atwork.infrastructure.newmessage.post.chat.ArticleItem
import com.selnotro.atwork.utils.ImageCacheHelper

object ArticleItemHelper {

    @JvmStatic
    fun getCoverUrl(articleItem: ArticleItem?): String {
        val cover = articleItem?.mCoverUrl
        if (cover.isNullOrEmpty()) {
            return ""
        }
        if (cover.startsWith("http://") || cover.startsWith("https://") || cover.startsWith("file://")) {
            return cover
        }
        return ImageCacheHelper.getMediaUrl(cover)
    }
}
