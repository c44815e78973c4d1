/*
 * Stand-in for the Bugly Pro SDK's BuglyBuilder (not served): the settings Bugly.init starts
 * with, an app's id and key plus what the app reports about itself and which monitors run.
 */
package com.tencent.bugly.library

class BuglyBuilder(val appId: String, val appKey: String) {

    var deviceModel: String? = null
    var appVersionType: String? = null
    var logLevel: Int = BuglyLogLevel.LEVEL_DEBUG
    var enableAllThreadStackCrash: Boolean = false
    var enableAllThreadStackAnr: Boolean = false
    var enableCrashProtect: Boolean = false
    var debugMode: Boolean = false

    internal val monitors = LinkedHashSet<String>()

    fun addMonitor(name: String) {
        monitors.add(name)
    }
}
