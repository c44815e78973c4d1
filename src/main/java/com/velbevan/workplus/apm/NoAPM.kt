/*
 * Implements IW6sAPMApi as a do-nothing backend that only logs on init. W6sAPM.getInstance falls
 * back to it when no implementation is found for the service name, so callers never get null.
 */
package com.velbevan.workplus.apm

import android.content.Context

import com.velbevan.workplus.apm.api.IW6sAPMApi
import com.velbevan.workplus.apm.api.W6sAPMInitParams
import com.selnotro.atwork.infrastructure.utils.LogUtil

class NoAPM : IW6sAPMApi {

    override fun init(ctx: Context, initParam: W6sAPMInitParams?) {
        LogUtil.i("[apm][no] init nothing")
    }

    /**
     * Exceptions are dropped here, not forwarded anywhere.
     */
    override fun postException(e: Throwable) {
    }

    override fun setDeviceId(ctx: Context, key: String?) {
    }

    override fun setUserId(key: String?) {
    }

    override fun testANRCrash() {
    }

    override fun testJavaCrash(runInNewThread: Boolean?) {
    }

    override fun testNativeCrash(runInNewThread: Boolean?) {
    }
}
