/*
 * Wraps the coroutine builders so that new coroutines carry an exception handler that logs
 * failures by default, and offers runBlocking for callers that need a result synchronously. The
 * JvmName annotation makes Java callers see these functions as static members of a class named
 * Coroutine.
 */
@file:JvmName("Coroutine")

package com.selnotro.atwork.infrastructure.utils.extension

import android.util.Log
import com.selnotro.atwork.infrastructure.utils.LogUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The handler comes first in the sum, so a CoroutineExceptionHandler inside the caller's context
 * replaces it, because elements on the right of a context plus win for the same key.
 */
fun CoroutineScope.launchSafely(context: CoroutineContext = EmptyCoroutineContext,
                                start: CoroutineStart = CoroutineStart.DEFAULT,
                                exceptionHandler: (CoroutineContext, Throwable) -> Unit = { _, exception ->
                                        LogUtil.e("[exception][coroutine] -> ${Log.getStackTraceString(exception)}")
                                },
                                block: suspend CoroutineScope.() -> Unit
): Job = launch(CoroutineExceptionHandler(exceptionHandler) + context, start, block)


/**
 * The context is combined the same way as in launchSafely, and the block's result or failure comes
 * back through the returned Deferred when awaited.
 */
fun <T> CoroutineScope.asyncSafely(context: CoroutineContext = EmptyCoroutineContext,
                                    start: CoroutineStart = CoroutineStart.DEFAULT,
                                    exceptionHandler: (CoroutineContext, Throwable) -> Unit = { _, exception ->
                                        LogUtil.e("[exception][coroutine] -> ${Log.getStackTraceString(exception)}")
                                    },
                                    block: suspend CoroutineScope.() -> T): Deferred<T> =
        async(CoroutineExceptionHandler(exceptionHandler) + context, start, block)
/**
 * 错误捕获时不走CoroutineExceptionHandler，需要自己try catch
 */
fun <T> coroutineRunBlocking(context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> T): T {
    // This blocks the calling thread until the block and its children finish, then returns the
    // value or rethrows the failure.
    return runBlocking(context, block)
}


/**
 * Java callers cannot use Kotlin default arguments, so this overload supplies the empty context
 * explicitly.
 */
fun <T> coroutineRunBlocking(block: suspend CoroutineScope.() -> T): T {
    return coroutineRunBlocking(EmptyCoroutineContext, block)
}
