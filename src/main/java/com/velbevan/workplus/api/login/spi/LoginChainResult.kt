/*
 * Result of a login chain. By default it is not interrupted and has no reason.
 */
package com.velbevan.workplus.api.login.spi

data class LoginChainResult(
    val interrupted: Boolean = false,
    val interruptionReason: InterruptionReason? = null
)
