/*
 * Runs the registered login flow providers in the context's coroutine scope before the normal
 * login goes on. If no provider interrupts, nextChain runs. Otherwise the interruption is reported
 * to the listener as a network failure.
 */
package com.selnotro.atwork.modules.login.service

import android.content.Context

import com.selnotro.atwork.modules.login.listener.LoginNetListener
import com.selnotro.atwork.modules.login.spi.LoginFlowOwner
import com.w6s.getCoroutineScope

import kotlinx.coroutines.launch

fun startLoginChain(context: Context, loginUsername: String, password: String, loginNetListener: LoginNetListener, nextChain: () -> Unit) {
    context.getCoroutineScope().launch {
        val loginChainResult = LoginFlowOwner.loginChain(context, loginUsername, password)
        if (!loginChainResult.interrupted) {
            nextChain()
            return@launch
        }

        // A missing reason is reported as code -1 with an empty message.
        val errorCode = loginChainResult.interruptionReason?.errorCode ?: -1
        val errorMsg = loginChainResult.interruptionReason?.errorMsg ?: ""
        loginNetListener.networkFail(errorCode, errorMsg)
    }
}
