/*
 * Wraps the federation SDK calls in blocking helpers that turn an HttpResult into a typed value,
 * or throw the exception built by NetworkHttpResultErrorHandler. Each call to a federation
 * endpoint carries a FederationSignatureHeader whose signature is the federation JWT, read from
 * FederationPersonalShareInfo or fetched remotely and stored there. Endpoint calls go through
 * requestFederationCheckJwtLegal. On a token status it clears the stored JWT and reruns the
 * request lambda once, so the header is rebuilt with a fresh token.
 */
package com.selnotro.atwork.modules.federation.net

import android.content.Context

import com.selnotro.atwork.api.sdk.federation.model.request.FederationSendMessageRequest
import com.selnotro.atwork.api.sdk.federation.model.request.FederationSignatureHeader
import com.selnotro.atwork.api.sdk.federation.model.request.GenerateFederationSignatureRequest
import com.selnotro.atwork.api.sdk.federation.model.response.FederationSendMessageResponse
import com.selnotro.atwork.api.sdk.federation.model.response.GenerateFederationSignatureResponse
import com.selnotro.atwork.api.sdk.federation.model.response.QueryFederationsResponse
import com.selnotro.atwork.api.sdk.federation.model.response.TransferFederationConversionIdResponse
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.infrastructure.model.federation.Federation
import com.selnotro.atwork.infrastructure.model.federation.data.toFederation
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.shared.FederationPersonalShareInfo
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.infrastructure.utils.encryption.nonce
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import com.w6s.ctxApp

/**
 * This is the number of retries allowed after a token failure; with 1, a request runs at most
 * twice.
 */
const val REQUEST_COUNT_FEDERATION_CHECK_JWT_LEGAL = 1

/**
 * Returns null only when the call succeeds with a QueryFederationsResponse whose result is null.
 * Any failure or other response type throws.
 */
fun remoteQueryFederationsSync(context: Context): List<Federation>? {
    val response: HttpResult = com.selnotro.atwork.api.sdk.federation.remoteQueryFederationsSync(context)

    response
        .takeIf { it.isRequestSuccess }
        ?.resultResponse
        ?.let { it as? QueryFederationsResponse }
        ?.let { return it.result?.map { it.toFederation() } }

    throw NetworkHttpResultErrorHandler.toException(response)
}

fun remoteSendFederationMessageSync(context: Context,
                                    federation: Federation,
                                    messageRequest: FederationSendMessageRequest): FederationSendMessageResponse {

    // The header is built inside the lambda, so a retry after the JWT is cleared signs with a
    // newly fetched one.
    val response: HttpResult = requestFederationCheckJwtLegal(federation.serialNo) {
        com.selnotro.atwork.api.sdk.federation.remoteSendFederationMessageSync(
            context,
            federation.endpoint,
            produceFederationSignatureHeader(context, federation),
            messageRequest
        )
    }

    return response
            .takeIf { it.isRequestSuccess }
            ?.resultResponse
            ?.let { it as? FederationSendMessageResponse }
            ?: throw NetworkHttpResultErrorHandler.toException(response)
}

fun remoteGetFederationConversationIdSync(context: Context,
                                          requestUrl: String? = null,
                                          federation: Federation,
                                          targetId: String,
                                          targetType: ParticipantType,
                                          selfId: String,
                                          selfType: ParticipantType,
): String? {

    val response: HttpResult = requestFederationCheckJwtLegal(federation.serialNo) {
        com.selnotro.atwork.api.sdk.federation.remoteGetFederationConversationIdSync(
            context,
            endpoint = federation.endpoint,
            signatureHeader = produceFederationSignatureHeader(context, federation),
            targetId = targetId,
            targetType = targetType,
            selfId = selfId,
            selfType = selfType
        )
    }

    // A successful response can still yield null if conversionId is null. Only failures and
    // unexpected response types throw.
    response
        .takeIf { it.isRequestSuccess }
        ?.resultResponse
        ?.let { it as? TransferFederationConversionIdResponse }
        ?.let { return it.conversionId }

    throw NetworkHttpResultErrorHandler.toException(response)
}


/**
 * The nonce and timestamp are fresh on every call. Building the signature can block on a network
 * request when no JWT is stored.
 */
fun produceFederationSignatureHeader(context: Context, federation: Federation): FederationSignatureHeader {
    return FederationSignatureHeader(
        nonce = nonce(),
        timestamp = TimeUtil.getCurrentTimeInMillis(),
        signature = generateFederationSignatureSync(context, federation.serialNo)
    )
}

fun requestFederationCheckJwtLegal(federationSerialNo: String, request: () -> HttpResult): HttpResult {
    return doRequestFederationCheckJwtLegal(federationSerialNo, request)
}

private fun doRequestFederationCheckJwtLegal(federationSerialNo: String,
                                             request: () -> HttpResult,
                                             requestTime: Int = 0): HttpResult {
    val result = request()
    // requestTime counts the retries already done. The first call passes 0 and the retry passes 1,
    // and since 1 >= 1 the retry's result is returned whatever its status.
    if (REQUEST_COUNT_FEDERATION_CHECK_JWT_LEGAL <= requestTime) {
        return result
    }


    // Only statuses 10001, 10002 and 10003 trigger a retry. A null resultResponse or status falls
    // outside the range and is returned unchanged.
    if (result.resultResponse?.status in (10001..10003)) {
        // token 失效, 置空token, 执行下一轮请求
        FederationPersonalShareInfo.updateFederationJwt(ctxApp, federationSerialNo, null)
        // Clearing the JWT forces generateFederationSignatureSync to fetch a new one when the
        // lambda rebuilds its header.
        return doRequestFederationCheckJwtLegal(federationSerialNo, request, requestTime + 1)
    }

    return result
}


/**
 * Holds one lock object per serial number, created on first use and never removed.
 */
private val FEDERATION_JWT_LOCK = hashMapOf<String, Any>()
fun generateFederationSignatureSync(context: Context, serialNo: String): String {
    val sharedFederationJwt = FederationPersonalShareInfo.getFederationJwt(context, serialNo)
    // A stored non-empty JWT is reused with no network call; a null or empty one falls through to
    // a fetch.
    if (!sharedFederationJwt.isNullOrEmpty()) {
        return sharedFederationJwt
    }

    val lock = synchronized(FEDERATION_JWT_LOCK) { FEDERATION_JWT_LOCK.getOrPut(serialNo) { Any() } }
    // Fetches for the same serial number run one at a time, while different serial numbers use
    // separate locks.
    synchronized(lock) {
        val federationJwt = remoteGenerateFederationSignatureSync(context, serialNo)
        FederationPersonalShareInfo.updateFederationJwt(context, serialNo, federationJwt)

        return federationJwt
    }
}

/**
 * Throws when the request fails, when the response is not a GenerateFederationSignatureResponse,
 * or when result or signature is null.
 */
fun remoteGenerateFederationSignatureSync(context: Context, serialNo: String): String {
    val response: HttpResult = com.selnotro.atwork.api.sdk.federation.remoteGenerateFederationSignatureSync(
        context,
        request = GenerateFederationSignatureRequest(
            serialNo = serialNo,
            nonce = nonce(),
            timestamp = TimeUtil.getCurrentTimeInMillis()
        )
    )

    return response
        .takeIf { it.isRequestSuccess }
        ?.resultResponse
        ?.let { it as? GenerateFederationSignatureResponse }
        ?.result
        ?.signature
        ?: throw NetworkHttpResultErrorHandler.toException(response)
}
