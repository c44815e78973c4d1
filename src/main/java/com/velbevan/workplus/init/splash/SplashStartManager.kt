/*
 * Holds the splash tasks, starts the runnable ones and decides when to call the registered next
 * action. run() records the start time, starts every ISplashTask and arms a timeout. Each doneTask
 * reaches notifyTaskDone, which ends the wait once every blocking task is done. Either way the
 * task set is cleared, and handleNextAction holds the call until the minimum splash time has
 * passed.
 */
package com.velbevan.workplus.init.splash

import android.os.Handler
import androidx.core.os.postDelayed
import com.selnotro.atwork.infrastructure.utils.LogUtil

object SplashStartManager : ISplashStartManager {

    /**
     * Token for the timeout callback, so completion can cancel it.
     */
    private const val BLOCK_TK = "BLOCK_TK"
    // 启动页 block 的最少/最多 时间时长
    private const val BLOCK_MIN_DURATION = 500L
    private const val BLOCK_MAX_DURATION = 5000L

    val taskConfig: HashSet<ISplashBlockTask> = hashSetOf()
    val handler = Handler()

    private var startRunTime: Long = 0L

    private var waitEnded = false

    var nextAction: ((doneClearTask: Boolean) ->Unit)? = null


    override fun init() {
    }

    override fun run() {
        LogUtil.i("[启动页任务] 开始队列检查")
        startRunTime = System.currentTimeMillis()
        waitEnded = false

        if (taskConfig.isEmpty()) {
            LogUtil.i("[启动页任务] 队列为空, 直接进入主界面")
            handleNextAction(true)
            return
        }

        // After 5000 ms every task is dropped and the next action gets false.
        handler.postDelayed(BLOCK_MAX_DURATION, BLOCK_TK) {
            LogUtil.i("[启动页任务] 超时5秒, 强行进入主界面")
            waitEnded = true
            taskConfig.clear() // 清理全部任务
            handleNextAction(false)
        }

        taskConfig.filterIsInstance<ISplashTask>().forEach {
            it.run()
        }

        checkTaskClean()
    }

    override fun registerTask(task: ISplashBlockTask) {
        LogUtil.i("[启动页任务] registerTask ${task.label} ")
        taskConfig.add(task)
    }

    override fun unregisterTask(taskId: String) {
        taskConfig.removeAll { it.id == taskId }
    }

    override fun registerNextAction(action: (doneClearTask: Boolean) -> Unit) {
        nextAction = action
    }

    override fun notifyTaskDone(taskId: String) {
        checkTaskClean()
    }

    private fun checkTaskClean() {
        // Done notices that arrive before run() sets startRunTime are ignored.
        if (!runStarted() || waitEnded) {
            return
        }

        // Tasks with block false never hold the splash; with no blocking tasks, all() is true.
        val currentBlockTaskList = taskConfig.filter { it.block }
        if (currentBlockTaskList.all { it.isTaskDone }) {
            LogUtil.i("[启动页任务] task 队列完成, " +
                    "进入主界面 耗时: ${System.currentTimeMillis() - startRunTime}")
            waitEnded = true
            taskConfig.clear() // 清理全部任务
            handler.removeCallbacksAndMessages(BLOCK_TK)
            handleNextAction(true)
        }
    }

    private fun runStarted(): Boolean = (0L < startRunTime)

    // 内部调用
    internal fun handleNextAction(doneClearTask: Boolean) {
        val diff = System.currentTimeMillis() - startRunTime
        if (BLOCK_MIN_DURATION <= diff) {
            nextAction?.invoke(doneClearTask)
            return
        }

        // For example, finishing 200 ms after run() posts the action 300 ms later.
        handler.postDelayed(BLOCK_MIN_DURATION - diff) {
            nextAction?.invoke(doneClearTask)
        }
    }
}
