/*
 * Draws one place result in a location list: its title with the search keyword highlighted, and a
 * line that joins a formatted distance to the place snippet. The distance comes from the result
 * itself, unless the user's own location is given, in which case it is recomputed as a straight
 * line. setLocationSelected toggles the selection mark separately from refreshView.
 */
package com.velbevan.workplus.module.chat.component

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.PoiItem
import com.velrolor.R
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ComponentPoiItemBinding
import kotlin.math.roundToInt

class PoiItemView(context: Context) : RelativeLayout(context) {

    /**
     * Kotlin runs initializers in declaration order, so this block runs before binding is assigned
     * and must not use it.
     */
    init {
        findViews(context)
    }

    val binding: ComponentPoiItemBinding = inflate(ComponentPoiItemBinding::inflate)

    private fun findViews(context: Context) {
    }

    fun refreshView(poiItem: PoiItem, myLocation: AMapLocation?, keyword: String) {
        if (TextUtils.isEmpty(keyword)) {
            binding.tvAoi.text = poiItem.title
        } else {
            val style = SpannableString(poiItem.title)
            val index: Int = poiItem.title.indexOf(keyword)

            // Only the first case-sensitive match is coloured; if there is no match, the plain
            // title is shown.
            if (index >= 0) {
                style.setSpan(ForegroundColorSpan(resources.getColor(R.color.skin_secondary)), index, index + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvAoi.text = style
            } else {
                binding.tvAoi.text = poiItem.title
            }
        }

        var distance: Int = poiItem.distance

        //需要重新计算与自身位置的距离
        if (null != myLocation) {
            val poiLatLng = LatLng(poiItem.latLonPoint.latitude, poiItem.latLonPoint.longitude)
            val myLatLng = LatLng(myLocation.latitude, myLocation.longitude)
            // Straight-line distance in meters, truncated to whole meters.
            distance = AMapUtils.calculateLineDistance(poiLatLng, myLatLng).toInt()
        }

        //小于100m 的 POI 的距离显示 100m 以内
        val distanceStr: String = if (distance < 100) {
            val format = context.getString(com.selnotro.atwork.R.string.`in`)
            val param = "100m"
            String.format(format, param)
        } else if (distance > 1000) {
            ((distance / 100f).roundToInt() / 10f).toString() + "km"
        } else {
            "${distance}m"
        }

        binding.tvAddress.text = "$distanceStr | ${poiItem.snippet}"
    }

    fun setLocationSelected(selected: Boolean) {
        binding.ivLocationSelect.isVisible = selected
    }

}
