/*
 * Widens elements to nullable, so an upstream exception becomes one final null emission.
 */
package com.velbevan.ktx.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

fun <T> Flow<T>.asSafeNullableFlow():Flow<T?> {
    return this.map<T, T?> { it }.catch {
        emit(null)
    }
}
