/*
 * Gson-mapped request carrying one app id, serialized as app_id.
 */
package com.selnotro.atwork.cordova.plugin.model

import com.google.gson.annotations.SerializedName

class AdminQueryAppRequest(
    @SerializedName("app_id")
    val appId: String
)
