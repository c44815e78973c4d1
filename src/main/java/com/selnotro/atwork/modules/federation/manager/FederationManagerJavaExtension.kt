/*
 * Adapts the blocking federation query to a callback: the sync call runs once on the IO
 * dispatcher, and its result or failure reaches the listener from the context's coroutine scope.
 */
package com.selnotro.atwork.modules.federation.manager

import android.content.Context
import com.selnotro.atwork.api.sdk.BaseNetWorkListener
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.infrastructure.model.federation.Federation
import com.w6s.getCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The catch comes after onEach, so an exception thrown by listener.onSuccess also goes to the HTTP
 * error handler.
 */
fun FederationManager.checkQueryFederations(context: Context, listener: BaseNetWorkListener<List<Federation>>)  {
    {  checkQueryFederationsSync(context) }.asFlow()
        .flowOn(Dispatchers.IO)
        .onEach { listener.onSuccess(it) }
        .catch { NetworkHttpResultErrorHandler.handleHttpError(it, listener) }
        .launchIn(context.getCoroutineScope())
}
