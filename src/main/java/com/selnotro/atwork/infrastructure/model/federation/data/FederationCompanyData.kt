/*
 * A company of a federation user as the federation server takes and returns it: the org's code
 * and name, the user's mobile and email there, and the job titles held. Data classes, so a local
 * list compares equal to the one last sent.
 */
package com.selnotro.atwork.infrastructure.model.federation.data

import com.google.gson.annotations.SerializedName
import com.selnotro.atwork.infrastructure.model.federation.FederationCompany

data class FederationCompanyData(
    @SerializedName("code")
    val orgCode: String,

    @SerializedName("name")
    val orgName: String?,

    @SerializedName("mobile")
    val mobile: String? = null,

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("positions")
    val positions: List<FederationCompanyPositionData>? = null
)

data class FederationCompanyPositionData(
    @SerializedName("job_title")
    val jobTitle: String?
)

fun FederationCompanyData.toFederationCompany(): FederationCompany = FederationCompany(orgCode, orgName, mobile, email, positions)

fun FederationCompany.toFederationCompanyData(): FederationCompanyData = FederationCompanyData(id, name, mobile, email, position)
