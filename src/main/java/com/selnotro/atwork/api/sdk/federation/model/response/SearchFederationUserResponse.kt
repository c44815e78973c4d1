/*
 * Gson fills result from the "result" array of a federation user search reply; it stays null when
 * that key is missing.
 */
package com.selnotro.atwork.api.sdk.federation.model.response

import com.selnotro.atwork.infrastructure.model.federation.data.FederationUserData
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

data class SearchFederationUserResponse(
        @SerializedName("result")
        val result: List<FederationUserData>?
) : BasicResponseJSON()
