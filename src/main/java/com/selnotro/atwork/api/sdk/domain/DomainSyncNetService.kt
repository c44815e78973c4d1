/*
 * Makes blocking HTTP calls for domain-level setup: querying multiple domains, fetching device
 * secrets, encrypted domain settings and gray-release scope settings. Each public call builds a
 * URL from UrlConstantManager templates filled with AtworkConfig and LoginUserInfo values and
 * sends it through HttpURLConnectionComponent. On network success it swaps the raw JSON in the
 * HttpResult for a parsed response object. The logged-out device-secret fetch is a two-round
 * exchange: generateSignature signs each request and deviceSecretSync posts it, and the second
 * round depends on the ticket and nonce returned by the first.
 */
package com.selnotro.atwork.api.sdk.domain

import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.bing.responseJson.BingScopeList
import com.selnotro.atwork.api.sdk.domain.model.request.DeviceSecretRequest
import com.selnotro.atwork.api.sdk.domain.model.response.DeviceSecretResponse
import com.selnotro.atwork.api.sdk.domain.model.response.DeviceSecretTicketResponse
import com.selnotro.atwork.api.sdk.domain.model.response.EncrptResponse
import com.selnotro.atwork.api.sdk.domain.model.response.QueryMultiDomainsResponse
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.AppUtil
import com.selnotro.atwork.infrastructure.utils.JsonUtil
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.infrastructure.utils.encryption.SHA
import com.selnotro.atwork.infrastructure.utils.encryption.nonce
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import com.google.gson.Gson
import com.w6s.ctxApp

object DomainSyncNetService {

    /**
     * 查询多域名
     */
    fun getMultiDomains(): HttpResult {
        val httpResult = HttpURLConnectionComponent.getInstance().getHttp(UrlConstantManager.getInstance().queryMultiDomainsUrl)
        // On failure the HttpResult comes back unchanged, so callers must check isNetSuccess
        // before treating the result as a parsed object.
        if (httpResult.isNetSuccess) {
            val response = NetGsonHelper.fromNetJson(httpResult.result, QueryMultiDomainsResponse::class.java)
            httpResult.result(response)
        }

        return httpResult
    }

    /**
     * 登录时，获取 device secret
     */
    fun getDeviceSecretInLogin(): HttpResult {
        // The login user id and the access token fill the URL template in that order, so this call
        // needs a current session.
        val url = String.format(UrlConstantManager.getInstance().deviceSecretInLogin, LoginUserInfo.getInstance().getLoginUserId(ctxApp), LoginUserInfo.getInstance().getLoginUserAccessToken(ctxApp))

        val httpResult = HttpURLConnectionComponent.getInstance().getHttp(url)
        if (httpResult.isNetSuccess) {
            httpResult.result(NetGsonHelper.fromNetJson(httpResult.result, DeviceSecretResponse::class.java))
        }

        return httpResult;
    }

    /**
     * 未登录时，获取 device secret
     */
    fun getDeviceSecretUnLogin(): HttpResult? {
        val path = String.format(UrlConstantManager.getInstance().deviceSecretUnLogin, AtworkConfig.getDeviceId(), AtworkConfig.DOMAIN_ID)

        val secret = "YOUR_DEVICE_SECRET_KEY"

        // In the first round the request is signed with the device secret key alone and carries no
        // ticket; the reply supplies a ticket and a nonce.
        val (deviceNonce, timestamp, signature) = generateSignature(secret)

        var deviceRequest = DeviceSecretRequest(timestamp = timestamp, nonce = deviceNonce, signature = signature)
        val httpResult = deviceSecretSync(deviceRequest)
        // Unlike the other calls, this one reports a failure in either round as null rather than
        // as a failed HttpResult.
        if (!httpResult.isNetSuccess) {
            return null
        }

        // This reply is parsed with a plain Gson instance, and the null-safe calls leave ticket
        // and nonce null when the body or its result is absent.
        val response = Gson().fromJson(httpResult.result, DeviceSecretTicketResponse::class.java)
        val ticket = response?.result?.ticket
        val nonce = response?.result?.nonce

        // In the second round the nonce from the first reply is appended to the key, so this
        // signature depends on that reply, and the request also carries the ticket.
        val (secondDeviceNonce, secondTimestamp, secondSignature) = generateSignature(secret + nonce)

        var deviceRequestSecond = DeviceSecretRequest(timestamp =  secondTimestamp, ticket = ticket, nonce = secondDeviceNonce, signature = secondSignature)
        val resultSecond = deviceSecretSync(deviceRequestSecond)
        if (resultSecond.isNetSuccess) {
            resultSecond.result(NetGsonHelper.fromNetJson(resultSecond.result, DeviceSecretResponse::class.java))

            return resultSecond
        }

        return null

    }

