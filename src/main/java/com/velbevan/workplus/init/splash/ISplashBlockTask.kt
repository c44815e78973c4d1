/*
 * Describes a splash-screen task the start manager tracks; doneTask marks it finished and asks
 * SplashStartManager whether waiting can end.
 */
package com.velbevan.workplus.init.splash

import com.selnotro.atwork.infrastructure.utils.LogUtil

interface ISplashBlockTask {

    var id: String

    val label: String
        get() = "[ id: $id  name: $name]"

    var name: String

    // 启动页是否需要 block 等待任务
    var block: Boolean
    var isTaskDone: Boolean

    fun doneTask() {
        LogUtil.i("[启动页任务] doneTask  $label ")
        isTaskDone = true
        SplashStartManager.notifyTaskDone(id)
    }

}
