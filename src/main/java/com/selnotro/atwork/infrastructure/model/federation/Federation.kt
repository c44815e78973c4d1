/*
 * A federation the current domain belongs to: its serial number (how the client names it), its
 * code, name and logo, and the endpoint its API is reached at.
 */
package com.selnotro.atwork.infrastructure.model.federation

class Federation(
    val serialNo: String,
    val code: String,
    val name: String,
    val avatarMedia: String?,
    val endpoint: String
) {

    val showName: String
        get() = name
}
