/*
 * Fills a shared location's card: the map around the place and the place's name and address.
 */
package com.selnotro.atwork.modules.chat.presenter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.ILocationChatView

class LocationChatViewRefreshUIPresenter(private val locationChatView: ILocationChatView) : IChatViewRefreshUIPresenter<ShareChatMessage>(locationChatView) {

    /**
     * One set of options is built per presenter. It keeps the memory cache on, caches the decoded
     * map picture on disk, and shows the gray placeholder both for a null address and when loading
     * fails.
     */
    private val options = RequestOptions()
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .fallback(R.mipmap.loading_gray_holding)
            .error(R.mipmap.loading_gray_holding)

    override fun refreshItemView(chatPostMessage: ShareChatMessage) {
        // When the body under "share_message" is missing or is not a LocationBody, nothing is
        // touched and the view keeps what it showed before.
        val locationBody = chatPostMessage.chatBody["share_message"] as? ShareChatMessage.LocationBody ?: return
        // The center is longitude first, then latitude; 121.47 and 31.23 give "121.47,31.23".
        val center = locationBody.mLongitude.toString() + "," + locationBody.mLatitude
        val url = String.format(UrlConstantManager.getInstance().staticMapUrl, center, "YOUR_STATIC_MAP_KEY")

        val coverView = locationChatView.coverView()
        Glide.with(coverView.context)
                .load(url)
                .apply(options)
                .into(coverView)

        // With no address only the name shows. Otherwise the address goes on a second line under
        // the name.
        locationChatView.descView().text = if (locationBody.mAddress.isNullOrEmpty()) locationBody.mName else "${locationBody.mName}\n${locationBody.mAddress}"
    }
}
