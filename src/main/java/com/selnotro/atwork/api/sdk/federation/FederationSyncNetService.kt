/*
 * Blocking federation requests. The list of federations and the signature (a JWT for one
 * federation) come from this app's server with the login token; every other request goes to the
 * federation's own endpoint, authorised by the signature header. Each returns the HttpResult with
 * the reply parsed into the model its caller reads.
 */
package com.selnotro.atwork.api.sdk.federation

import android.content.Context
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.federation.model.request.FederationDiscussionCreateRequest
import com.selnotro.atwork.api.sdk.federation.model.request.FederationDiscussionDismissRequest
import com.selnotro.atwork.api.sdk.federation.model.request.FederationDiscussionInviteRequest
import com.selnotro.atwork.api.sdk.federation.model.request.FederationDiscussionKickRequest
import com.selnotro.atwork.api.sdk.federation.model.request.FederationDiscussionProfileModifyRequest
import com.selnotro.atwork.api.sdk.federation.model.request.FederationDiscussionQuitRequest
import com.selnotro.atwork.api.sdk.federation.model.request.FederationSendMessageRequest
import com.selnotro.atwork.api.sdk.federation.model.request.FederationSignatureHeader
import com.selnotro.atwork.api.sdk.federation.model.request.FederationStarUserRequest
import com.selnotro.atwork.api.sdk.federation.model.request.FederationUserInitializeOrModifyRequest
import com.selnotro.atwork.api.sdk.federation.model.request.GenerateFederationSignatureRequest
import com.selnotro.atwork.api.sdk.federation.model.response.FederationSendMessageResponse
import com.selnotro.atwork.api.sdk.federation.model.response.GenerateFederationSignatureResponse
import com.selnotro.atwork.api.sdk.federation.model.response.QueryFederationDiscussionResponse
import com.selnotro.atwork.api.sdk.federation.model.response.QueryFederationUserResponse
import com.selnotro.atwork.api.sdk.federation.model.response.QueryFederationsResponse
import com.selnotro.atwork.api.sdk.federation.model.response.SearchFederationUserResponse
import com.selnotro.atwork.api.sdk.federation.model.response.SyncFederationDiscussionResponse
import com.selnotro.atwork.api.sdk.federation.model.response.SyncStarredFederationUserResponse
import com.selnotro.atwork.api.sdk.federation.model.response.TransferFederationConversionIdResponse
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.infrastructure.model.federation.data.FederationUserProfileData
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.JsonUtil
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import java.net.URLEncoder

/** The federations the login user's domain belongs to, as QueryFederationsResponse. */
fun remoteQueryFederationsSync(context: Context): HttpResult {
    // The login access token is formatted into the federations URL template; no signature header
    // is sent, unlike the requests built by federationGet and federationPost.
    val url = String.format(UrlConstantManager.getInstance().federationsUrl(), LoginUserInfo.getInstance().getLoginUserAccessToken(context))
    // A plain GET with no extra headers; federationParse swaps the raw reply text for a
    // QueryFederationsResponse only when the network call succeeded.
    return federationParse(HttpURLConnectionComponent.getInstance().getHttp(url), QueryFederationsResponse::class.java)
}

/** A signature for one federation, as GenerateFederationSignatureResponse. */
fun remoteGenerateFederationSignatureSync(context: Context, request: GenerateFederationSignatureRequest): HttpResult {
    // Uses the same token-in-URL scheme as the federation list, so this call needs only the login
    // token and no signature.
    val url = String.format(UrlConstantManager.getInstance().federationSignatureUrl(), LoginUserInfo.getInstance().getLoginUserAccessToken(context))
    // JsonUtil serializes the request as the POST body; the two-argument postHttp leaves the read
    // timeout and extra headers unset.
    return federationParse(HttpURLConnectionComponent.getInstance().postHttp(url, JsonUtil.toJson(request)), GenerateFederationSignatureResponse::class.java)
}

/**
 * Posts the request to the "messages" path of the given endpoint with the signature header; the
 * reply is parsed as FederationSendMessageResponse.
 */
fun remoteSendFederationMessageSync(context: Context, endpoint: String?, signatureHeader: FederationSignatureHeader,
                                    request: FederationSendMessageRequest): HttpResult =
    federationPost(endpoint, "messages", signatureHeader, request, FederationSendMessageResponse::class.java)

