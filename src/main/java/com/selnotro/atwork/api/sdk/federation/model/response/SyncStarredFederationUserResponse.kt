/*
 * Gson fills result with flat federation user records from a starred-user sync reply's "result"
 * array; null when the key is absent.
 */
package com.selnotro.atwork.api.sdk.federation.model.response

import com.selnotro.atwork.infrastructure.model.federation.data.FederationFlatUserData
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

data class SyncStarredFederationUserResponse(
    @SerializedName("result")
    val result: List<FederationFlatUserData>?
) : BasicResponseJSON()
