/*
 * A blocking splash task with its own fixed id, so unregisterTask can remove it apart from other
 * tasks; the splash waits until its doneTask runs or the timeout fires.
 */
package com.velbevan.workplus.init.task.splashBlock

import com.velbevan.workplus.init.splash.ISplashBlockTask

class RunApplicationInitTasksSignedPrivacyPolicySplashBlockTask : ISplashBlockTask {


    override var id: String = ID

    override var name: String = ID

    // 启动页是否需要 block 等待任务
    override var block: Boolean = true

    override var isTaskDone: Boolean = false

    companion object {
        const val ID = "runApplicationInitTasksSignedPrivacyPolicy"

    }

}
