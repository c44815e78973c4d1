/*
 * What the docs center's remote calls hand to NetworkBoundResource: a success carries the raw
 * HttpResult for saveCallResult to parse and check, a failure the HTTP code and body.
 */
package api

import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult

sealed class ApiResponse<T> {

    companion object {
        /**
         * A call that reached the server is a success here, whatever status its body holds; the
         * repositories read that status themselves.
         */
        fun <T> create(result: HttpResult): ApiResponse<T> {
            return if (result.isNetSuccess) {
                ApiSuccessResponse(result)
            } else {
                ApiFailureResponse(result.httpStatusCode, result.result ?: "")
            }
        }
    }
}

class ApiSuccessResponse<T>(val result: HttpResult) : ApiResponse<T>()

class ApiFailureResponse<T>(val errorCode: Int, val errorMessage: String) : ApiResponse<T>()
