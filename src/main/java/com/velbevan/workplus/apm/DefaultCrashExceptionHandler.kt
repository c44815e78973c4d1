/*
 * The process-wide handler W6sAPM installs before any backend, which chain their own on top: it
 * writes the crash to the log and hands it on to the handler that was there before (the
 * platform's, which ends the process).
 */
package com.velbevan.workplus.apm

import com.selnotro.atwork.infrastructure.utils.Logger

class DefaultCrashExceptionHandler(
    private val previous: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Logger.e("[apm]", "uncaught exception in thread ${thread.name}", throwable)
        previous?.uncaughtException(thread, throwable)
    }
}
