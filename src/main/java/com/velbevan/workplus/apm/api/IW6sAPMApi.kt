/*
 * What every APM backend (Bugly Pro, xCrash, or none) offers W6sAPM: start-up with the init
 * params, who the user and device are, reporting a caught exception, and test crashes.
 */
package com.velbevan.workplus.apm.api

import android.content.Context

interface IW6sAPMApi {

    fun init(ctx: Context, initParam: W6sAPMInitParams?)

    fun postException(e: Throwable)

    fun setDeviceId(ctx: Context, key: String?)

    fun setUserId(key: String?)

    fun testANRCrash()

    fun testJavaCrash(runInNewThread: Boolean?)

    fun testNativeCrash(runInNewThread: Boolean?)
}
