/*
 * Turns a list of advertisement configs into ViewPager pages. For each position it builds a page
 * view chosen by the config's type string, gives it the config and the adapter's current pause
 * flag, and adds it to the container. Only the first page starts its display immediately. Every
 * page receives the same skip listener, so a skip on any page reaches one callback. Each page is
 * its own view object, so removal and identity checks use the returned view directly.
 */
package com.selnotro.atwork.modules.advertisement.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.selnotro.atwork.infrastructure.model.advertisement.AdvertisementConfig
import com.selnotro.atwork.infrastructure.model.advertisement.adEnum.AdvertisementType
import com.selnotro.atwork.modules.advertisement.component.BasicAdvertiseItem
import com.selnotro.atwork.modules.advertisement.component.ImageAdvertiseItem
import com.selnotro.atwork.modules.advertisement.component.PagAdvertiseItem
import com.selnotro.atwork.modules.advertisement.component.VideoAdvertiseItem

class MainAdvertisePagerAdapter(
    val context: Context,
    val images: List<AdvertisementConfig>,
    val listener: OnAdSkipListener?
) : PagerAdapter() {

    /**
     * This flag is copied into each page only when that page is created, so changing it later does
     * not reach pages that already exist.
     */
    var isOnStop = false

    fun interface OnAdSkipListener {
        fun onSkip(item: BasicAdvertiseItem)
    }

    override fun getCount(): Int = images.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val advertisementConfig = images[position]
        // The type match ignores case. IMAGE and ANIMATION both use the image page, VIDEO uses the
        // video page, and any other value falls through to the PAG page.
        val item = when {
            AdvertisementType.IMAGE.valueOfString()
                .equals(advertisementConfig.mType, ignoreCase = true) ||
                    AdvertisementType.ANIMATION.valueOfString()
                        .equals(advertisementConfig.mType, ignoreCase = true) ->
                ImageAdvertiseItem(context, listener)

            AdvertisementType.VIDEO.valueOfString()
                .equals(advertisementConfig.mType, ignoreCase = true) ->
                VideoAdvertiseItem(context, listener)

            else ->
                PagAdvertiseItem(context, listener)
        }
        // This must come before startShowView, because a page such as the image page reads the
        // config it stores here.
        item.setData(advertisementConfig)
        item.isPause = isOnStop
        // Pages at other positions are not started here, so their countdown and media do not begin
        // on creation.
        if (position == 0) item.startShowView()
        container.addView(item)
        return item
    }

    override fun destroyItem(container: ViewGroup, position: Int, viewObject: Any) {
        container.removeView(viewObject as View)
    }

    /**
     * This identity check works because instantiateItem returns the page view itself as the key.
     */
    override fun isViewFromObject(view: View, `object`: Any) = view === `object`
}
