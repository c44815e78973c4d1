/*
 * Reports an outcome: either success with no value, or failure with a code and a message.
 */
package com.selnotro.atwork.infrastructure.interfaces

interface OnCommonListener {
    fun onSuccess()
    fun onFailure(errorCode: Int, errorMsg: String)
}
