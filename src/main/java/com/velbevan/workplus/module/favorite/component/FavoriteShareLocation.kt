/*
 * Shows a shared-location favorite by reading the "share_message" object from the item's JSON and
 * writing its name and address into two text views from item_favorite_share_location. The image
 * view and the Glide options are set up next to those text views, but showContent fills only the
 * two text fields.
 */
package com.velbevan.workplus.module.favorite.component

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.PostTypeMessage

import org.json.JSONObject

@SuppressLint("ViewConstructor")
class FavoriteShareLocation(context: Context) : FavoriteBaseItemView(context) {

    var tvLocationAoi: TextView? = null
    var tvLocationAddr: TextView? = null
    var ivLocationImg: ImageView? = null

    /**
     * Allows the memory cache and stores decoded resources, not source data, on disk. The same
     * gray placeholder appears both when the model is null and when loading fails.
     */
    @SuppressLint("CheckResult")
    val options = RequestOptions()
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .fallback(R.mipmap.loading_gray_holding) // 在未获取到资源时也会显示这个占位图
            .error(R.mipmap.loading_gray_holding) // 在加载失败时显示的图片


    override fun findOtherView(parentView: View?) {
        tvLocationAoi = parentView?.findViewById(R.id.favorite_location_title)
        tvLocationAddr = parentView?.findViewById(R.id.favorite_location_addr)
        ivLocationImg = parentView?.findViewById(R.id.favorite_location_img)
    }

    override fun registerListener() {
    }

    override fun showContent(context: Context, favId: String, data: JSONObject, dataMessage: PostTypeMessage?, key: String?) {
        // If share_message is missing or is not an object, optJSONObject returns null and the
        // method exits, so the views keep the text they already had.
        val shareMessage = data.optJSONObject("share_message") ?: return

        // A missing name or address shows as empty text rather than the word "null".
        tvLocationAoi?.text =  shareMessage.optString("name", "")
        tvLocationAddr?.text = shareMessage.optString("address", "")

    }

    override fun getFavoriteLayout(): Int {
        return R.layout.item_favorite_share_location
    }

}
