/*
 * Holds an error code and an optional message for an interrupted login chain.
 */
package com.velbevan.workplus.api.login.spi

data class InterruptionReason(
    val errorCode: Int,
    val errorMsg: String?
)
