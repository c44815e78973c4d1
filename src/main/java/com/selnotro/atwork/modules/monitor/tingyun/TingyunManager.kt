/*
 * Entry to the Tingyun performance monitoring: the BeeWorks license key and the location switch
 * are set, then start(context) starts the monitoring. The Tingyun agent itself is a vendor SDK
 * that is not in this build, so start only logs the monitoring that was asked for.
 */
package com.selnotro.atwork.modules.monitor.tingyun

import android.content.Context
import com.selnotro.atwork.infrastructure.utils.LogUtil

class TingyunManager private constructor(private val licenseKey: String) {

    private var locationServiceEnabled = false

    fun withLocationServiceEnabled(enabled: Boolean): TingyunManager = apply { locationServiceEnabled = enabled }

    fun start(context: Context) {
        LogUtil.i("[tingyun] monitoring asked for ${context.packageName} (license set: ${licenseKey.isNotEmpty()}, location service: $locationServiceEnabled)")
    }

    companion object {

        @JvmStatic
        fun setLicenseKey(licenseKey: String): TingyunManager = TingyunManager(licenseKey)
    }
}
