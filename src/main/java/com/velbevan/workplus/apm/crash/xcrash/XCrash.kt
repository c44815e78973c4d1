/*
 * Starts xCrash with the crash log folder from the APM init params (xCrash's default folder when
 * none is given) and logs the result.
 */
package com.velbevan.workplus.apm.crash.xcrash

import android.content.Context

import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.velbevan.workplus.apm.api.W6sAPMInitParams
import com.velbevan.workplus.apm.crash.xcrash.sdk.init as sdkInit

internal fun init(ctx: Context, initParams: W6sAPMInitParams?) {
    LogUtil.i("[apm][xcrash] init initParams: $initParams ")
    val result = sdkInit(ctx, initParams?.logDir)
    LogUtil.i("[apm][xcrash] init result: $result ")
}
