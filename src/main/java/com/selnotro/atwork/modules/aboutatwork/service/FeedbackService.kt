/*
 * Sends a feedback to the server: its text, whether it is about the client or an app (with the
 * app's id), and the media ids of the uploaded attachments. The call blocks; callers run it off the
 * main thread.
 */
package com.selnotro.atwork.modules.aboutatwork.service

import android.content.Context
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.AppUtil
import com.selnotro.atwork.infrastructure.utils.JsonUtil
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult

object FeedbackService {

    const val PLATFORM_CLIENT = "CLIENT"
    const val PLATFORM_APP = "APP"

    fun postFeedback(context: Context, content: String, platform: String, appId: String?, mediaIds: List<String>): HttpResult {
        val url = String.format(
            UrlConstantManager.getInstance().setupApiWithAccessToken("users/%s/feedbacks"),
            LoginUserInfo.getInstance().getLoginUserId(context),
            LoginUserInfo.getInstance().getLoginUserAccessToken(context)
        )
        val body = JsonUtil.toJson(mapOf(
            "content" to content,
            "platform" to platform,
            "app_id" to appId,
            "attachments" to mediaIds,
            "device_platform" to "ANDROID",
            "app_version" to AppUtil.getVersionName(context)
        ))
        return HttpURLConnectionComponent.getInstance().postHttp(url, body).apply {
            if (isNetSuccess) {
                result(NetGsonHelper.fromNetJson(result, BasicResponseJSON::class.java))
            }
        }
    }
}
