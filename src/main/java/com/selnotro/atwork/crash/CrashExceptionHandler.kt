/*
 * The process-wide handler of uncaught exceptions: it writes the crash (time, thread, device and
 * stack trace) to a file in the crash log folder, then lets the handler that was installed before
 * it handle the crash as usual.
 */
package com.selnotro.atwork.crash

import android.os.Build
import com.selnotro.atwork.infrastructure.utils.AtWorkDirUtils
import java.io.File
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CrashExceptionHandler : Thread.UncaughtExceptionHandler {

    private val previousHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        runCatching { writeCrashLog(thread, throwable) }
        previousHandler?.uncaughtException(thread, throwable)
    }

    private fun writeCrashLog(thread: Thread, throwable: Throwable) {
        val time = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-SSS", Locale.ROOT).format(Date())
        val dir = File(AtWorkDirUtils.getInstance().crashLogDir)
        dir.mkdirs()
        PrintWriter(File(dir, "crash_$time.log")).use { writer ->
            writer.println("time: $time")
            writer.println("thread: ${thread.name}")
            writer.println("device: ${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})")
            writer.println()
            throwable.printStackTrace(writer)
        }
    }
}
