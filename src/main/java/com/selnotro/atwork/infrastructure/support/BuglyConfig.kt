/*
 * Holds crash-reporting settings for Bugly. parse copies enabled, pro, appId and appKey from the
 * BeeWorks beeWorksBugly entry, and keeps the defaults when that entry is null.
 */
package com.selnotro.atwork.infrastructure.support

import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.google.gson.annotations.SerializedName
import com.w6s.isDebug

class BuglyConfig: BaseConfig() {

    @SerializedName("enabled")
    var enabled = true

    // Debug builds always report to a fixed Bugly app
    @SerializedName("appId")
    var appId: String? = null
    get() {
        return if (isDebug()) {
            // The getter reads pro each time it is called, so the debug id it returns follows the
            // pro value that parse last set.
            if (pro) "YOUR_BUGLY_PRO_DEBUG_APP_ID" else "YOUR_BUGLY_DEBUG_APP_ID"
        } else field
    }

    @SerializedName("pro")
    var pro = false

    @SerializedName("appKey")
    var appKey: String? = ""

    override fun parse() {
        var buglyObject = BeeWorks.getInstance().config.beeWorksBugly
        if (buglyObject != null) {
            enabled = buglyObject.enabled
            pro = buglyObject.pro
            appId = buglyObject.appId
            appKey = buglyObject.appKey
        }
    }
}
