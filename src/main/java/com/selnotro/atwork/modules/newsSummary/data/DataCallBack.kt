/*
 * Told which row of a list the user tapped.
 */
package com.selnotro.atwork.modules.newsSummary.data

fun interface DataCallBack<T> {
    fun onResult(data: T)
}
