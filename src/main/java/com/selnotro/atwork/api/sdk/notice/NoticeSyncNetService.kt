/*
 * Fetches notice data with a GET request and, only when the network call succeeds, replaces the
 * raw JSON body on the returned HttpResult with a parsed AppNoticeData object.
 */
package com.selnotro.atwork.api.sdk.notice

import com.selnotro.atwork.api.sdk.app.model.AppNoticeData
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult

object NoticeSyncNetService {

    fun queryNoticeData(url: String): HttpResult {
        val httpResult = HttpURLConnectionComponent.getInstance().getHttp(url)
        if (httpResult.isNetSuccess) {
            httpResult.result(NetGsonHelper.fromNetJson(httpResult.result, AppNoticeData::class.java))
        }
        return httpResult
    }
}