/** The conversation id the federation uses between self and target, as TransferFederationConversionIdResponse. */
fun remoteGetFederationConversationIdSync(context: Context, endpoint: String?, signatureHeader: FederationSignatureHeader,
                                          targetId: String, targetType: ParticipantType, selfId: String, selfType: ParticipantType): HttpResult {
    // The ids are URL-encoded and the types go in as their string values, in the order target id,
    // target type, self id, self type; for example, a target id "a b" becomes "a+b".
    val url = String.format(UrlConstantManager.getInstance().getConversationIdTransferUrl(endpoint),
        encode(targetId), targetType.stringValue(), encode(selfId), selfType.stringValue())
    // This URL comes from its own template rather than federationApi, so the signature header is
    // passed to getHttp here instead of through federationGet.
    return federationParse(HttpURLConnectionComponent.getInstance().getHttp(url, signatureHeader.serializeHttpHeaderData()),
        TransferFederationConversionIdResponse::class.java)
}

/** The login user's federation account, not yet legal when it was never initialized; as QueryFederationUserResponse. */
fun remoteCheckFederationUserInitializedSync(context: Context, endpoint: String?, signatureHeader: FederationSignatureHeader): HttpResult =
    federationGet(endpoint, "users/me", signatureHeader, QueryFederationUserResponse::class.java)

/**
 * The "ops=initialize" query rides inside the path given to federationApi; the reply uses the same
 * model as the check above, so the caller reads the new account from it.
 */
fun remoteInitializedFederationUserSync(context: Context, endpoint: String?, signatureHeader: FederationSignatureHeader,
                                        request: FederationUserInitializeOrModifyRequest): HttpResult =
    federationPost(endpoint, "users/me?ops=initialize", signatureHeader, request, QueryFederationUserResponse::class.java)

/**
 * The id is encoded into the path and profileData becomes the JSON body; the reply is parsed only
 * as BasicResponseJSON, so there is no updated user to read back.
 */
fun remoteModifyFederationUserProfileSync(context: Context, endpoint: String?, signatureHeader: FederationSignatureHeader,
                                          federationUserId: String, profileData: FederationUserProfileData): HttpResult =
    federationPost(endpoint, "users/${encode(federationUserId)}/profile", signatureHeader, profileData, BasicResponseJSON::class.java)

/**
 * This reuses the request type of the initialize call, but the reply is parsed only as
 * BasicResponseJSON.
 */
fun remoteModifyFederationUserCompanySync(context: Context, endpoint: String?, signatureHeader: FederationSignatureHeader,
                                          federationUserId: String, request: FederationUserInitializeOrModifyRequest): HttpResult =
    federationPost(endpoint, "users/${encode(federationUserId)}/company", signatureHeader, request, BasicResponseJSON::class.java)

/**
 * A GET for one user by id, parsed into the same model as "users/me".
 */
fun remoteQueryFederationUserSync(context: Context, endpoint: String?, signatureHeader: FederationSignatureHeader,
                                  federationUserId: String): HttpResult =
    federationGet(endpoint, "users/${encode(federationUserId)}", signatureHeader, QueryFederationUserResponse::class.java)

/**
 * The keyword is encoded so that characters such as "&" cannot split the query; for example, "a&b"
 * is sent as "kw=a%26b".
 */
fun remoteSearchFederationUserSync(context: Context, endpoint: String?, signatureHeader: FederationSignatureHeader,
                                   content: String): HttpResult =
    federationGet(endpoint, "users?kw=${encode(content)}", signatureHeader, SearchFederationUserResponse::class.java)

/**
 * This differs from the de-star call only in "ops=add"; both post the same request type and get
 * back just BasicResponseJSON.
 */
fun remoteStarFederationUserSync(context: Context, endpoint: String?, signatureHeader: FederationSignatureHeader,
                                 federationUserId: String, request: FederationStarUserRequest): HttpResult =
    federationPost(endpoint, "users/${encode(federationUserId)}/stars?ops=add", signatureHeader, request, BasicResponseJSON::class.java)

/**
 * This is the "ops=remove" twin of the star call above.
 */
fun remoteDeStarFederationUserSync(context: Context, endpoint: String?, signatureHeader: FederationSignatureHeader,
                                   federationUserId: String, request: FederationStarUserRequest): HttpResult =
    federationPost(endpoint, "users/${encode(federationUserId)}/stars?ops=remove", signatureHeader, request, BasicResponseJSON::class.java)

/**
 * A GET of the stars path for the encoded user id, parsed as SyncStarredFederationUserResponse.
 */
fun remoteSyncStarredFederationUserSync(context: Context, endpoint: String?, signatureHeader: FederationSignatureHeader,
                                        federationUserId: String): HttpResult =
    federationGet(endpoint, "users/${encode(federationUserId)}/stars", signatureHeader, SyncStarredFederationUserResponse::class.java)

/**
 * Both ids are encoded: the discussion id into the path and the user id into the "user_id" query.
 */
fun remoteQueryFederationDiscussionSync(context: Context, endpoint: String?, signatureHeader: FederationSignatureHeader,
                                        discussionId: String, federationUserId: String): HttpResult =
    federationGet(endpoint, "discussions/${encode(discussionId)}?user_id=${encode(federationUserId)}", signatureHeader,
        QueryFederationDiscussionResponse::class.java)

