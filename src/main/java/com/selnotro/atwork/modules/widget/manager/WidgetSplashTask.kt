/*
 * Runs the widget sync as a splash step: run passes the application context to WidgetManager's
 * sync check, and the fields give the task's id, display name, blocking flag and done state.
 */
package com.selnotro.atwork.modules.widget.manager

import com.velbevan.workplus.init.splash.ISplashTask
import com.w6s.ctxApp

class WidgetSplashTask : ISplashTask {

    override var id: String = "widget"
    override var block: Boolean = true
    override var name: String = "入口离线包"
    override var isTaskDone = false

    override fun run() {
        // the task counts as done once the widget data sync has finished
        WidgetManager.checkSyncWidgetData(ctxApp) {
            doneTask()
        }
    }
}
