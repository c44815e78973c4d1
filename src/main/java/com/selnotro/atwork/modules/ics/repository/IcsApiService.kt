/*
 * Fetches the ICS list for the logged-in user through one shared instance. The list URL template
 * is filled with the user id and access token, and the GET result is returned directly to the
 * caller. On network success, the raw body is parsed into an IcsResponse and stored back on the
 * same HttpResult.
 */
package com.selnotro.atwork.modules.ics.repository

import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.extension.appContext
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import com.selnotro.atwork.modules.ics.repository.response.IcsResponse

class IcsApiService {

    companion object {
        private val instance = IcsApiService()

        fun getInstance(): IcsApiService {
            return instance
        }
    }

    fun loadCsatListRemote(): HttpResult {
        val key = LoginUserInfo.getInstance().getLoginUserId(appContext)
        val loginUserAccessToken = LoginUserInfo.getInstance().getLoginUserAccessToken(appContext)

        // The template takes its arguments in order: the user id first, then the token.
        val url = String.format(UrlConstantManager.getInstance().icsListUrl, key, loginUserAccessToken)
        val result = HttpURLConnectionComponent.getInstance().getHttp(url)
        // Only a network success gets its body parsed; any other result goes back unchanged.
        if (result.isNetSuccess) {
            result.result(NetGsonHelper.fromNetJson(result.result, IcsResponse::class.java))
        }
        return result
    }
}
