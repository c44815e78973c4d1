/*
 * Wraps the SDK's federation discussion calls so that each one targets a given Federation. Each
 * wrapper passes the federation's endpoint and a freshly produced signature header, and runs the
 * request through requestFederationCheckJwtLegal keyed by the federation's serialNo. Apart from
 * the query, every wrapper turns a failed or unusable HttpResult into an exception from
 * NetworkHttpResultErrorHandler. On success, callers get a parsed FederationDiscussion, a list of
 * them, or nothing.
 */
package com.selnotro.atwork.modules.federation.manager

import android.content.Context
import com.selnotro.atwork.api.sdk.federation.remoteFederationDiscussionCreateSync
import com.selnotro.atwork.api.sdk.federation.remoteFederationDiscussionDismissSync
import com.selnotro.atwork.api.sdk.federation.remoteFederationDiscussionInviteSync
import com.selnotro.atwork.api.sdk.federation.remoteFederationDiscussionKickSync
import com.selnotro.atwork.api.sdk.federation.remoteFederationDiscussionProfileModifySync
import com.selnotro.atwork.api.sdk.federation.remoteFederationDiscussionQuitSync
import com.selnotro.atwork.api.sdk.federation.remoteQueryFederationDiscussionSync
import com.selnotro.atwork.api.sdk.federation.remoteSyncFederationDiscussionSync
import com.selnotro.atwork.api.sdk.federation.model.request.FederationDiscussionCreateRequest
import com.selnotro.atwork.api.sdk.federation.model.request.FederationDiscussionDismissRequest
import com.selnotro.atwork.api.sdk.federation.model.request.FederationDiscussionInviteRequest
import com.selnotro.atwork.api.sdk.federation.model.request.FederationDiscussionKickRequest
import com.selnotro.atwork.api.sdk.federation.model.request.FederationDiscussionProfileModifyRequest
import com.selnotro.atwork.api.sdk.federation.model.request.FederationDiscussionQuitRequest
import com.selnotro.atwork.api.sdk.federation.model.response.QueryFederationDiscussionResponse
import com.selnotro.atwork.api.sdk.federation.model.response.SyncFederationDiscussionResponse
import com.selnotro.atwork.api.sdk.net.HttpResultException
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.infrastructure.model.federation.Federation
import com.selnotro.atwork.infrastructure.model.federation.FederationDiscussion
import com.selnotro.atwork.infrastructure.model.federation.data.toFederationDiscussion
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import com.selnotro.atwork.modules.federation.net.produceFederationSignatureHeader
import com.selnotro.atwork.modules.federation.net.requestFederationCheckJwtLegal

/**
 * Returns the raw HttpResult without checking it, so success checks and parsing are left to the
 * caller; getFederationDiscussion can do that parsing once the result is wrapped in a MultiResult.
 */
fun remoteQueryFederationDiscussionSync(
    context: Context,
    federation: Federation,
    federationDiscussionId: String,
    federationUserId: String
): HttpResult {
    // The signature header is built inside the block, so it is produced each time the block runs
    // rather than once before it.
    return requestFederationCheckJwtLegal(federation.serialNo) {
        // With five arguments, this call matches the imported SDK function rather than this
        // four-argument wrapper, so it does not recurse.
        remoteQueryFederationDiscussionSync(
            context,
            federation.endpoint,
            produceFederationSignatureHeader(context, federation),
            federationDiscussionId,
            federationUserId
        )
    }
}


/**
 * Sends the create request to the federation's server and returns the discussion parsed from a
 * QueryFederationDiscussionResponse.
 */
@Throws(HttpResultException::class)
fun remoteFederationDiscussionCreateSync(
    context: Context,
    federation: Federation,
    request: FederationDiscussionCreateRequest
): FederationDiscussion {
    val httpResult = requestFederationCheckJwtLegal(federation.serialNo) {
        remoteFederationDiscussionCreateSync(
            context,
            federation.endpoint,
            produceFederationSignatureHeader(
                context, federation
            ),
            request
        )
    }
    // A successful request still throws if the response is not a QueryFederationDiscussionResponse
    // or its result is null. The exception is built from this same httpResult.
    return httpResult.takeIf { it.isRequestSuccess }?.resultResponse?.let {
        it as? QueryFederationDiscussionResponse
    }?.result?.let {
        it.toFederationDiscussion()
    } ?: throw NetworkHttpResultErrorHandler.toException(httpResult)
}


/**
 * Sends the kick request for discussionId and returns the discussion parsed from the reply,
 * throwing on any failure.
 */
@Throws(HttpResultException::class)
fun remoteFederationDiscussionKickSync(
    context: Context,
    federation: Federation,
    discussionId: String,
    request: FederationDiscussionKickRequest
): FederationDiscussion {
    val httpResult = requestFederationCheckJwtLegal(federation.serialNo) {
        remoteFederationDiscussionKickSync(
            context,
            federation.endpoint,
            produceFederationSignatureHeader(
                context, federation
            ),
            discussionId,
            request
        )
    }
    // Uses the same parsing chain as create: a failed status, a wrong response type or a missing
    // result all end in the thrown exception.
    return httpResult.takeIf { it.isRequestSuccess }?.resultResponse?.let {
        it as? QueryFederationDiscussionResponse
    }?.result?.let {
        it.toFederationDiscussion()
    } ?: throw NetworkHttpResultErrorHandler.toException(httpResult)
}

