/*
 * A blocking splash task with a fixed id; the splash waits until doneTask is called on it or the
 * manager times out.
 */
package com.velbevan.workplus.init.task.splashBlock

import com.velbevan.workplus.init.splash.ISplashBlockTask

class RunApplicationInitTasksDirectlySplashBlockTask : ISplashBlockTask {


    override var id: String = ID

    override var name: String = ID

    // 启动页是否需要 block 等待任务
    override var block: Boolean = true

    override var isTaskDone: Boolean = false

    companion object {
        const val ID = "runApplicationInitTasksDirectly"
    }

}
