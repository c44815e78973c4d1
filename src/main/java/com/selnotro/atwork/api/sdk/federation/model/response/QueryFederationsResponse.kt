/*
 * Federation list reply built on BasicResponseJSON whose "result" list is nullable, so callers
 * must handle both a null list and an empty one.
 */
package com.selnotro.atwork.api.sdk.federation.model.response

import com.selnotro.atwork.infrastructure.model.federation.data.FederationData
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

data class QueryFederationsResponse(
    @SerializedName("result")
    val result: List<FederationData>?
) : BasicResponseJSON()
