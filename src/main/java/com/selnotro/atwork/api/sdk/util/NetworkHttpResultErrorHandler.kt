/*
 * Turns a failed HttpResult into an exception or a listener's networkFail call. A reply that came
 * back with an envelope reports the envelope's status and message; one that did not reports the
 * HTTP code (or -1) and the transport error.
 */
package com.selnotro.atwork.api.sdk.util

import com.selnotro.atwork.api.sdk.NetWorkFailListener
import com.selnotro.atwork.api.sdk.net.HttpResultException
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult

object NetworkHttpResultErrorHandler {

    @JvmStatic
    fun toException(httpResult: HttpResult?): HttpResultException {
        if (null == httpResult) {
            return HttpResultException(-1, "no result")
        }
        val response = httpResult.resultResponse
        if (httpResult.isNetSuccess && null != response) {
            return HttpResultException(response.status, response.message, httpResult)
        }
        return HttpResultException(httpResult.httpStatusCode, httpResult.error, httpResult)
    }

    /** the same, for a flow whose element type the caller names */
    @Suppress("UNUSED_PARAMETER")
    fun <T> toException(httpResult: HttpResult?, vararg ignored: T): HttpResultException = toException(httpResult)

    @JvmStatic
    fun handleHttpError(httpResult: HttpResult?, listener: NetWorkFailListener?) {
        val exception = toException(httpResult)
        listener?.networkFail(exception.errorCode, exception.errorMsg)
    }

    @JvmStatic
    fun handleHttpError(throwable: Throwable?, listener: NetWorkFailListener?) {
        if (throwable is HttpResultException) {
            listener?.networkFail(throwable.errorCode, throwable.errorMsg)
            return
        }
        listener?.networkFail(-1, throwable?.message)
    }
}
