/*
 * Wraps the federation user SDK calls so callers pass a Context and a Federation instead of an
 * endpoint and headers; the SDK functions share these names but take different parameters, so
 * overload resolution picks them by argument list. Every function runs its SDK request inside a
 * block given to requestFederationCheckJwtLegal with the federation's serialNo, and keeps the
 * HttpResult that call returns. Most then keep the result only when isRequestSuccess holds, cast
 * resultResponse to the expected response type and map it to FederationUser. Any break along that
 * chain becomes an exception from NetworkHttpResultErrorHandler.toException.
 */
package com.selnotro.atwork.modules.federation.manager

import android.content.Context

import com.selnotro.atwork.api.sdk.federation.remoteCheckFederationUserInitializedSync
import com.selnotro.atwork.api.sdk.federation.remoteInitializedFederationUserSync
import com.selnotro.atwork.api.sdk.federation.remoteModifyFederationUserProfileSync
import com.selnotro.atwork.api.sdk.federation.remoteModifyFederationUserCompanySync
import com.selnotro.atwork.api.sdk.federation.remoteQueryFederationUserSync
import com.selnotro.atwork.api.sdk.federation.remoteSearchFederationUserSync
import com.selnotro.atwork.api.sdk.federation.remoteStarFederationUserSync
import com.selnotro.atwork.api.sdk.federation.remoteDeStarFederationUserSync
import com.selnotro.atwork.api.sdk.federation.remoteSyncStarredFederationUserSync
import com.selnotro.atwork.api.sdk.federation.model.request.FederationStarUserRequest
import com.selnotro.atwork.api.sdk.federation.model.request.FederationUserInitializeOrModifyRequest
import com.selnotro.atwork.api.sdk.federation.model.response.QueryFederationUserResponse
import com.selnotro.atwork.api.sdk.federation.model.response.SearchFederationUserResponse
import com.selnotro.atwork.api.sdk.federation.model.response.SyncStarredFederationUserResponse
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.infrastructure.model.federation.Federation
import com.selnotro.atwork.infrastructure.model.federation.FederationUser
import com.selnotro.atwork.infrastructure.model.federation.data.toFederationUser
import com.selnotro.atwork.infrastructure.model.federation.data.FederationUserProfileData
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import com.selnotro.atwork.modules.federation.net.requestFederationCheckJwtLegal
import com.selnotro.atwork.modules.federation.net.produceFederationSignatureHeader

/**
 * Returns the mapped user when the response is successful and legal, and null when the result is
 * present but isLegal() is false; a failed request, a missing or differently typed response, or a
 * null result throws instead.
 */
fun remoteCheckFederationUserInitializedSync(
    context: Context,
    federation: Federation
): FederationUser? {
    // The signature header is produced inside the block, so a fresh one is built each time the
    // block runs.
    val httpResult = requestFederationCheckJwtLegal(federation.serialNo) {
        remoteCheckFederationUserInitializedSync(
            context,
            federation.endpoint,
            produceFederationSignatureHeader(context, federation)
        )
    }
    // The return statements inside run leave the whole function because run is inline, so the
    // elvis throw is reached only when the chain before run yields null.
    httpResult.run {
        takeIf { it.isRequestSuccess }
    }?.resultResponse?.let { it as? QueryFederationUserResponse }?.result?.run {
        if(!isLegal()) {
            return null
        }
        return toFederationUser()
    } ?: throw NetworkHttpResultErrorHandler.toException(httpResult)
}


/**
 * Unlike the check call, no legality test is applied: any non-null result is mapped, and every
 * failure along the chain throws.
 */
fun remoteInitializedFederationUserSync(
    context: Context,
    federation: Federation,
    request: FederationUserInitializeOrModifyRequest,
): FederationUser? {
    val httpResult = requestFederationCheckJwtLegal(federation.serialNo) {
        remoteInitializedFederationUserSync(
            context,
            federation.endpoint,
            produceFederationSignatureHeader(context, federation),
            request
        )
    }
    return httpResult.run {
        takeIf { it.isRequestSuccess }
    }?.resultResponse?.let { it as? QueryFederationUserResponse }?.result?.run {
        toFederationUser()
    } ?: throw NetworkHttpResultErrorHandler.toException(httpResult)
}


