/*
 * Checks the optional APM init params and starts the Bugly Pro SDK with their app ID and key,
 * logging both the params and the SDK result.
 */
package com.velbevan.workplus.apm.bugly

import android.content.Context

import com.velbevan.workplus.apm.api.W6sAPMInitParams
import com.velbevan.workplus.apm.bugly.pro.sdk.init
import com.selnotro.atwork.infrastructure.utils.LogUtil

internal fun init(ctx: Context, initParams: W6sAPMInitParams?) {
    LogUtil.i("[apm][buglyPro] init initParams: $initParams ")

    val initResult = initParams?.let {
        val appId = it.appId
        val appKey = it.appKey
        if (appId == null || appKey == null) {
            // This returns from init itself rather than from the lambda, so the result log is
            // skipped.
            return
        }

        init(ctx, appId, appKey)
    } ?: return
    LogUtil.i("[apm][buglyPro] init result: $initResult ")
}
