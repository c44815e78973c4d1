/*
 * Conversions between HttpResult, the exception that reports it, and LiveData views.
 */
@file:JvmName("NetResultKt")

package com.selnotro.atwork.api.sdk.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selnotro.atwork.api.sdk.net.HttpResultException
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult

fun HttpResult.toException(): HttpResultException = NetworkHttpResultErrorHandler.toException(this)

/** the HttpResult a failure carried, else an exception result with its message */
fun Throwable.toHttpResult(): HttpResult =
    (this as? HttpResultException)?.httpResult ?: HttpResult.getInstance().exception(message)

fun <T> MutableLiveData<T>.asLiveData(): LiveData<T> = this
