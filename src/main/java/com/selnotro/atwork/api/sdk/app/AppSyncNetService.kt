/*
 * Posts a service app log request synchronously to a URL the caller supplies, with no token added.
 * On network success, it attaches the parsed basic response to the returned HttpResult.
 */
package com.selnotro.atwork.api.sdk.app

import com.selnotro.atwork.api.sdk.app.requestJson.ServiceAppLogRequest
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.infrastructure.utils.JsonUtil
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult

fun postServiceAppLogSync(url: String, request: ServiceAppLogRequest): HttpResult {
    val httpResult = HttpURLConnectionComponent.getInstance().postHttp(url, JsonUtil.toJson(request))
    if (httpResult.isNetSuccess) {
        // The request is sent through JsonUtil, but the reply is read with
        // NetGsonHelper.fromNetJson.
        val response = NetGsonHelper.fromNetJson(httpResult.result, BasicResponseJSON::class.java)
        httpResult.result(response)
    }
    return httpResult
}
