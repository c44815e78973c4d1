/*
 * Reply to an organization tree lookup: the organizations of the level asked for, each with what
 * is listed under it.
 */
package com.selnotro.atwork.api.sdk.organization.responseModel

import com.google.gson.annotations.SerializedName
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON

class EmployeesTreeResponseJson : BasicResponseJSON() {

    @SerializedName("result")
    var result: MutableList<OrganizationResult>? = null
}
