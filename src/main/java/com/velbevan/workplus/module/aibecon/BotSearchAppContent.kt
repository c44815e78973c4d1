/*
 * One bundle the app-search bot found, with how closely it matches the query (0 to 1).
 */
package com.velbevan.workplus.module.aibecon

import com.google.gson.annotations.SerializedName

class BotSearchAppContent(
    @SerializedName("app_id")
    val bundleId: String = "",

    @SerializedName("similarity")
    val similarity: Double = 0.0
)
