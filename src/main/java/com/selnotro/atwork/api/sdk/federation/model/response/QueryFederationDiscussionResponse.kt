package com.selnotro.atwork.api.sdk.federation.model.response

import com.selnotro.atwork.infrastructure.model.federation.data.FederationDiscussionData
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

/*
 * Federation
 * 查询跨域讨论组信息
 */
data class QueryFederationDiscussionResponse(
    @SerializedName("result")
    val result: FederationDiscussionData?
) : BasicResponseJSON()
