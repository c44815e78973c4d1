/*
 * The IPwdModifyApi service: keeps the one provider registered, which then takes over password
 * changes from the change-password screen.
 */
package com.selnotro.atwork.modules.login.api

import com.velbevan.workplus.api.login.IPwdModifyApi
import com.velbevan.workplus.api.login.spi.IPwdModifyProvider

class PwdModifyApi : IPwdModifyApi {

    override fun registerLoginFlowProvider(loginFlowProvider: IPwdModifyProvider) {
        provider = loginFlowProvider
    }

    companion object {
        @JvmStatic
        var provider: IPwdModifyProvider? = null
    }
}
