/*
 * Declares the contract for running application startup tasks and for registering or removing
 * IInitTask instances. Tasks can run all at once or only once the privacy policy is signed.
 */
package com.velbevan.workplus.init

import android.content.Context

/**
 * 初始化管理类
 */
interface IInitManager {

    /**
     * 直接执行 Application 初始化任务
     */
    fun runApplicationInitTasksDirectly(context: Context)

    fun runApplicationPreInitTasksDirectly(context: Context)

    /**
     * 获取初始化任务列表
     */
    val tasks: List<IInitTask>

    fun registerInitTask(task: IInitTask)

    fun unregisterInitTask(task: IInitTask)

    /**
     * 初始化有签署隐私政策的Task
     */
    fun runApplicationInitTasksSignedPrivacyPolicy(context: Context, done: () -> Unit)

    fun preInit(context: Context)

    fun start(context: Context)

}
