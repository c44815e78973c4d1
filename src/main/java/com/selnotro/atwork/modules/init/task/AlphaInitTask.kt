/*
 * Defines a startup task that, when run, registers the app's other init tasks with InitManager,
 * one call per task, in a fixed sequence. It turns on all three blocking flags and sets
 * needCheckPrivacyPolicy to false. Two default tasks are registered together: one that needs the
 * privacy-policy check and one that does not.
 */
package com.selnotro.atwork.modules.init.task

import android.content.Context

import com.velbevan.workplus.init.IInitTask
import com.velbevan.workplus.init.InitManager
import com.selnotro.atwork.modules.androidPermission.init.W6sAndroidPermissionInitTask

class AlphaInitTask: IInitTask {

    override var name = "AlphaInitTask"
    override var blockApplicationAttachBaseContext = true
    override var blockApplicationInit: Boolean = true
    override var blockSplashInit: Boolean = true
    /**
     * Int.MAX_VALUE is the largest value this field can hold.
     */
    override var priority: Int = Int.MAX_VALUE

    override var needCheckPrivacyPolicy: Boolean = false

    /**
     * Seven tasks are registered here, one per call, in the order written below.
     */
    override fun action(context: Context) {

        InitManager.registerInitTask(
            ImageLoaderInitTask()
        )

        InitManager.registerInitTask(
            W6sConfigInitTask()
        )

        InitManager.registerInitTask(
            W6sAppstoreProviderInitTask()
        )

        InitManager.registerInitTask(
            W6sAndroidPermissionInitTask()
        )

        InitManager.registerInitTask(
            TestInitTask()
        )

        /**
         * privacy policy 相关 init任务
         */
        InitManager.registerInitTask(DefaultNoNeedCheckPrivacyPolicyTask())
        InitManager.registerInitTask(DefaultNeedCheckPrivacyPolicyTask())

        InitManager.registerInitTask(
            ZoomInitTask()
        )
    }
}
