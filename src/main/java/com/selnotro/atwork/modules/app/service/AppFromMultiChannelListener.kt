/*
 * Bridges the callback-style app query into a channel-backed flow. Success sends one App and
 * closes the channel normally. A network failure closes it with an HttpResultException, so the
 * collector receives the error.
 */
package com.selnotro.atwork.modules.app.service

import com.selnotro.atwork.api.sdk.net.HttpResultException
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.modules.app.manager.AppManager

import kotlinx.coroutines.channels.ProducerScope

class AppFromMultiChannelListener(private val producerScope: ProducerScope<App>) : AppManager.GetAppFromMultiListener {
    override fun onSuccess(app: App) {
        producerScope.trySend(app)

        producerScope.close()

    }

    override fun networkFail(errorCode: Int, errorMsg: String?) {
        producerScope.close(
            HttpResultException(errorCode, errorMsg)
        )
    }
}
