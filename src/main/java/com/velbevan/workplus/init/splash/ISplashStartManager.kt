/*
 * Contract for registering splash tasks, running them, and calling one next action once blocking
 * tasks finish.
 */
package com.velbevan.workplus.init.splash

interface ISplashStartManager {

    fun init()

    fun registerTask(task: ISplashBlockTask)

    fun unregisterTask(taskId: String)

    fun registerNextAction(nextAction: (doneClearTask: Boolean) -> Unit)

    fun run()


    fun notifyTaskDone(taskId: String)

}