    /**
     * 加密配置
     */
    fun doGetEncryptDomainSettings(): HttpResult {
        val encryptDomainSettings = UrlConstantManager.getInstance().encryptDomainSettings
        var url = String.format(encryptDomainSettings, AtworkConfig.DOMAIN_ID, AppUtil.getPackageName(BaseApplicationLike.baseContext), AtworkConfig.PROFILE)

        val clientId = LoginUserInfo.getInstance().getLoginUserId(ctxApp)
        // client_id is added only when a login user id exists; an empty id leaves the query
        // without it.
        if (!StringUtils.isEmpty(clientId)) {
            url += "&client_id=$clientId"
        }

        // The app version code is always appended as _v, and the device id travels in the
        // X-WP-DEVICE-ID header rather than in the URL.
        url += "&_v=" + AppUtil.getVersionCode(BaseApplicationLike.baseContext)
        val httpResult = HttpURLConnectionComponent.getInstance().getHttp(url, hashMapOf("X-WP-DEVICE-ID" to AtworkConfig.getDeviceId()))
        if (httpResult.isNetSuccess) {
            val baseSettingResponseJson = NetGsonHelper.fromNetJson(httpResult.result, EncrptResponse::class.java)
            httpResult.result(baseSettingResponseJson)
        }
        return httpResult
    }

    /**
     * 获取功能灰度配置
     */
    fun getSystemAbTestAllowSetting(): HttpResult {
        // The domain id and the access token fill the template, and a successful body is parsed
        // into BingScopeList.
        val path = String.format(UrlConstantManager.getInstance().systemAbTestAllowSetting, AtworkConfig.DOMAIN_ID, LoginUserInfo.getInstance().getLoginUserAccessToken(ctxApp))
        val httpResult = HttpURLConnectionComponent.getInstance().getHttp(path)
        if (httpResult.isNetSuccess) {
            val switchSetting = NetGsonHelper.fromNetJson(httpResult.result, BingScopeList::class.java)
            httpResult.result(switchSetting)
        }
        return httpResult
    }

    /**
     * Both signing rounds post the JSON-serialized request to deviceSecretUnLogin, and the caller
     * decides whether the reply is a ticket or the final secret.
     */
    private fun deviceSecretSync(secretRequest: DeviceSecretRequest): HttpResult {
        val url = UrlConstantManager.getInstance().deviceSecretUnLogin

        return HttpURLConnectionComponent.getInstance().postHttp(url, JsonUtil.toJson(secretRequest))
    }

    private fun generateSignature(secret: String): Triple<String, Long, String> {
        // The signed inputs are the device id, the current time in milliseconds and a fresh nonce,
        // which are drawn again on every call, so each round gets its own values.
        val features: Array<String> = arrayOf(AtworkConfig.DEVICE_ID, "${TimeUtil.getCurrentTimeInMillis()}", nonce())
        // Sorting compares the values as strings and the reduce step joins them, so for device d9,
        // time 5000 and nonce n1 the message is 5000d9n1; the order depends on the values, not
        // their positions.
        val message = features.sorted().reduce() { acc, next -> acc + next }

        // The HMAC-SHA1 hex digest is lowercased so the signature always has a single letter case.
        val signature = SHA.hmacSha1ToString(secret, inputString = message).lowercase()

        // Indexing the original array still works after sorting because sorted() returns a new
        // list, so the nonce and timestamp returned here are exactly the ones that were signed.
        val deviceNonce = features[2]
        val timestamp = features[1].toLong()

        return Triple(deviceNonce, timestamp, signature)
    }
}
