/*
 * Wraps the xCrash library: init catches Java, native and ANR crashes into tombstone files under
 * logDir and returns xCrash's error number (0 when it started); the test functions raise a Java or
 * a native crash, in a new thread when asked.
 */
package com.velbevan.workplus.apm.crash.xcrash.sdk

import android.content.Context

import xcrash.XCrash

internal fun init(ctx: Context, logDir: String?): Int {
    val params = XCrash.InitParameters()
    if (!logDir.isNullOrEmpty()) {
        params.setLogDir(logDir)
    }
    return XCrash.init(ctx, params)
}

internal fun testJavaCrash(runInNewThread: Boolean?) {
    XCrash.testJavaCrash(runInNewThread == true)
}

internal fun testNativeCrash(runInNewThread: Boolean?) {
    XCrash.testNativeCrash(runInNewThread == true)
}
