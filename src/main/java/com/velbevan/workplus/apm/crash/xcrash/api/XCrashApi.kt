/*
 * Adapts IW6sAPMApi to the xCrash backend. init and the Java and native test crashes forward to
 * xCrash functions, with runInNewThread passed through unchanged. Setting user ID or device ID,
 * the ANR test and exception posting do nothing here.
 */
package com.velbevan.workplus.apm.crash.xcrash.api

import android.content.Context

import com.velbevan.workplus.apm.api.IW6sAPMApi
import com.velbevan.workplus.apm.api.W6sAPMInitParams
import com.velbevan.workplus.apm.crash.xcrash.init as xCrashInit
import com.velbevan.workplus.apm.crash.xcrash.sdk.testJavaCrash as sdkTestJavaCrash
import com.velbevan.workplus.apm.crash.xcrash.sdk.testNativeCrash as sdkTestNativeCrash

class XCrashApi : IW6sAPMApi {

    /**
     * The aliased import lets this override call the package-level init without recursing into
     * itself.
     */
    override fun init(ctx: Context, initParam: W6sAPMInitParams?) {
        xCrashInit(ctx, initParam)
    }

    override fun setUserId(key: String?) {
        //no impl
    }

    override fun setDeviceId(ctx: Context, key: String?) {
        //no impl
    }

    override fun testJavaCrash(runInNewThread: Boolean?) {
        sdkTestJavaCrash(runInNewThread)
    }

    override fun testNativeCrash(runInNewThread: Boolean?) {
        sdkTestNativeCrash(runInNewThread)
    }

    override fun testANRCrash() {
        //no impl
    }

    override fun postException(e: Throwable) {
        //no impl
    }
}
