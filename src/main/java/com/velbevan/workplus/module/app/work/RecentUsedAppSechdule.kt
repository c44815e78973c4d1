/*
 * Holds the single entry point that starts the recent-used-app sync.
 */
package com.velbevan.workplus.module.app.work

import kotlin.jvm.JvmStatic

object RecentUsedAppSechdule {

    /**
     * 最近使用 app 同步
     */
    @JvmStatic
    fun startWork() {
        RecentUsedAppSyncWork.doSyncRecentUsedAppWork()
    }
}
