/*
 * Fetches the AI bot assistants of the login user's domain (translation, app search...) and keeps
 * them in AiBotAssistantShareInfo, where AiBotAssistantManager looks them up by assistant id. A
 * failed fetch keeps the list stored before.
 */
package com.velbevan.workplus.module.aibecon

import com.google.gson.annotations.SerializedName
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.infrastructure.model.bot.BotAssistant
import com.selnotro.atwork.infrastructure.shared.AiBotAssistantShareInfo
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.w6s.ctxApp

object BotAssistantsService {

    fun fetchBotAssistants() {
        val url = String.format(UrlConstantManager.getInstance().getBotAssistantsUrl(), LoginUserInfo.getInstance().getLoginUserAccessToken(ctxApp))
        val result = HttpURLConnectionComponent.getInstance().getHttp(url)
        if (!result.isNetSuccess) {
            return
        }
        val response = NetGsonHelper.fromNetJson(result.result, BotAssistantsResponse::class.java)
        if (0 == response?.status) {
            AiBotAssistantShareInfo.INSTANCE.setAiBotAssistant(ArrayList(response.result.orEmpty()))
        }
    }

    private class BotAssistantsResponse : BasicResponseJSON() {
        @SerializedName("result")
        var result: List<BotAssistant>? = null
    }
}
