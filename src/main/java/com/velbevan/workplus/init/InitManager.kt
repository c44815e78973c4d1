/*
 * Keeps a name-keyed registry of startup tasks and runs them in phases: tasks blocking
 * attachBaseContext, tasks blocking onCreate, then the rest on a background pool. Each phase
 * filters the shared list by its flags and runs higher priority first through runTask, which drops
 * a task once it has run, so later phases and the privacy-policy pass see only pending tasks.
 * Background phases run splash-blocking tasks first, then release a splash block task registered
 * with SplashStartManager, then the remainder.
 */
package com.velbevan.workplus.init

import android.content.Context
import com.velbevan.threadGear.HighPriorityCachedTreadPoolExecutor
import com.velbevan.workplus.init.splash.SplashStartManager
import com.velbevan.workplus.init.task.splashBlock.RunApplicationInitTasksDirectlySplashBlockTask
import com.velbevan.workplus.init.task.splashBlock.RunApplicationInitTasksSignedPrivacyPolicySplashBlockTask
import com.selnotro.atwork.infrastructure.shared.CommonShareInfo
import com.selnotro.atwork.infrastructure.utils.LogUtil
import kotlin.time.TimeSource

object InitManager : IInitManager {

    /**
     * Shared by every phase and the background thread; a task leaves it only after running, so
     * tasks skipped as illegal stay for a later pass.
     */
    override val tasks = ArrayList<IInitTask>()

    /** Names of tasks currently being run; guarded by tasks. */
    private val runningTaskNames = HashSet<String>()

    override fun preInit(context: Context) {
        runApplicationPreInitTasksDirectly(context)
    }

    override fun start(context: Context) {
        runApplicationInitTasksDirectly(context)
    }

    override fun registerInitTask(task: IInitTask) {
        // Names are the identity: a task whose name is already registered is ignored, even if it
        // is a different object.
        synchronized(tasks) {
            if (tasks.none { it.name == task.name }) {
                tasks.add(task)
            }
        }
    }

    override fun unregisterInitTask(task: IInitTask) {
        // Removes by name, so any registered task sharing that name goes, not only this instance.
        synchronized(tasks) { this.tasks.removeAll { it.name == task.name } }
    }

    override fun runApplicationPreInitTasksDirectly(context: Context) {
        val time = TimeSource.Monotonic.markNow()
        // filter builds a new list, so runTask can remove from tasks mid-loop safely; priorities
        // 5, 1, 3 run as 5, 3, 1.
        synchronized(tasks) { tasks.filter { it.blockApplicationAttachBaseContext } }
            .sortedByDescending { it.priority }
            .forEach { task ->
                runTask(context, task)
            }
        LogUtil.i("[init] 必须堵塞 Application attachBaseContext 的任务执行完毕, 耗时: ${time.elapsedNow()}")
    }

    override fun runApplicationInitTasksDirectly(context: Context) {
        // Registered before any work so the splash waits until doneTask is called on the
        // background thread.
        val task = RunApplicationInitTasksDirectlySplashBlockTask().apply {
            SplashStartManager.registerTask(this)
        }

        var time = TimeSource.Monotonic.markNow()
        synchronized(tasks) { tasks.filter { it.blockApplicationInit } }
            .sortedByDescending { it.priority }
            .forEach { task ->
                runTask(context, task)
            }
        LogUtil.i("[init] 必须堵塞 Application onCreate 的任务执行完毕, 耗时: ${time.elapsedNow()}")


        HighPriorityCachedTreadPoolExecutor.getInstance().execute {
            time = TimeSource.Monotonic.markNow()
            // Tasks run above were already unregistered, so this only picks up the non-blocking
            // ones.
            val filterTasks = synchronized(tasks) { tasks.filter { !it.blockApplicationInit } }
                .sortedByDescending { it.priority }
            filterTasks
                .filter { it.blockSplashInit }
                .forEach { task ->
                    runTask(context, task)
                }
            // splash may proceed once the splash-blocking tasks are done
            task.doneTask()
            // filter keeps the priority order sorted above, so both background groups run highest
            // first.
            filterTasks.filter { !it.blockSplashInit }
                .forEach { task ->
                    runTask(context, task)
                }
            LogUtil.i("[init] 非堵塞 Application onCreate 的任务(挂载线程), 耗时: ${time.elapsedNow()}")
        }
    }

    private fun runTask(context: Context, task: IInitTask) {
        // An illegal task is neither run nor unregistered.
        if (!task.isLegal(context)) {
            LogUtil.i("[init] 任务非法，取消执行  任务名: ${task.name}")
            return
        }
        synchronized(tasks) {
            if (tasks.none { it.name == task.name } || !runningTaskNames.add(task.name)) return
        }
        val time = TimeSource.Monotonic.markNow()
        try {
            task.action(context)
            // Unregistering here stops later phases from running the same task again.
            this.unregisterInitTask(task)
        } finally {
            synchronized(tasks) { runningTaskNames.remove(task.name) }
        }
        val duration = time.elapsedNow()
        LogUtil.i("[init] 执行任务完毕 任务名: ${task.name} 耗时: $duration")
    }

    override fun runApplicationInitTasksSignedPrivacyPolicy(context: Context, done: () -> Unit) {
        val task = RunApplicationInitTasksSignedPrivacyPolicySplashBlockTask().apply {
            SplashStartManager.registerTask(this)
        }

        var time = TimeSource.Monotonic.markNow()

        val blockApplicationInitTasks = synchronized(tasks) { tasks.filter { it.blockApplicationInit } }
        // If the protocol is not signed nothing in this pass runs, yet the splash block task is
        // still released below.
        blockApplicationInitTasks.filter { it.needCheckPrivacyPolicy && CommonShareInfo.haveSignPrivacyProtocol(context) }
            .sortedByDescending { it.priority }
            .forEach { task ->
                runTask(context, task)
            }
        LogUtil.i("[init] 签订隐私协议后 堵塞的任务执行完毕, 耗时: ${time.elapsedNow()}")


        HighPriorityCachedTreadPoolExecutor.getInstance().execute {
            time = TimeSource.Monotonic.markNow()
            val filterTasks = synchronized(tasks) { tasks.filter { !it.blockApplicationInit } }.filter { it.needCheckPrivacyPolicy && CommonShareInfo.haveSignPrivacyProtocol(context) }.sortedByDescending { it.priority }
            filterTasks.filter { it.blockSplashInit }.forEach { task ->
                runTask(context, task)
            }
            // splash may proceed once the splash-blocking tasks are done
            task.doneTask()
            filterTasks.filter { !it.blockSplashInit }.forEach { task ->
                runTask(context, task)
            }

            LogUtil.i("[init] 签订隐私协议后, 非堵塞的任务(挂在线程), 耗时: ${time.elapsedNow()}")
        }

        // Called right after scheduling, so the caller resumes while background tasks may still
        // run.
        done.invoke()
    }

}
