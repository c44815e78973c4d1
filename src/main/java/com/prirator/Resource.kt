/*
 * Wraps an outcome: Success carries data with status 0, Failure carries a status and message
 * without data, and Loading carries optional data with a null status.
 */
package com.prirator

/**
 * [Resource] is a generic class that contains status + data.
 */
sealed class Resource<T>(
        val status: Int? = null,
        val data: T? = null,
        val message: String? = null
) {

    class Success<T>(data: T) : Resource<T>(0, data)

    class Failure<T>(status: Int, message: String) : Resource<T>(status, null, message)

    class Loading<T>(data: T?) : Resource<T>(data = data)
}
