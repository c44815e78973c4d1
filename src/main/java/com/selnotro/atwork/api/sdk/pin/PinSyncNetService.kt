/*
 * Builds and sends the pin HTTP calls for the logged-in user: listing, creating and deleting pins.
 * Each method reads the access token (and, for list and delete, the domain id) from LoginUserInfo.
 * It then fills a UrlConstantManager URL template with String.format and makes the request. Only
 * when the network call succeeded does it attach the parsed response object to the HttpResult it
 * returns. These calls run synchronously, which is why PinAsyncNetService wraps queryPins in a
 * background task.
 */
package com.selnotro.atwork.api.sdk.pin

import android.content.Context
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.api.sdk.pin.model.PinDataListResponse
import com.selnotro.atwork.api.sdk.pin.model.PinDataNewResponse
import com.selnotro.atwork.api.sdk.pin.model.PinMessageRequest
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.JsonUtil
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult

object PinSyncNetService {

    fun queryPins(context: Context, pinType: String, ownerId: String, beginTime: Long, skip: Int, limit: Int): HttpResult {
        val accessToken = LoginUserInfo.getInstance().getLoginUserAccessToken(context)
        val domainId = LoginUserInfo.getInstance().getLoginUserDomainId(context)
        val url = UrlConstantManager.getInstance().getPinMessages()
        // The argument order must match the template's placeholders: owner, domain, type, begin
        // time, skip, limit, then token.
        val urlFormatted = String.format(url, ownerId, domainId, pinType, beginTime, skip, limit, accessToken)
        val httpResult = HttpURLConnectionComponent.getInstance().getHttp(urlFormatted)
        // On network failure the HttpResult is returned without a parsed object, so callers can
        // still read its status.
        if (httpResult.isNetSuccess) {
            httpResult.result(NetGsonHelper.fromNetJson(httpResult.result, PinDataListResponse::class.java))
        }
        return httpResult
    }


    fun pin(context: Context, request: PinMessageRequest): HttpResult {
        val accessToken = LoginUserInfo.getInstance().getLoginUserAccessToken(context)
        val url = UrlConstantManager.getInstance().pinMessage()
        val urlFormatted = String.format(url, accessToken)
        // The request object is serialized to JSON as the POST body, while the token goes only in
        // the URL.
        val body = JsonUtil.toJson(request)
        val result = HttpURLConnectionComponent.getInstance().postHttp(urlFormatted, body)
        if (result.isNetSuccess) {
            result.result(NetGsonHelper.fromNetJson(result.result, PinDataNewResponse::class.java))
        }
        return result
    }

    fun unpin(context: Context, pinId: String, ownerId: String, pinType: String): HttpResult {
        val accessToken = LoginUserInfo.getInstance().getLoginUserAccessToken(context)
        val domainId = LoginUserInfo.getInstance().getLoginUserDomainId(context)
        val url = UrlConstantManager.getInstance().deletePinMessage()
        // The placeholder order here is pin id, owner, domain, type, then token.
        val urlFormatted = String.format(url, pinId, ownerId, domainId, pinType, accessToken)
        val result = HttpURLConnectionComponent.getInstance().deleteHttp(urlFormatted)
        if (result.isNetSuccess) {
            // A delete reply is parsed as BasicResponseJSON, so only the base status fields are
            // read.
            result.result(NetGsonHelper.fromNetJson(result.result, BasicResponseJSON::class.java))
        }
        return result
    }
}
