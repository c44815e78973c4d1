/*
 * Wraps the emblem HTTP endpoints. Each call builds a URL from an EmblemUrlManager template, fills
 * it with the user id, the request's own arguments and the current access token, then runs a
 * synchronous GET or POST through HttpURLConnectionComponent. When the transport succeeds,
 * NetGsonHelper parses the raw body into the matching response class and stores it back into the
 * same HttpResult, so callers read the typed object from it. On failure the HttpResult comes back
 * unparsed. The class keeps no state and every method reads the token afresh, so calls can be made
 * in any order.
 */
package com.selnotro.atwork.modules.emblem.api

import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.extension.appContext
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import com.selnotro.atwork.modules.emblem.api.responseJson.EmblemAndPortraitCountResponse
import com.selnotro.atwork.modules.emblem.api.responseJson.EmblemDetailResponse
import com.selnotro.atwork.modules.emblem.api.responseJson.EmblemWallResponse
import com.selnotro.atwork.modules.emblem.api.responseJson.MyEmblemOrPortraitResponse
import com.selnotro.atwork.modules.emblem.helper.EmblemUrlManager
import com.w6s.module.emblem.EmblemConditionSettings

class EmblemApiService {


    fun fetchEmblemWallListUrl(orgCode: String, userId: String): HttpResult {
        // The token is read on every call rather than cached, so the token current at request time
        // is always the one sent.
        val token = LoginUserInfo.getInstance().getLoginUserAccessToken(appContext)
        // Arguments fill the template's placeholders by position, so the order userId, orgCode,
        // token must match the template returned by fetchEmblemWallListUrl.
        val url = String.format(
            EmblemUrlManager.instance.fetchEmblemWallListUrl(),
            userId, orgCode, token
        )
        val httpResult = HttpURLConnectionComponent.getInstance().getHttp(url)
        // Only a successful transport result is parsed; otherwise the body is left as is for the
        // caller to inspect.
        if (httpResult.isNetSuccess) {
            httpResult.result(
                NetGsonHelper.fromNetJson(
                    httpResult.result,
                    EmblemWallResponse::class.java
                )
            )
        }
        return httpResult
    }

    fun fetchEmblemAndPortraitCount(userId: String): HttpResult {
        val token = LoginUserInfo.getInstance().getLoginUserAccessToken(appContext)
        // String.format throws if the template has more placeholders than the two values given
        // here, and it ignores any surplus values.
        val url = String.format(
            EmblemUrlManager.instance.fetchEmblemAndPortraitCountUrl(),
            userId, token
        )
        val httpResult = HttpURLConnectionComponent.getInstance().getHttp(url)
        if (httpResult.isNetSuccess) {
            httpResult.result(
                NetGsonHelper.fromNetJson(
                    httpResult.result,
                    EmblemAndPortraitCountResponse::class.java
                )
            )
        }
        return httpResult
    }

    fun fetchMyEmblemOrPortraitList(type: String, userId: String): HttpResult {
        val token = LoginUserInfo.getInstance().getLoginUserAccessToken(appContext)
        // type goes verbatim into the second slot, between userId and token.
        val url = String.format(
            EmblemUrlManager.instance.fetchMyEmblemOrPortraitListUrl(),
            userId, type, token
        )
        val httpResult = HttpURLConnectionComponent.getInstance().getHttp(url)

        if (httpResult.isNetSuccess) {
            httpResult.result(
                NetGsonHelper.fromNetJson(
                    httpResult.result,
                    MyEmblemOrPortraitResponse::class.java
                )
            )
        }

        return httpResult
    }

    /**
     * 请求单条勋章详情
     **/
    fun fetchEmblemDetailRemote(emblemId: String, userId: String): HttpResult {
        val token = LoginUserInfo.getInstance().getLoginUserAccessToken(appContext)
        // The slot order here is userId, emblemId, token.
        val url = String.format(
            EmblemUrlManager.instance.fetchEmblemDetailUrl(),
            userId, emblemId, token
        )
        val httpResult = HttpURLConnectionComponent.getInstance().getHttp(url)

        if (httpResult.isNetSuccess) {
            httpResult.result(
                NetGsonHelper.fromNetJson(
                    httpResult.result,
                    EmblemDetailResponse::class.java
                )
            )
        }

        return httpResult
    }

    fun fetchEmblemProgress(conditionSettings: EmblemConditionSettings): HttpResult {
        val callbackUrl = conditionSettings.callbackUrl
        // The callback URL from the condition settings is requested exactly as given, with no
        // token added and no parsing, so the caller receives the raw body.
        val httpResult = HttpURLConnectionComponent.getInstance().getHttp(callbackUrl)
        return httpResult
    }



    /**
     * 佩戴/卸掉勋章
     **/
    fun shouldWearEmblemUrl(emblemId: String, ops: String, type: String): HttpResult {
        val userId = LoginUserInfo.getInstance().getLoginUserId(appContext)
        val token = LoginUserInfo.getInstance().getLoginUserAccessToken(appContext)
        var action = "wear"
        // Any ops value containing the substring "wear" maps to action "wear"; everything else,
        // including an empty string, maps to "remove". For example, ops "wear" gives wear and ops
        // "off" gives remove.
        if (!ops.contains("wear")) {
            action = "remove"
        }
        val url = String.format(
            EmblemUrlManager.instance.shouldWearEmblemUrl(),
            userId, emblemId, action, type, token
        )
        // All parameters travel in the URL, so the POST body is empty.
        val httpResult = HttpURLConnectionComponent.getInstance().postHttp(url, "")
        if (httpResult.isNetSuccess) {
            // The reply is parsed as the generic BasicResponseJSON, with no typed result.
            httpResult.result(
                NetGsonHelper.fromNetJson(
                    httpResult.result,
                    BasicResponseJSON::class.java
                )
            )
        }
        return httpResult
    }


    companion object {
        /**
         * One eagerly created instance is shared by all callers, which works because the class has
         * no fields.
         */
        val instance = EmblemApiService()
    }
}
