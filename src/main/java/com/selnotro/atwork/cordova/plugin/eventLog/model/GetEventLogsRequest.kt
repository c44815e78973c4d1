/*
 * Event log query from JavaScript. from and to fall back to -1 when absent, and isLegal only
 * requires a non-empty type.
 */
package com.selnotro.atwork.cordova.plugin.eventLog.model

import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.google.gson.annotations.SerializedName

class GetEventLogsRequest(@SerializedName("type") val type: String?, @SerializedName("from") private val rawFrom: Long?, @SerializedName("to") private val rawTo: Long?) {

    val from: Long
        get() = rawFrom ?: -1

    val to: Long
        get() = rawTo ?: -1

    fun isLegal(): Boolean {
        return !StringUtils.isEmpty(type)
    }
}
