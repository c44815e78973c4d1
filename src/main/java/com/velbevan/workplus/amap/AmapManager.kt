/*
 * Sets up the AMap map and location SDKs from the BeeWorks amap section: the privacy consent they
 * require (given, as this runs only after the user agreed), and the app key; and gives the REST
 * key for static map images.
 */
package com.velbevan.workplus.amap

import android.content.Context

import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.MapsInitializer
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.utils.LogUtil

class AmapManager private constructor() {

    val amapAppRestKey: String?
        get() = BeeWorks.getInstance().amap?.restKey

    fun init(context: Context) {
        val amap = BeeWorks.getInstance().amap
        if (amap != null && !amap.enabled) {
            LogUtil.i("[location] amap disabled")
            return
        }
        AMapLocationClient.updatePrivacyShow(context, true, true)
        AMapLocationClient.updatePrivacyAgree(context, true)
        val appKey = amap?.info?.appKey
        if (!appKey.isNullOrEmpty()) {
            AMapLocationClient.setApiKey(appKey)
            MapsInitializer.setApiKey(appKey)
        }
    }

    companion object {
        private val sInstance = AmapManager()

        @JvmStatic
        fun getInstance(): AmapManager = sInstance
    }
}
