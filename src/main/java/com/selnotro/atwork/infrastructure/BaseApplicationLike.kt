/*
 * Process-wide holders set by the Application before anything else runs: the application context,
 * the Application itself, and the domain settings and app profile last received from the server.
 */
package com.selnotro.atwork.infrastructure

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper

import androidx.annotation.StringRes

import com.selnotro.atwork.infrastructure.model.domain.DomainSettings

open class BaseApplicationLike {

    companion object {

        @JvmStatic
        lateinit var baseContext: Context

        @JvmStatic
        lateinit var sApp: Application

        /**
         * Replaced whenever the server sends new domain settings; the Application restores the
         * saved copy at start.
         */
        @JvmField
        var sDomainSettings: DomainSettings = DomainSettings()

        @JvmField
        var sAppProfile: Any? = null

        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        @JvmStatic
        fun getResourceString(@StringRes resId: Int, vararg formatArgs: Any?): String {
            return baseContext.resources.getString(resId, *formatArgs)
        }

        /**
         * Runs at once when already on the main thread, else posts to it.
         */
        @JvmStatic
        fun runOnMainThread(runnable: Runnable) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runnable.run()
            } else {
                mainHandler.post(runnable)
            }
        }

        @JvmStatic
        fun delayRunOnMainThreadOnTime(runnable: Runnable, delayMillis: Long) {
            mainHandler.postDelayed(runnable, delayMillis)
        }
    }
}
