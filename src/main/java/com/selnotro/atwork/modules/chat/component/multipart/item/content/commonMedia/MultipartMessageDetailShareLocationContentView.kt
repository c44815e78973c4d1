/*
 * Shows a shared location inside a multipart message's detail view. It reads the location body
 * from the message, builds a static map image URL centered on that location's coordinates, and
 * loads the image with Glide. It then fills in the place name and address.
 */
package com.selnotro.atwork.modules.chat.component.multipart.item.content.commonMedia

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.databinding.MultipartShareLocationBinding
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.modules.chat.component.multipart.item.content.MultipartMessageDetailBasicContentView

class MultipartMessageDetailShareLocationContentView @JvmOverloads constructor(
        context: Context): MultipartMessageDetailBasicContentView<ShareChatMessage>(context) {

    val binding = inflate(MultipartShareLocationBinding::inflate)

    // Views are provided by the binding
    override fun findViews(context: Context) {
    }

    /**
     * These options are shared by every refreshUI call. A null URL or a failed load shows the gray
     * placeholder, and the decoded image is kept in the disk cache.
     */
    val options = RequestOptions()
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .fallback(R.mipmap.loading_gray_holding)
            .error(R.mipmap.loading_gray_holding)

    override fun refreshUI(message: ShareChatMessage) {
        // The cast throws if the "share_message" entry is missing or holds another type.
        val locationBody = message.chatBody["share_message"] as ShareChatMessage.LocationBody
        // Longitude goes before latitude, so 113.3 and 23.1 become "113.3,23.1".
        val center = locationBody.mLongitude.toString() + "," + locationBody.mLatitude
        val url = String.format(UrlConstantManager.getInstance().staticMapUrl,
                center, "YOUR_STATIC_MAP_KEY")


        Glide.with(context)
                .load(url)
                .apply(options)
                .into(binding.favoriteLocationImg)
        binding.favoriteLocationTitle.setText(locationBody.mName)
        binding.favoriteLocationAddr.setText(locationBody.mAddress)
    }
}
