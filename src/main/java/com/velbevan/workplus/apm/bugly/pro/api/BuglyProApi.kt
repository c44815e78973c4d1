/*
 * Adapts the generic IW6sAPMApi contract to Bugly Pro by forwarding each call to package-level SDK
 * functions. Those functions are imported under aliases so the class's own method names don't
 * shadow them. @Keep marks the class to survive code shrinking.
 */
package com.velbevan.workplus.apm.bugly.pro.api

import android.content.Context

import androidx.annotation.Keep

import com.velbevan.workplus.apm.api.IW6sAPMApi
import com.velbevan.workplus.apm.api.W6sAPMInitParams
import com.velbevan.workplus.apm.bugly.init as buglyProInit
import com.velbevan.workplus.apm.bugly.pro.sdk.postException as sdkPostException
import com.velbevan.workplus.apm.bugly.pro.sdk.setDeviceId as sdkSetDeviceId
import com.velbevan.workplus.apm.bugly.pro.sdk.setUserId as sdkSetUserId
import com.velbevan.workplus.apm.bugly.pro.sdk.testANRCrash as sdkTestANRCrash
import com.velbevan.workplus.apm.bugly.pro.sdk.testJavaCrash as sdkTestJavaCrash
import com.velbevan.workplus.apm.bugly.pro.sdk.testNativeCrash as sdkTestNativeCrash

/**
 * @see com.velbevan.workplus.apm.bugly.init
 */
@Keep
class BuglyProApi : IW6sAPMApi {

    /**
     * Without the alias, this call would resolve to this override and recurse.
     */
    override fun init(ctx: Context, initParam: W6sAPMInitParams?) {
        buglyProInit(ctx, initParam)
    }


    override fun setUserId(key: String?) {
        sdkSetUserId(key = key)
    }

    override fun setDeviceId(ctx: Context, key: String?) {
        // The context argument is dropped, so the SDK setter falls back to its default application
        // context.
        sdkSetDeviceId(key = key)
    }


    /**
     * runInNewThread is not passed on, because the Bugly test functions take no arguments.
     */
    override fun testJavaCrash(runInNewThread: Boolean?) {
        sdkTestJavaCrash()
    }

    override fun testNativeCrash(runInNewThread: Boolean?) {
        sdkTestNativeCrash()
    }

    override fun testANRCrash() {
        sdkTestANRCrash()
    }

    override fun postException(e: Throwable) {
        sdkPostException(e)
    }
}
