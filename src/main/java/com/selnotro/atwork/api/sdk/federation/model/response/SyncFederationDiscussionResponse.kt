/*
 * Gson fills result from a federation discussion sync reply's "result" array, beside
 * BasicResponseJSON's shared fields; null when absent.
 */
package com.selnotro.atwork.api.sdk.federation.model.response

import com.selnotro.atwork.infrastructure.model.federation.data.FederationDiscussionData
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

data class SyncFederationDiscussionResponse(
        @SerializedName("result")
        val result: List<FederationDiscussionData>?
) : BasicResponseJSON()
