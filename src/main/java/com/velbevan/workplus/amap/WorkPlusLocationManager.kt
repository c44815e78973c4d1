/*
 * The app's own location entry: init prepares the location provider the BeeWorks settings choose,
 * AMap when its section is enabled (the default), else Baidu location.
 */
package com.velbevan.workplus.amap

import android.app.Application

import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.velbevan.baiduMap.BaiduMapManager

class WorkPlusLocationManager private constructor() {

    fun init(application: Application) {
        if (BeeWorks.getInstance().amap?.enabled == false) {
            BaiduMapManager.init(application)
        } else {
            AmapManager.getInstance().init(application)
        }
    }

    companion object {
        private val sInstance = WorkPlusLocationManager()

        @JvmStatic
        fun getInstance(): WorkPlusLocationManager = sInstance
    }
}
