/*
 * Login settings mapped from JSON by Gson; version defaults to 0 and entry to default when absent.
 */
package com.selnotro.atwork.infrastructure.beeworks

import com.selnotro.atwork.infrastructure.support.LoginConfig
import com.google.gson.annotations.SerializedName

class BeWorksLogin {

    @SerializedName("version")
    var version: Int = 0

    @SerializedName("entry")
    var entry: String = "default"

    /**
     * Copies only version into a new LoginConfig; entry is not carried over.
     */
    fun transferLoginConfig(): LoginConfig {
        val loginConfig = LoginConfig()
        loginConfig.version = version

        return loginConfig
    }
}
