/*
 * Told of each Baidu location result, a fix or a failure.
 */
package com.selnotro.atwork.infrastructure.plugin.map.location

import com.selnotro.atwork.infrastructure.model.location.GetLocationInfo

interface BaiduLocationListener {

    fun onResult(locationInfo: GetLocationInfo)
}
