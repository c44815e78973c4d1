/*
 * The outcome of one documents-center request as NetworkBoundResource observes it: a reply came
 * (its HttpResult, parsed later by the repository) or it did not (the HTTP code and error). The
 * type parameter names what the reply is parsed into.
 */
package api

import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult

sealed class ApiResponse<T> {
    companion object {
        fun <T> create(httpResult: HttpResult): ApiResponse<T> =
            if (httpResult.isNetSuccess) {
                ApiSuccessResponse(httpResult)
            } else {
                ApiFailureResponse(httpResult.httpStatusCode, httpResult.error ?: "")
            }
    }
}

class ApiSuccessResponse<T>(val result: HttpResult) : ApiResponse<T>()

class ApiFailureResponse<T>(val errorCode: Int, val errorMessage: String) : ApiResponse<T>()
