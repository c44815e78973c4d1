/*
 * Sends the logged-in user's conversation settings to the server and reads them back over HTTP.
 * Each call fills a URL template from UrlConstantManager with the current user id and access
 * token. It then sends the request through the shared HttpURLConnectionComponent. Only when the
 * network call succeeds is the body parsed with NetGsonHelper and passed to result on the same
 * HttpResult, which is then returned. The object keeps no state of its own beyond reading these
 * singletons.
 */
package com.selnotro.atwork.api.sdk.configSetting.conversationSetting

import android.content.Context
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.configSetting.conversationSetting.model.BatchConversionConfigSettings
import com.selnotro.atwork.api.sdk.configSetting.conversationSetting.model.ConversionConfigSettingItem
import com.selnotro.atwork.api.sdk.configSetting.conversationSetting.model.request.BatchConversionNotifyRequest
import com.selnotro.atwork.api.sdk.configSetting.conversationSetting.model.response.ConversionConfigSettingsResponse
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.JsonUtil
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult

object ConversionConfigSettingSyncNetService {

    /**
     * Posts the items as a JSON array to the conversation-settings URL. A successful reply is
     * parsed only as a BasicResponseJSON, so no setting data comes back from this call.
     */
    fun setConversationsSetting(context: Context, conversionConfigSettingItems: List<ConversionConfigSettingItem>): HttpResult =
        String.format(
            UrlConstantManager.getInstance().conversationsSetting,
            LoginUserInfo.getInstance().getLoginUserId(context),
            LoginUserInfo.getInstance().getLoginUserAccessToken(context))
            .let { reqUrl ->
                HttpURLConnectionComponent.getInstance().postHttp(reqUrl, JsonUtil.toJsonList(conversionConfigSettingItems)).apply {
                    // On failure the HttpResult is returned untouched, so callers must check
                    // isNetSuccess before treating the result as a parsed model.
                    if (isNetSuccess) {
                        result(NetGsonHelper.fromNetJson(result, BasicResponseJSON::class.java))
                    }
                }
            }

    /**
     * Uses GET on the same URL template that the set and batch-fetch calls POST to.
     */
    fun getConversationsSetting(context: Context): HttpResult =
        String.format(
            UrlConstantManager.getInstance().conversationsSetting,
            LoginUserInfo.getInstance().getLoginUserId(context),
            LoginUserInfo.getInstance().getLoginUserAccessToken(context))
            .let { reqUrl ->
                HttpURLConnectionComponent.getInstance().getHttp(reqUrl).apply {
                    if (isNetSuccess) {
                        result(NetGsonHelper.fromNetJson(result, ConversionConfigSettingsResponse::class.java))
                    }
                }
            }


    /**
     * Fetches by POST, sending one BatchConversionConfigSettings object rather than an array to
     * the same URL as setConversationsSetting. The reply is parsed the same way as in
     * getConversationsSetting.
     */
    fun getBatchConversationsSetting(context: Context, batchConversionConfigSettings: BatchConversionConfigSettings): HttpResult =
        String.format(
            UrlConstantManager.getInstance().conversationsSetting,
            LoginUserInfo.getInstance().getLoginUserId(context),
            LoginUserInfo.getInstance().getLoginUserAccessToken(context))
            .let { reqUrl ->
                HttpURLConnectionComponent.getInstance().postHttp(reqUrl, JsonUtil.toJson(batchConversionConfigSettings)).apply {
                    if (isNetSuccess) {
                        result(NetGsonHelper.fromNetJson(result, ConversionConfigSettingsResponse::class.java))
                    }
                }
            }

    /**
     * Targets the separate batch-notify URL rather than the conversation-settings one.
     */
    fun batchModifyConversationSettings(context: Context, batchConversionConfigSettings: List<ConversionConfigSettingItem>): HttpResult =
        String.format(
            UrlConstantManager.getInstance().batchModifyConversationNotifySettings,
            LoginUserInfo.getInstance().getLoginUserId(context),
            LoginUserInfo.getInstance().getLoginUserAccessToken(context))
            .let { reqUrl ->
                BatchConversionNotifyRequest().apply {
                    // Wrapping the list puts it under the request's settings property, so the body
                    // is a JSON object rather than the bare array that setConversationsSetting
                    // sends.
                    settings = batchConversionConfigSettings
                }.let {
                    HttpURLConnectionComponent.getInstance().postHttp(reqUrl, JsonUtil.toJson(it)).apply {
                        if (isNetSuccess) {
                            result(NetGsonHelper.fromNetJson(result, BasicResponseJSON::class.java))
                        }
                    }
                }
            }
}