/**
 * Sends the invite request for discussionId and returns the discussion parsed from the reply, with
 * the same checks as create.
 */
@Throws(HttpResultException::class)
fun remoteFederationDiscussionInviteSync(
    context: Context,
    federation: Federation,
    discussionId: String,
    request: FederationDiscussionInviteRequest
): FederationDiscussion {
    val httpResult = requestFederationCheckJwtLegal(federation.serialNo) {
        remoteFederationDiscussionInviteSync(
            context,
            federation.endpoint,
            produceFederationSignatureHeader(
                context, federation
            ),
            discussionId,
            request
        )
    }
    // Only a QueryFederationDiscussionResponse with a non-null result counts as success here.
    return httpResult.takeIf { it.isRequestSuccess }?.resultResponse?.let {
        it as? QueryFederationDiscussionResponse
    }?.result?.let {
        it.toFederationDiscussion()
    } ?: throw NetworkHttpResultErrorHandler.toException(httpResult)
}


/**
 * Quit and dismiss return nothing, so only the success flag is checked and the response body is
 * ignored.
 */
@Throws(HttpResultException::class)
fun remoteFederationDiscussionQuitSync(
    context: Context,
    federation: Federation,
    discussionId: String,
    request: FederationDiscussionQuitRequest
) {
    val httpResult = requestFederationCheckJwtLegal(federation.serialNo) {
        remoteFederationDiscussionQuitSync(
            context,
            federation.endpoint,
            produceFederationSignatureHeader(
                context, federation
            ),
            discussionId,
            request
        )
    }
    // takeIf yields null on failure, which routes into run and throws the converted exception; on
    // success the value is discarded.
    httpResult.takeIf { it.isRequestSuccess } ?: run {
        throw NetworkHttpResultErrorHandler.toException(httpResult)
    }
}


/**
 * Sends the dismiss request for discussionId. Like quit, it completes silently on success and
 * throws otherwise.
 */
@Throws(HttpResultException::class)
fun remoteFederationDiscussionDismissSync(
    context: Context,
    federation: Federation,
    discussionId: String,
    request: FederationDiscussionDismissRequest
) {
    val httpResult = requestFederationCheckJwtLegal(federation.serialNo) {
        remoteFederationDiscussionDismissSync(
            context,
            federation.endpoint,
            produceFederationSignatureHeader(
                context, federation
            ),
            discussionId,
            request
        )
    }
    httpResult.takeIf { it.isRequestSuccess } ?: run {
        throw NetworkHttpResultErrorHandler.toException(httpResult)
    }
}


/**
 * Sends the profile change for discussionId and returns the discussion parsed from the reply,
 * using the same checks as create.
 */
@Throws(HttpResultException::class)
fun remoteFederationDiscussionProfileModifySync(
    context: Context,
    federation: Federation,
    discussionId: String,
    request: FederationDiscussionProfileModifyRequest
): FederationDiscussion {
    val httpResult = requestFederationCheckJwtLegal(federation.serialNo) {
        remoteFederationDiscussionProfileModifySync(
            context,
            federation.endpoint,
            produceFederationSignatureHeader(
                context, federation
            ),
            discussionId,
            request
        )
    }
    return httpResult.takeIf { it.isRequestSuccess }?.resultResponse?.let {
        it as? QueryFederationDiscussionResponse
    }?.result?.let {
        it.toFederationDiscussion()
    } ?: throw NetworkHttpResultErrorHandler.toException(httpResult)
}


/**
 * Fetches the discussions for federationLoginUserId from this federation as a list in one request.
 */
@Throws(HttpResultException::class)
fun remoteSyncFederationDiscussionSync(
    context: Context,
    federation: Federation,
    federationLoginUserId: String
): List<FederationDiscussion?> {
    // Uses the same check and signature header as the other wrappers, passing only the login user
    // id besides endpoint and header.
    val httpResult = requestFederationCheckJwtLegal(federation.serialNo) {
        remoteSyncFederationDiscussionSync(
            context,
            federation.endpoint,
            produceFederationSignatureHeader(
                context, federation
            ),
            federationLoginUserId
        )
    }
    // Expects a SyncFederationDiscussionResponse. A null result throws, while an empty result list
    // returns an empty list without error.
    return httpResult.takeIf { it.isRequestSuccess }?.resultResponse?.let {
        it as? SyncFederationDiscussionResponse
    }?.result?.map {
        // Each element is converted on its own, and the declared element type allows the returned
        // list to hold nulls.
        it.toFederationDiscussion()
    } ?: throw NetworkHttpResultErrorHandler.toException(httpResult)
}
