/*
 * Stand-in for the Bugly Pro SDK (not served; it uploads crash reports to its own servers). init
 * checks the app id and key and installs a crash handler that writes each uncaught exception, with
 * the user id, unique id and the builder's device and version fields, to a report file under the
 * app's files dir (bugly/), then hands the crash on to the handler that was there before. Nothing
 * is uploaded. testCrash raises the crash kinds the SDK offers for testing: 100 a Java crash,
 * 101 a native crash (raised as a Java error, as there is no native layer here), 102 an ANR
 * (blocks the calling thread for longer than the ANR timeout).
 */
package com.tencent.bugly.library

import android.content.Context
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter

object Bugly {

    private var builder: BuglyBuilder? = null
    private var reportDir: File? = null

    @Volatile
    private var userId: String? = null

    @Volatile
    private var uniqueId: String? = null

    @JvmStatic
    @Synchronized
    fun init(ctx: Context, builder: BuglyBuilder): Boolean {
        if (builder.appId.isBlank() || builder.appKey.isBlank()) {
            return false
        }
        val firstInit = this.builder == null
        this.builder = builder
        reportDir = File(ctx.applicationContext.filesDir, "bugly")
        if (firstInit) {
            val previous = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
                runCatching { writeReport(thread, throwable) }
                previous?.uncaughtException(thread, throwable)
            }
        }
        return true
    }

    @JvmStatic
    fun updateUserId(ctx: Context, userId: String?) {
        this.userId = userId
    }

    @JvmStatic
    fun updateUniqueId(ctx: Context, uniqueId: String?) {
        this.uniqueId = uniqueId
    }

    @JvmStatic
    fun testCrash(type: Int) {
        when (type) {
            100 -> throw RuntimeException("Bugly test java crash")
            101 -> throw UnsatisfiedLinkError("Bugly test native crash")
            102 -> Thread.sleep(ANR_MILLIS)
        }
    }

    private const val ANR_MILLIS = 6_000L

    private fun writeReport(thread: Thread, throwable: Throwable) {
        val dir = reportDir ?: return
        val settings = builder ?: return
        dir.mkdirs()
        val stack = StringWriter().also { throwable.printStackTrace(PrintWriter(it)) }
        val time = System.currentTimeMillis()
        File(dir, "crash_$time.txt").writeText(
            "appId=${settings.appId}\n" +
                "time=$time\n" +
                "thread=${thread.name}\n" +
                "userId=$userId\n" +
                "uniqueId=$uniqueId\n" +
                "deviceModel=${settings.deviceModel}\n" +
                "appVersionType=${settings.appVersionType}\n" +
                "monitors=${settings.monitors.joinToString(",")}\n" +
                stack
        )
    }
}
