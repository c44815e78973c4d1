/*
 * Coroutine helpers that pick a scope from a Context, turn a function taking a callback into a
 * suspend call, launch with an attached exception handler, and run a three-step chain. The chain
 * builds a CoroutineBuilder and runs its onRequest block on an optional context. It then hands the
 * result to onSuccess and routes uncaught failures to onError through a CoroutineExceptionHandler.
 */
package com.velbevan.ktx.coroutine

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

val Context.coroutineScope : CoroutineScope
    get() {
        // A Context that is not a lifecycle owner falls back to GlobalScope, whose coroutines are
        // not cancelled along with any screen.
        return if (this is LifecycleOwner) {
            this.lifecycleScope
        } else {
            GlobalScope
        }
    }

suspend fun <T> (((T) -> Unit) -> Unit).toCoroutine0Function() : suspend () -> T? {

    return suspend { this.toCoroutine0() }
}

/**
 * 将回调式方法转换为挂起函数，回调触发时恢复协程
 */
suspend fun <T> (((T) -> Unit) -> Unit).toCoroutine0() : T? {

    // Suspends until the wrapped function calls its callback, then resumes with that value;
    // cancelling the coroutine does not stop the wrapped function.
    return suspendCancellableCoroutine {

        this.invoke { response ->

            it.resume(response)
        }
    }
}

/**
 * 包装了协程的异常捕获的方法
 */
@Suppress("ForbiddenMethodCall")
fun CoroutineScope.launchSafely(context: CoroutineContext = EmptyCoroutineContext, start: CoroutineStart = CoroutineStart.DEFAULT,
                                exceptionHandler: ((CoroutineContext, Throwable) -> Unit) = { _, _ -> },
                                block: suspend CoroutineScope.() -> Unit
) : Job {

    // The handler is added first, so a CoroutineExceptionHandler passed in context replaces it.
    return launch(context = CoroutineExceptionHandler(exceptionHandler) + context, start = start, block = block)
}

/**
 * 包装了协程的异常捕获的async方法
 */
fun <T> CoroutineScope.asyncSafely(context: CoroutineContext = EmptyCoroutineContext, start: CoroutineStart = CoroutineStart.DEFAULT,
                                   exceptionHandler: ((CoroutineContext, Throwable) -> Unit) = { _, _ -> },
                                   block: suspend CoroutineScope.() -> T
) : Deferred<T> {

    return async(context = CoroutineExceptionHandler(exceptionHandler) + context, start = start, block = block)
}

fun <T> CoroutineScope.launchChainIO(init: CoroutineBuilder<T>.() -> Unit) {

    launchChain(Dispatchers.IO, init)
}

fun <T> CoroutineScope.launchChain(requestContext: CoroutineContext? = null, init: CoroutineBuilder<T>.() -> Unit) {

    val builder = CoroutineBuilder<T>()
    // init runs synchronously on the caller's thread before anything is launched.
    builder.init()

    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        builder.onError?.invoke(throwable)
    }

    launch(exceptionHandler) {

        // Without requestContext, onRequest runs on the scope's own dispatcher, and if onRequest
        // is unset the result is null.
        val result = if (requestContext != null) {
            withContext(requestContext) {
                builder.onRequest?.invoke()
            }
        } else {
            builder.onRequest?.invoke()
        }

        // After withContext returns, onSuccess runs back in the launching context.
        builder.onSuccess?.invoke(result)
    }
}
