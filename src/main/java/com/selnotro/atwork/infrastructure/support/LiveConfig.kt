/*
 * Holds live-streaming settings read from a Properties source. parse lets the base class read its
 * own keys first, then overwrites a default only for each key that is present, so absent keys keep
 * the empty strings or -1.
 */
package com.selnotro.atwork.infrastructure.support

import java.util.Properties

class LiveConfig : BaseConfig() {


    var rtmBaseUrl = ""

    var liveAppId = -1

    var liveAppSecret = ""

    var liveLicenceUrl = ""

    var liveLicenceKey = ""

    var liveImId = -1

    override fun parse(pro: Properties) {
        super.parse(pro)
        if (pro.containsKey("RTM_BASE_URL")) {
            rtmBaseUrl = pro.getProperty("RTM_BASE_URL")
        }
        if (pro.containsKey("LIVE_APP_ID")) {
            // A value that is not a whole number makes toInt throw NumberFormatException, which
            // stops parse before the later keys, including LIVE_IM_ID.
            liveAppId = pro.getProperty("LIVE_APP_ID").toInt()
        }
        if (pro.containsKey("LIVE_APP_SECRET")) {
            liveAppSecret = pro.getProperty("LIVE_APP_SECRET")
        }
        if (pro.containsKey("LIVE_LICENCE_URL")) {
            liveLicenceUrl = pro.getProperty("LIVE_LICENCE_URL")
        }
        if (pro.containsKey("LIVE_LICENCE_KEY")) {
            liveLicenceKey = pro.getProperty("LIVE_LICENCE_KEY")
        }
        if (pro.containsKey("LIVE_IM_ID")) {
            liveImId = pro.getProperty("LIVE_IM_ID").toInt()
        }

    }


}
