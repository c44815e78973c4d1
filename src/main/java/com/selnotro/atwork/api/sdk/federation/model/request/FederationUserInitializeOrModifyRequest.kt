package com.selnotro.atwork.api.sdk.federation.model.request

import com.selnotro.atwork.infrastructure.model.federation.data.FederationCompanyData
import com.selnotro.atwork.infrastructure.model.federation.data.FederationUserProfileData
import com.google.gson.annotations.SerializedName

/*
 * Federation
 * 初始化或修改用户信息
 */
data class FederationUserInitializeOrModifyRequest(
    @SerializedName("profile")
    val profileData: FederationUserProfileData? = null,
    @SerializedName("companies")
    var companies: List<FederationCompanyData>? = null
)
