/*
 * Shows a favorited image: it finds one image view in the item layout and, when content is shown,
 * reads the media ids, a thumbnail and a GIF flag from the favorite's JSON. It passes them to
 * FavoriteManager to fill that view. findOtherView must have set ivFavoriteImg first, or a null
 * view is passed on.
 */
package com.velbevan.workplus.module.favorite.component

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.velbevan.cache.FavoriteCache
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.PostTypeMessage
import com.selnotro.atwork.infrastructure.utils.ImageShowHelper
import com.selnotro.atwork.manager.FavoriteManager

import org.json.JSONObject

class FavoriteImageItemView(context: Context) : FavoriteBaseItemView(context) {
    var ivFavoriteImg: ImageView? = null
    override fun findOtherView(parentView: View?) {
        ivFavoriteImg = parentView?.findViewById(R.id.favorite_img)
    }

    override fun showContent(
        context: Context,
        favid: String,
        data: JSONObject,
        dataMessage: PostTypeMessage?,
        key: String?
    ) {
        val mediaId = data.optString("media_id", "")
        // The cached favorite gives the message id used to look up a stored thumbnail. With no
        // cache entry the lookup is skipped and thumbnailImage stays null until the fallback
        // below.
        val favoriteCache = FavoriteCache.getInstance().getFavoriteCache(favid)
        var thumbnailImage: ByteArray? = null
        favoriteCache?.let {
            thumbnailImage = ImageShowHelper.getThumbnailImage(context, it.messageId)
        }
        // Fall back to the raw content when no cached thumbnail exists
        thumbnailImage = thumbnailImage ?: data.optString("content").toByteArray()
        val thumbnailMediaId = data.optString("thumbnail_media_id", "")
        // Only an is_gif value of exactly 1 marks a GIF. A missing key defaults to 0, so the
        // favorite is treated as a still image.
        val isGif = data.optInt("is_gif", 0) == 1
        FavoriteManager.getInstance().initFavoriteImageContent(context, favid, mediaId, thumbnailMediaId, thumbnailImage, isGif, ivFavoriteImg)
    }


    override fun getFavoriteLayout(): Int {
        return R.layout.item_favorite_image
    }

    override fun registerListener() {

    }
}
