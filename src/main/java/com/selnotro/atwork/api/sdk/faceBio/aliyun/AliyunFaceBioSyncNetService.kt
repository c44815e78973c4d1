/*
 * Makes the blocking calls for the Aliyun face verification flow: one posts a JSON request to get
 * a verification token, the other looks up a ticket by its id. Each builds its URL from
 * UrlConstantManager and sends it through HttpURLConnectionComponent. Only when the network step
 * succeeds is the body parsed into a typed response, which is attached to the same HttpResult.
 * Callers always get that HttpResult back, even on failure, so they must check its status before
 * reading the parsed object.
 */
package com.selnotro.atwork.api.sdk.faceBio.aliyun

import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.faceBio.aliyun.model.request.CheckFaceBioTicketRequest
import com.selnotro.atwork.api.sdk.faceBio.aliyun.model.response.CheckFaceBioTicketResponse
import com.selnotro.atwork.api.sdk.faceBio.aliyun.model.response.GetAliyunFaceBioTokenResponse
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.infrastructure.model.face.aliyun.request.GetAliyunFaceBioTokenRequest
import com.selnotro.atwork.infrastructure.utils.JsonUtil
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult

object AliyunFaceBioSyncNetService {

    /**
     * 换取 aliyun 人脸认证 token
     */
    fun getFaceBioToken(getAliyunFaceBioTokenRequest: GetAliyunFaceBioTokenRequest): HttpResult {
        val url = UrlConstantManager.getInstance().faceBioTokenUrl

        // Formatting with no arguments leaves the URL as it is, since this endpoint takes no path
        // or query values.
        val finalReqUrl = String.format(url)

        // The whole request object is serialized to JSON and sent as the POST body.
        val result = HttpURLConnectionComponent.getInstance()
            .postHttp(finalReqUrl, JsonUtil.toJson(getAliyunFaceBioTokenRequest))
        if (result.isNetSuccess) {
            // Parsing is skipped on network failure, so the result then holds no typed response.
            val getAliyunFaceBioTokenResponse = NetGsonHelper.fromNetJson(result.result, GetAliyunFaceBioTokenResponse::class.java)

            result.result(getAliyunFaceBioTokenResponse)
        }

        return result
    }


    /**
     * 查询 ticket 状态
     */
    fun checkFaceBioTicket(checkFaceBioTicketRequest: CheckFaceBioTicketRequest): HttpResult {
        val url = UrlConstantManager.getInstance().checkFaceBioTicketUrl()
        // The ticket id fills the single placeholder in the check URL.
        val finalReqUrl = String.format(url, checkFaceBioTicketRequest.ticketId)
        val result = HttpURLConnectionComponent.getInstance()
            .getHttp(finalReqUrl)
        if (result.isNetSuccess) {
            val checkFaceBioTicketResponse = NetGsonHelper.fromNetJson(result.result, CheckFaceBioTicketResponse::class.java)
            // The parsed response is attached to the same HttpResult that carries the network
            // status.
            result.result(checkFaceBioTicketResponse)
        }

        return result
    }

}
