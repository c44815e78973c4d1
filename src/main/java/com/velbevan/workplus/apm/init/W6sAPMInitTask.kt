/*
 * Registers APM setup as an app init task whose action calls W6sAPM.init with the given context.
 */
package com.velbevan.workplus.apm.init

import android.content.Context

import com.velbevan.workplus.apm.W6sAPM
import com.velbevan.workplus.init.IInitTask

/**
 * apm 组件初始化
 */
class W6sAPMInitTask : IInitTask{

    override var name = "[apm] apm 组件"

    /**
     * The task blocks application and splash initialization, but not attachBaseContext.
     */
    override var blockApplicationAttachBaseContext: Boolean = false

    override var blockApplicationInit: Boolean = true

    override var blockSplashInit: Boolean = true

    override var priority: Int = Int.MAX_VALUE - 2

    override var needCheckPrivacyPolicy: Boolean = true

    override fun action(context: Context) {
        W6sAPM.init(context)
    }


}
