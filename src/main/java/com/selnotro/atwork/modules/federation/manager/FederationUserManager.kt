/*
 * Picks one federation user from a MultiResult, preferring the local result and falling back to
 * the HTTP response.
 */
package com.selnotro.atwork.modules.federation.manager

import com.selnotro.atwork.api.sdk.federation.model.response.QueryFederationUserResponse
import com.selnotro.atwork.infrastructure.model.federation.FederationUser
import com.selnotro.atwork.infrastructure.model.federation.data.toFederationUser
import com.selnotro.atwork.manager.model.MultiResult

fun MultiResult<FederationUser>.getFederationUser(): FederationUser? {
    localResult?.let {
        return localResult
    }

    // Null is returned when the request failed, the response is another type, it carries no
    // result, or the result fails isLegal.
    httpResult?.takeIf { it.isRequestSuccess() }?.let {
        (it.resultResponse as? QueryFederationUserResponse)?.result?.let { federationUser ->
            if (federationUser.isLegal()) {
                return federationUser.toFederationUser()
            }
        }
    }

    return null
}
