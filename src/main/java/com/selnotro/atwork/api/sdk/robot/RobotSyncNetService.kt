/*
 * Blocking robot assistant requests: the instructions added or removed since a time, in pages.
 */
package com.selnotro.atwork.api.sdk.robot

import android.content.Context
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult

class RobotSyncNetService {

    companion object {
        val sInstance = RobotSyncNetService()
    }

    /** The raw reply, a GetInstructResponse: instructions changed after updateTime, and the ids deleted. */
    fun queryRobotInstructionsBasicInfo(context: Context, updateTime: Long, skip: Int, limit: Int): HttpResult {
        val url = String.format(UrlConstantManager.getInstance().robotInstructionsUrl(), updateTime, skip, limit,
            LoginUserInfo.getInstance().getLoginUserAccessToken(context))
        return HttpURLConnectionComponent.getInstance().getHttp(url)
    }
}
