/*
 * Carries enabled, pro, appId and appKey settings mapped by Gson. The class is open for
 * subclassing, and pro is optional in Kotlin constructor calls.
 */
package com.selnotro.atwork.infrastructure.beeworks

import com.google.gson.annotations.SerializedName

open class BeeWorksBugly(
        @SerializedName("enabled")
        val enabled: Boolean,
        @SerializedName("pro")
        val pro: Boolean = false,
        @SerializedName("appId")
        val appId: String?,
        @SerializedName("appKey")
        val appKey: String?)
