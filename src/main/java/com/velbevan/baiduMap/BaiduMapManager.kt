/*
 * Runs one-shot, high-accuracy Baidu location requests and reports each result as a
 * GetLocationInfo. startLocation records a start time, creates and configures the shared
 * LocationClient on first use, and restarts it. The nested listener gets the fix, copies address
 * and coordinates into the result marked OK or FAIL, stops the client and passes the result to
 * baiduLocationListener. A listener must be set before a fix arrives, because onReceiveLocation
 * dereferences it without a null check.
 */
package com.velbevan.baiduMap

import android.content.Context
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.selnotro.atwork.infrastructure.model.location.GetLocationInfo
import com.selnotro.atwork.infrastructure.plugin.map.location.BaiduLocationListener
import com.selnotro.atwork.infrastructure.utils.DeviceUtil
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.infrastructure.utils.Logger
import com.w6s.getCtxApp

object BaiduMapManager {

    /**
     * Single shared receiver for every result, so a later setter replaces the earlier one for all
     * callers.
     */
    var baiduLocationListener : BaiduLocationListener? = null

    private lateinit var locationClient: LocationClient

    /**
     * Set by startLocation and read by the listener to log how long the fix took.
     */
    private var startTime: Long = 0

    fun setBaiduLocationResultListener(baiduLocationListener: BaiduLocationListener) {
        BaiduMapManager.baiduLocationListener = baiduLocationListener
    }

    /**
     * Builds the client on the application context and attaches myListener before applying the
     * options, so every result goes to the same listener instance.
     */
    fun init(context: Context?) {
        locationClient = LocationClient(getCtxApp())

        locationClient.registerLocationListener(myListener)
        val option = LocationClientOption()

        option.setIsNeedAddress(true)
        //可选，设置是否需要地址描述
        option.setIsNeedLocationDescribe(true)
        //可选，设置是否需要周边POI信息, 默认为不需要
        option.setIsNeedLocationPoiList(true)
        //可选，打开GPS
        option.setOpenGps(true)
        //可选，是否需要新版本rgc信息
        option.setNeedNewVersionRgc(true)
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); //设置定位模式
        option.isOnceLocation = true //只定位一次
        option.timeOut = 5000 //5秒超时
        locationClient.setLocOption(option)
    }

    fun startLocation() {
        startTime = System.currentTimeMillis()

        // Lazy setup lets callers use startLocation without calling init first.
        if (!::locationClient.isInitialized) {
            init(getCtxApp())
        }

        // Stops a request that is still running so that start begins a fresh one, and the new
        // startTime then applies to it.
        if (locationClient.isStarted) {
            locationClient.stop()
            LogUtil.i("[location] baidu location isStarted then stop -> ")
        }

        locationClient.start()

        LogUtil.i("[location] baidu location start -> ")

    }

    /**
     * Needs init to have run already, since reading an uninitialised lateinit locationClient
     * throws.
     */
    fun stopLocation(context: Context) {
        locationClient.stop()
    }

    private const val TAG = "BAIDU_LOCATION"

    private val myListener = MyLocationListener()
    /**
     * Reaches locationClient and startTime through the enclosing object, so it shares their state
     * with startLocation.
     */
    class MyLocationListener: BDAbstractLocationListener() {
        override fun onReceiveLocation(baiduLocation: BDLocation) {

            val endTime = System.currentTimeMillis()

            val locationInfo = GetLocationInfo()

            // Only a GPS or network fix counts as success, and any other locType gives a FAIL
            // result with no coordinates or address.
            if (BDLocation.TypeGpsLocation == baiduLocation.locType || BDLocation.TypeNetWorkLocation == baiduLocation.locType) {
                // A non-null floor marks an indoor result, which switches the client into indoor
                // mode for later fixes.
                if (baiduLocation.floor != null) {
                    //返回当前室内定位模式并定位成功的结果baiduLocation中，有楼层信息，使用
                    val strBuildingID = baiduLocation.buildingID //百度内部建筑物ID
                    val strFloor = baiduLocation.floor //室内定位的楼层信息，如 f1,f2,b1,b2
                    locationClient.startIndoorMode() // 打开室内定位模式（重复调用也没问题），


                }

                // 位置描述
                val locationDescribe = baiduLocation.locationDescribe
                val buildingName = baiduLocation.buildingName
                val addressStr = baiduLocation.addrStr

                val country = baiduLocation.country
                val province = baiduLocation.province
                val city = baiduLocation.city
                val district = baiduLocation.district
                val desc = baiduLocation.locationDescribe
                val street = baiduLocation.street
                val streetNumber = baiduLocation.streetNumber
                val adCode = baiduLocation.adCode
                val town = baiduLocation.town
                val latitude = baiduLocation.latitude
                val longitude = baiduLocation.longitude
                locationInfo.longitude = baiduLocation.longitude
                locationInfo.latitude = baiduLocation.latitude
                locationInfo.country = baiduLocation.country
                locationInfo.province = baiduLocation.province
                locationInfo.city = baiduLocation.city
                // Joins the parts with no separator, so for example province P, city C, district
                // D, street S, number 1 and describe "near X" give "PCDS1near X". Any null part
                // is left out.
                locationInfo.address = "" + (province ?: "") + (city ?: "") + (district ?: "") + (street ?: "") + (streetNumber ?: "") + (desc ?: "");
                locationInfo.district = baiduLocation.district
                locationInfo.street = baiduLocation.street
                locationInfo.longitude = longitude
                locationInfo.latitude = latitude
                val poiRegion = baiduLocation.poiRegion
                if (poiRegion != null) {
                    // aoiName keeps its default value when no POI region is returned.
                    locationInfo.aoiName = poiRegion.name
                }
                locationInfo.result = "OK"

                val getLocType: Int = baiduLocation.getLocType()
                val getLocTypeDescription: String? = baiduLocation.getLocTypeDescription()
                val imei = DeviceUtil.getAndroidDeviceId(getCtxApp())
                Logger.i(TAG,
                    "[location] 百度定位 location info, getLocType:${getLocType}, getLocTypeDescription:${getLocTypeDescription} use time : ${endTime - startTime}\n" +
                            "w6s location info ->  ${locationInfo}\n" +
                            "imei -> ${imei}\n" +
                            "aMapLocation detail -> ${baiduLocation}\n")

            } else {
                locationInfo.result = "FAIL"

            }
            // Stopping after every callback keeps each request one-shot, so another result needs
            // another startLocation.
            stopLocation(getCtxApp())

            baiduLocationListener!!.onResult(locationInfo)


        }

        // Diagnostic messages are only logged and never reach baiduLocationListener.
        override fun onLocDiagnosticMessage(locType: Int, diagnosticType: Int, diagnosticMessage: String) {
            super.onLocDiagnosticMessage(locType, diagnosticType, diagnosticMessage)
            LogUtil.i("[location] 百度地图 onLocDiagnosticMessage ${locType}  ${diagnosticType}   ${diagnosticMessage}")

        }


    }
}
