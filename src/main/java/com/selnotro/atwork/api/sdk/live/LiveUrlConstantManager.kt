/*
 * A single shared instance supplies the live login token URL, rebuilt by setupApiWithAccessToken
 * on every read.
 */
package com.selnotro.atwork.api.sdk.live

import com.selnotro.atwork.api.sdk.UrlConstantManager

class LiveUrlConstantManager: UrlConstantManager() {
    val RTELoginToken: String
        get() = setupApiWithAccessToken("bmw/bba-live/token")

    companion object {
        val instance = LiveUrlConstantManager()
    }
}
