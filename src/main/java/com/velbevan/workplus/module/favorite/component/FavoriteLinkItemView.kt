/*
 * Shows a favorited link share: it finds an image, a title and a summary view, then fills them
 * from the share_message object inside the favorite's JSON. Attributes found in that object decide
 * between two display paths. On one path the avatar is loaded as a media id and the title and
 * summary are adjusted by the attribute object. On the other, the avatar is a plain image address
 * and the raw texts are shown.
 */
package com.velbevan.workplus.module.favorite.component

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.PostTypeMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.utils.ImageCacheHelper
import com.selnotro.atwork.utils.ImageViewUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nostra13.universalimageloader.core.DisplayImageOptions

import org.json.JSONObject

class FavoriteLinkItemView(context: Context) : FavoriteBaseItemView(context) {
    var ivLinkImg: ImageView? = null
    var tvLinkTitle: TextView? = null
    var tvLinkSummary: TextView? = null

    override fun findOtherView(view: View?) {
        ivLinkImg = view?.findViewById(R.id.favorite_link_img)
        tvLinkTitle = view?.findViewById(R.id.favorite_link_title)
        tvLinkSummary = view?.findViewById(R.id.favorite_link_summy)
    }

    override fun showContent(context: Context, favId: String, data: JSONObject, dataMessage: PostTypeMessage?, key: String?) {
        // With no share_message object the method returns before touching any view, so the views
        // keep whatever they showed before.
        val shareMessage = data.optJSONObject("share_message") ?: return
        val attrsArray = shareMessage.optJSONArray("attributes")
        val shareAttr = ShareChatMessage.LinkShareAttribute()
        if (attrsArray != null) {
            // Gson needs a TypeToken subclass to keep the generic list-of-maps type at runtime.
            // Each attribute entry must be a JSON object whose values read as strings.
            val type = object : TypeToken<List<HashMap<String,String>>>() {

            }.type
            val hashMaps : ArrayList<HashMap<String, String>>  = Gson().fromJson(attrsArray.toString(), type)
            // Attributes are parsed into shareAttr only when the list is non-empty. With no list,
            // shareAttr stays in its default state and the non-video path is used.
            if (!ListUtil.isEmpty(hashMaps)) {
                shareAttr.parseAttributeByListMap(hashMaps)
            }
        }
        val imgUrl = shareMessage.optString("avatar", "");
        val title = shareMessage.optString("title", "");
        val summary = shareMessage.optString("summary", "");
        val digest = shareMessage.optString("digest", "");
        val linkUrl = shareMessage.optString("url", "");
        ImageViewUtil.setRect(ivLinkImg, 8F)
        // The video path treats the avatar value as a media id. It also passes the raw title and
        // summary through shareAttr, which decides the text finally shown.
        if (shareAttr.isVideoAttr()) {
            ImageCacheHelper.displayImageByMediaId(imgUrl, ivLinkImg, getRectOptions())
            tvLinkTitle?.text = shareAttr.getShowTitle(title)
            tvLinkSummary?.text = shareAttr.getShowSummary(summary)
        } else {
            ImageCacheHelper.displayImage(imgUrl, ivLinkImg, getRectOptions())
            tvLinkTitle?.text = title
            // The digest is used only when the summary is empty. For example, summary "" with
            // digest "abc" shows "abc", and if both are empty the summary view is cleared.
            tvLinkSummary?.text = if (TextUtils.isEmpty(summary)) digest else summary
        }
    }

    /**
     * Builds a new options object on each call, with disk and memory caching on. The default_link
     * image is shown while the picture loads, when the address is empty and when loading fails.
     */
    fun getRectOptions(): DisplayImageOptions {
        val builder = DisplayImageOptions.Builder()
        builder.cacheOnDisk(true)
        builder.cacheInMemory(true)
        builder.showImageOnLoading(R.mipmap.default_link)
        builder.showImageForEmptyUri(R.mipmap.default_link)
        builder.showImageOnFail(R.mipmap.default_link)
        return builder.build()
    }


    override fun getFavoriteLayout(): Int {
        return R.layout.item_favorite_link
    }

    override fun registerListener() {
    }
}