/**
 * The reply is parsed into the same discussion model that the query returns.
 */
fun remoteFederationDiscussionCreateSync(context: Context, endpoint: String?, signatureHeader: FederationSignatureHeader,
                                         request: FederationDiscussionCreateRequest): HttpResult =
    federationPost(endpoint, "discussions", signatureHeader, request, QueryFederationDiscussionResponse::class.java)

/**
 * Kick, invite and modify each return the discussion model; they differ only in the ops value.
 */
fun remoteFederationDiscussionKickSync(context: Context, endpoint: String?, signatureHeader: FederationSignatureHeader,
                                       discussionId: String, request: FederationDiscussionKickRequest): HttpResult =
    federationPost(endpoint, "discussions/${encode(discussionId)}?ops=kick", signatureHeader, request, QueryFederationDiscussionResponse::class.java)

/**
 * Same shape as kick, with "ops=invite".
 */
fun remoteFederationDiscussionInviteSync(context: Context, endpoint: String?, signatureHeader: FederationSignatureHeader,
                                         discussionId: String, request: FederationDiscussionInviteRequest): HttpResult =
    federationPost(endpoint, "discussions/${encode(discussionId)}?ops=invite", signatureHeader, request, QueryFederationDiscussionResponse::class.java)

/**
 * Same shape as kick, with "ops=modify".
 */
fun remoteFederationDiscussionProfileModifySync(context: Context, endpoint: String?, signatureHeader: FederationSignatureHeader,
                                                discussionId: String, request: FederationDiscussionProfileModifyRequest): HttpResult =
    federationPost(endpoint, "discussions/${encode(discussionId)}?ops=modify", signatureHeader, request, QueryFederationDiscussionResponse::class.java)

/**
 * Unlike kick, invite and modify, quit parses only BasicResponseJSON.
 */
fun remoteFederationDiscussionQuitSync(context: Context, endpoint: String?, signatureHeader: FederationSignatureHeader,
                                       discussionId: String, request: FederationDiscussionQuitRequest): HttpResult =
    federationPost(endpoint, "discussions/${encode(discussionId)}?ops=quit", signatureHeader, request, BasicResponseJSON::class.java)

/**
 * Dismiss, like quit, parses only BasicResponseJSON.
 */
fun remoteFederationDiscussionDismissSync(context: Context, endpoint: String?, signatureHeader: FederationSignatureHeader,
                                          discussionId: String, request: FederationDiscussionDismissRequest): HttpResult =
    federationPost(endpoint, "discussions/${encode(discussionId)}?ops=dismiss", signatureHeader, request, BasicResponseJSON::class.java)

/** The discussions the federation user is in, as SyncFederationDiscussionResponse. */
fun remoteSyncFederationDiscussionSync(context: Context, endpoint: String?, signatureHeader: FederationSignatureHeader,
                                       federationUserId: String): HttpResult =
    federationGet(endpoint, "users/${encode(federationUserId)}/discussions", signatureHeader, SyncFederationDiscussionResponse::class.java)

/**
 * Uses form encoding in UTF-8: a space becomes "+", and "é" becomes "%C3%A9".
 */
private fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")

/**
 * The path may carry its own query string; the signature header map goes out as request headers,
 * and HttpURLConnectionComponent adds any hooked headers to it.
 */
private fun federationGet(endpoint: String?, path: String, signatureHeader: FederationSignatureHeader,
                          clazz: Class<out BasicResponseJSON>): HttpResult {
    // The endpoint is passed on as given, null included; UrlConstantManager.federationApi joins it
    // with the path.
    val url = UrlConstantManager.getInstance().federationApi(endpoint, path)
    return federationParse(HttpURLConnectionComponent.getInstance().getHttp(url, signatureHeader.serializeHttpHeaderData()), clazz)
}

/**
 * body can be any object JsonUtil can serialize; a null read timeout leaves the timeout to the
 * chosen strategy.
 */
private fun federationPost(endpoint: String?, path: String, signatureHeader: FederationSignatureHeader, body: Any,
                           clazz: Class<out BasicResponseJSON>): HttpResult {
    val url = UrlConstantManager.getInstance().federationApi(endpoint, path)
    return federationParse(HttpURLConnectionComponent.getInstance().postHttp(url, JsonUtil.toJson(body), null, signatureHeader.serializeHttpHeaderData()), clazz)
}

/**
 * On network success, the parsed model is set on the same HttpResult; on failure, the result is
 * returned untouched so the caller's error handling sees the original.
 */
private fun federationParse(httpResult: HttpResult, clazz: Class<out BasicResponseJSON>): HttpResult {
    if (httpResult.isNetSuccess) {
        httpResult.result(NetGsonHelper.fromNetJson(httpResult.result, clazz))
    }
    return httpResult
}
