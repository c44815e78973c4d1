/*
 * Registers a provider with AppstoreService that answers by calling
 * Appstore.needSignPrivacyProtocol with its argument. Nothing is evaluated until the provider is
 * invoked. The task skips the privacy check and sets both the application and splash block flags.
 */
package com.selnotro.atwork.modules.init.task

import android.content.Context
import com.velbevan.workplus.init.IInitTask
import com.velbevan.workplus.module.appstore.needSignPrivacyProtocol
import com.selnotro.atwork.infrastructure.manager.AppstoreService

/**
 * 配置appstore service
 *  */
class W6sAppstoreProviderInitTask: IInitTask {

    override var needCheckPrivacyPolicy = false
    override var name: String = "W6sAppstoreProviderInitTask"
    override var blockApplicationInit: Boolean = true
    override var blockSplashInit: Boolean = true
    override var priority: Int = Int.MAX_VALUE


    override fun action(context: Context) {
        AppstoreService.setAppstoreProvider {
            needSignPrivacyProtocol(it)
        }
    }

    override var blockApplicationAttachBaseContext: Boolean = false
}
