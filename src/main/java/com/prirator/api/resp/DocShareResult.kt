/*
 * Response describing share settings: result carries a private flag, optional password, url and
 * name, a limit, and expiry given as days, hours and minutes plus expire_time.
 */
package com.prirator.api.resp

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class DocShareResult : BasicResponseJSON() {

    @SerializedName("result")
    var result = Result()

    class Result {
        // Backticks let the property keep private, a Kotlin modifier, as its name.
        @SerializedName("private")
        var `private`: Boolean = false

        @SerializedName("password")
        var password: String? = null

        @SerializedName("expire_after_days")
        var expireAfterDays: Long = 0

        @SerializedName("expire_after_hours")
        var expireAfterHours: Long = 0

        @SerializedName("expire_after_minutes")
        var expireAfterMinutes: Long = 0

        @SerializedName("expire_time")
        var expiredTime: Long = 0

        @SerializedName("url")
        var shareUrl: String? = null

        @SerializedName("name")
        var name: String? = null

        @SerializedName("limit")
        var mLimit: Int = 0
    }
}
