/*
 * Picks a federation discussion out of a MultiResult. It prefers the locally stored value and
 * falls back to the parsed network response.
 */
package com.selnotro.atwork.modules.federation.manager

import com.selnotro.atwork.api.sdk.federation.model.response.QueryFederationDiscussionResponse
import com.selnotro.atwork.infrastructure.model.federation.FederationDiscussion
import com.selnotro.atwork.infrastructure.model.federation.data.toFederationDiscussion
import com.selnotro.atwork.manager.model.MultiResult

fun MultiResult<FederationDiscussion>.getFederationDiscussion(): FederationDiscussion? {
    localResult?.let {
        return it
    }

    // Yields null when the request failed, the response has another type, or the response carries
    // no result.
    return httpResult.takeIf { it.isRequestSuccess }?.resultResponse?.let {
        it as? QueryFederationDiscussionResponse
    }?.result?.let {
        it.toFederationDiscussion()
    }
}
