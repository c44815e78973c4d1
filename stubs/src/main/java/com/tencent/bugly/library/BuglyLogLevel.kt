/*
 * Stand-in for the Bugly Pro SDK's log levels (not served).
 */
package com.tencent.bugly.library

object BuglyLogLevel {
    const val LEVEL_DEBUG = 3
}
