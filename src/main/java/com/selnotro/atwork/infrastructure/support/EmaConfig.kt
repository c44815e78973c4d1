/*
 * Builds EMA login settings from a Properties source. Each key is copied only when present, so
 * missing keys keep their empty or false defaults. The BeeWorks login data can override the enable
 * flag, and the two check methods then refine that flag per device or customer.
 */
package com.selnotro.atwork.infrastructure.support

import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.utils.CustomerHelper
import com.selnotro.atwork.infrastructure.utils.DeviceUtil
import com.selnotro.atwork.infrastructure.utils.extension.getAppContext
import java.util.Properties

class EmaConfig: BaseConfig() {

    var emaEnable = false

    var emaAuthUrl = ""

    var emaCallbackUrl = ""

    var emaGrantType = ""

    override fun parse(pro: Properties) {

        if (null != pro.getProperty("EMA_AUTH_URL")) {
            emaAuthUrl = pro.getProperty("EMA_AUTH_URL")
        }

        if (null != pro.getProperty("EMA_CALLBACK_URL")) {
            emaCallbackUrl = pro.getProperty("EMA_CALLBACK_URL")
        }
        if (null != pro.getProperty("EMA_ENABLE")) {
            emaEnable = pro.getProperty("EMA_ENABLE")!!.toBoolean()
        }
        // This runs after EMA_ENABLE is read, so any BeeWorks login entry overrides it: EMA is on
        // only when the entry equals "did", ignoring case.
        BeeWorks.getInstance().beeworksLogin?.let {
            emaEnable = "did".equals(it.entry, ignoreCase = true)
        }
        if (null != pro.getProperty("EMA_GRANT_TYPE")) {
            emaGrantType = pro.getProperty("EMA_GRANT_TYPE") ?: ""
        }

    }

    /**
     * A device that DeviceUtil reports as VDM turns EMA off whatever the flag says.
     */
    fun isEMAEnable(): Boolean {
        return emaEnable && !DeviceUtil.isVdmDevice()
    }

    /**
     * Unlike isEMAEnable, this skips the VDM check, and the Hcbm test customer always gets true.
     */
    fun isEMAEnableWithBmwAuth(): Boolean {
        return if (CustomerHelper.isHcbmTest(getAppContext()))
            true
        else
            emaEnable
    }
}
