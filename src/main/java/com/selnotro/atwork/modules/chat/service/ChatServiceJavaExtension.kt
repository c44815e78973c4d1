/*
 * Runs the blocking undo and remove HTTP calls for chat messages off the caller's thread and
 * reports the outcome to a callback listener. Each function wraps its sync call in a one-item flow
 * executed on Dispatchers.IO, then calls onSuccess or passes any thrown error to
 * NetworkHttpResultErrorHandler, all launched in the context's coroutine scope.
 */
@file:JvmName("ChatServiceJavaExtension")

package com.selnotro.atwork.modules.chat.service

import android.content.Context
import com.selnotro.atwork.api.sdk.BaseCallBackNetWorkListener
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.w6s.coroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * onSuccess fires only if undoMessageWithHttpSync returns without throwing; its result is
 * discarded.
 */
fun undoMessageWithHttp(context: Context, chatPostMessage: ChatPostMessage, listener: BaseCallBackNetWorkListener) {
    { undoMessageWithHttpSync(context, chatPostMessage) }.asFlow()
        .flowOn(Dispatchers.IO)
        .onEach { listener.onSuccess() }
        .catch { throwable -> NetworkHttpResultErrorHandler.handleHttpError(throwable, listener) }
        .launchIn(context.coroutineScope)
}

/**
 * The whole list goes through one sync call, so the listener gets a single success or a single
 * error for the batch.
 */
fun removeMessageWithHttp(context: Context, chatPostMessages: List<ChatPostMessage>, listener: BaseCallBackNetWorkListener) {
    { removeMessageWithHttpSync(context, chatPostMessages) }.asFlow()
        .flowOn(Dispatchers.IO)
        .onEach { listener.onSuccess() }
        .catch { throwable -> NetworkHttpResultErrorHandler.handleHttpError(throwable, listener) }
        .launchIn(context.coroutineScope)
}
