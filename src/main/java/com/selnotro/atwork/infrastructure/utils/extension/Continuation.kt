/*
 * Splits the single Result-based resumeWith into separate success and failure callbacks.
 */
package com.selnotro.atwork.infrastructure.utils.extension

abstract class Continuation<T>: kotlin.coroutines.Continuation<T> {

    abstract fun resume(value: T)
    abstract fun resumeWithException(exception: Throwable)

    override fun resumeWith(result: Result<T>) {
        result.exceptionOrNull()?.let {
            resumeWithException(it)
        } ?: run {
            // A successful Result gives its value here, which may be null when T is nullable.
            resume(result.getOrNull() as T)
        }

    }
}
