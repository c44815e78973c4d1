/*
 * Image page. It inflates its binding into itself and exposes the image view as the clickable
 * root. setData stores the config and wires the click listeners. startShowView begins the skip
 * status or countdown, then loads the media with Glide from a URL resolved from showMediaId.
 */
package com.selnotro.atwork.modules.advertisement.component

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ItemImageAdvertiseBinding
import com.selnotro.atwork.infrastructure.model.advertisement.AdvertisementConfig
import com.selnotro.atwork.modules.advertisement.adapter.MainAdvertisePagerAdapter
import com.selnotro.atwork.utils.ImageCacheHelper

class ImageAdvertiseItem(ctx: Context, listener: MainAdvertisePagerAdapter.OnAdSkipListener?) :
    BasicAdvertiseItem(ctx, listener) {

    val binding = inflate(ItemImageAdvertiseBinding::inflate)
    override fun getmRootView(): View = binding.ivAdvertise
    override val tvCounter: TextView
        get() = binding.tvSkipCountdown
    override val ivClose: ImageView
        get() = binding.ivSkipClose

    /**
     * If startShowView runs before setData, reading this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var advertisementConfig: AdvertisementConfig
    override fun setData(advertisementConfig: AdvertisementConfig) {
        this.advertisementConfig = advertisementConfig
        registerListener(advertisementConfig)
    }

    override fun startShowView() {
        showTopSkipStatus(advertisementConfig)
        // The countdown has already started at this point, so it runs regardless of how long the
        // image takes to load.
        val url = ImageCacheHelper.getMediaUrl(advertisementConfig.showMediaId)
        Glide.with(context).load(url).into(binding.ivAdvertise)
    }

    override fun onStop() {
    }

}