fun remoteModifyFederationUserProfileSync(
    context: Context,
    federation: Federation,
    federationLoginUserId: String,
    profileData: FederationUserProfileData
) {
    val httpResult = requestFederationCheckJwtLegal(federation.serialNo) {
        remoteModifyFederationUserProfileSync(
            context,
            federation.endpoint,
            produceFederationSignatureHeader(context, federation),
            federationLoginUserId,
            profileData
        )
    }
    // Only isRequestSuccess is checked here; the response body is ignored, and a successful call
    // returns Unit.
    httpResult.run {
        takeIf { it.isRequestSuccess }
    } ?: throw NetworkHttpResultErrorHandler.toException(httpResult)

}

/**
 * Follows the profile update step for step, but sends a FederationUserInitializeOrModifyRequest;
 * success alone decides between returning and throwing.
 */
fun remoteModifyFederationUserCompanySync(
    context: Context,
    federation: Federation,
    federationLoginUserId: String,
    request: FederationUserInitializeOrModifyRequest
) {
    val httpResult = requestFederationCheckJwtLegal(federation.serialNo) {
        remoteModifyFederationUserCompanySync(
            context,
            federation.endpoint,
            produceFederationSignatureHeader(context, federation),
            federationLoginUserId,
            request
        )
    }
    httpResult.run {
        takeIf { it.isRequestSuccess }
    } ?: throw NetworkHttpResultErrorHandler.toException(httpResult)

}

/**
 * Unlike the other functions, this returns the raw HttpResult without checking isRequestSuccess or
 * throwing, so the caller must check success and cast the response itself.
 */
fun remoteQueryFederationUserSync(
    context: Context,
    federation: Federation,
    federationUserId: String
) : HttpResult {
    return requestFederationCheckJwtLegal(federation.serialNo) {
        remoteQueryFederationUserSync(
            context,
            federation.endpoint,
            produceFederationSignatureHeader(context, federation),
            federationUserId,
        )
    }
}

fun remoteSearchFederationUserSync(
    context: Context,
    federation: Federation,
    content: String
) : List<FederationUser> {
    val httpResult = requestFederationCheckJwtLegal(federation.serialNo) {
        remoteSearchFederationUserSync(
            context,
            federation.endpoint,
            produceFederationSignatureHeader(context, federation),
            content
        )
    }
    // An empty result list maps to an empty list; only a failed request, a response that isn't a
    // SearchFederationUserResponse, or a null result throws. Example: a result with two entries
    // returns two FederationUsers in the same order, since map keeps order.
    httpResult.run {
        takeIf { it.isRequestSuccess }
    }?.resultResponse?.let { it as? SearchFederationUserResponse }?.result?.run {
        return map { it.toFederationUser() }
    } ?: throw NetworkHttpResultErrorHandler.toException(httpResult)


}

fun remoteStarFederationUserSync(
    context: Context,
    federation: Federation,
    federationLoginUserId: String,
    request: FederationStarUserRequest
) {
    val httpResult = requestFederationCheckJwtLegal(federation.serialNo) {
        remoteStarFederationUserSync(
            context,
            federation.endpoint,
            produceFederationSignatureHeader(context, federation),
            federationLoginUserId,
            request
        )
    }
    httpResult.run {
        takeIf { it.isRequestSuccess }
    } ?: throw NetworkHttpResultErrorHandler.toException(httpResult)
}

/**
 * Star and de-star differ only in the SDK function they call; both take the same request type,
 * throw on failure and return nothing.
 */
fun remoteDeStarFederationUserSync(
    context: Context,
    federation: Federation,
    federationLoginUserId: String,
    request: FederationStarUserRequest
) {
    val httpResult = requestFederationCheckJwtLegal(federation.serialNo) {
        remoteDeStarFederationUserSync(
            context,
            federation.endpoint,
            produceFederationSignatureHeader(context, federation),
            federationLoginUserId,
            request
        )
    }
    httpResult.run {
        takeIf { it.isRequestSuccess }
    } ?: throw NetworkHttpResultErrorHandler.toException(httpResult)
}

fun remoteSyncStarredFederationUserSync(
    context: Context,
    federation: Federation,
    federationLoginUserId: String
) : List<FederationUser> {
    val httpResult = requestFederationCheckJwtLegal(federation.serialNo) {
        remoteSyncStarredFederationUserSync(
            context,
            federation.endpoint,
            produceFederationSignatureHeader(context, federation),
            federationLoginUserId
        )
    }
    // Same mapping as search, but the response must be a SyncStarredFederationUserResponse; the
    // whole result list is mapped, with no legality filtering.
    httpResult.run {
        takeIf { it.isRequestSuccess }
    }?.resultResponse?.let { it as? SyncStarredFederationUserResponse }?.result?.run {
        return map { it.toFederationUser() }
    } ?: throw NetworkHttpResultErrorHandler.toException(httpResult)
}
