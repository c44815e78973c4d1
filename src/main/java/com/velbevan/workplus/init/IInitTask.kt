/*
 * Defines an application startup task with a name, a priority, flags for the startup phases it
 * blocks, and whether it waits on the privacy policy. Default methods decide whether the task may
 * run now and log the time taken by named sub-steps.
 */
package com.velbevan.workplus.init

import android.content.Context

import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.shared.CommonShareInfo
import com.selnotro.atwork.infrastructure.utils.LogUtil

import kotlin.time.ExperimentalTime
import kotlin.time.TimeSource

/**
 * 初始化任务顶级接口
 * 1. 带有优先级 [priority]
 * 2. 可标记该 Task 是否需要检查隐私政策 [needCheckPrivacyPolicy] 和 [isLegal]
 * 3. 可使用 [actionChild] 记录子任务的执行耗时
 */
interface IInitTask {

    var blockSplashInit: Boolean

    var blockApplicationAttachBaseContext: Boolean

    var blockApplicationInit: Boolean

    /**
     * task名称
     */
    var name: String

    /**
     * task优先级
     */
    var priority: Int

    /**
     * 是否需要检查隐私政策的签署情况
     *
     * @see IInitTask.isLegal
     */
    var needCheckPrivacyPolicy: Boolean

    /**
     * 是否合规, 是否需签署隐私政策
     *
     */
    fun isLegal(context: Context): Boolean {
        // 不需要检查隐私政策, 可直接初始化
        if (!needCheckPrivacyPolicy) {
            return true
        }

        // 未启用 appstore 配置, 可直接初始化
        if (BeeWorks.getInstance()?.appstore?.enabled != true) {
            // This step is reached only when the check is needed; a missing BeeWorks instance or
            // appstore config counts as not enabled.
            return true
        }

        // 未签署隐私协议, 不合规
        if (!CommonShareInfo.haveSignPrivacyProtocol(context)) {
            return false
        }

        // A task is refused only when it needs the check, the appstore is enabled and the protocol
        // is unsigned.
        return true
    }

    
    fun action(context: Context)


    @OptIn(ExperimentalTime::class)
    fun actionChild(context: Context, childTaskName: String, block: () -> Unit) {
        val mark = TimeSource.Monotonic.markNow()
        // The block runs synchronously on the caller's thread; if it throws, the exception
        // propagates and no duration is logged.
        block()
        LogUtil.i("[init] run init task: $childTaskName  duration: ${mark.elapsedNow()}")
    }


}
