package com.selnotro.atwork.api.sdk.federation.model.response

import com.selnotro.atwork.infrastructure.model.federation.data.FederationUserData
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

/*
 * Federation
 * 查询用户信息
 */
data class QueryFederationUserResponse(
    @SerializedName("result")
    val result: FederationUserData?
) : BasicResponseJSON()
