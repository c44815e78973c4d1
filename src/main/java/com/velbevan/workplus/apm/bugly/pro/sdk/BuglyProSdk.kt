/*
 * Wraps the Bugly library. init fills a BuglyBuilder with the device model, build type, debug log
 * level, all-thread stacks for crashes and ANRs, crash protection and two traffic monitors, then
 * returns the result of Bugly.init. The remaining functions update user and unique IDs and log
 * them, or trigger test crashes.
 */
package com.velbevan.workplus.apm.bugly.pro.sdk

import android.content.Context
import android.os.Build

import androidx.annotation.Keep

import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.tencent.bugly.library.Bugly
import com.tencent.bugly.library.BuglyBuilder
import com.tencent.bugly.library.BuglyLogLevel
import com.w6s.ctxApp
import com.w6s.isDebug

internal fun init(ctx: Context, appId: String, appKey: String) : Boolean {
    return BuglyBuilder(appId = appId, appKey = appKey).apply {
        deviceModel = Build.MODEL
        // Debug builds report "Debug" and also turn on SDK debug mode further down; every other
        // build reports "Release".
        appVersionType = if (isDebug()) "Debug" else "Release"
        logLevel = BuglyLogLevel.LEVEL_DEBUG
        enableAllThreadStackCrash = true
        enableAllThreadStackAnr = true

        //处理JE与ANR
        enableCrashProtect = true
        debugMode = isDebug()
        addMonitor("traffic")
        addMonitor("traffic_detail")
    }.let {
        Bugly.init(ctx, it)
    }
}


/**
@param key 设置用户ID，通过用户ID可以在Bugly后台搜索到该用户的上报信息，建议设置一个能关联到用户的ID
 */
internal fun setUserId(ctx: Context = ctxApp, key: String? = null) {
    // A null key, the default, is handed to Bugly unchanged.
    Bugly.updateUserId(ctx, key)
    LogUtil.d("[apm][bugly][pro] setUserId key: $key")
}

internal fun setDeviceId(ctx: Context = ctxApp, key: String? = null) {
    Bugly.updateUniqueId(ctx, key)
    LogUtil.d("[apm][bugly][pro] setDeviceId key: $key")
}

@Keep
internal fun testJavaCrash() {
    Bugly.testCrash(100)
}

@Keep
internal fun testNativeCrash() {
    Bugly.testCrash(101)
}

@Keep
internal fun testANRCrash() {
    Bugly.testCrash(102)
}

internal fun postException(e: Throwable) {
}
