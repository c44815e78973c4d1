/*
 * Exception that carries an error code (default -1), a message and an optional HttpResult.
 */
package com.selnotro.atwork.api.sdk.net

import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult

class HttpResultException(var errorCode: Int = -1, var errorMsg: String? = "", val httpResult: HttpResult? = null) : Exception() {
}
