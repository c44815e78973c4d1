/*
 * Reply to a lookup of every employee below an organization.
 */
package com.selnotro.atwork.api.sdk.organization.responseModel

import com.google.gson.annotations.SerializedName
import com.selnotro.atwork.infrastructure.model.Employee
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON

class RecursionEmpListResponseJson : BasicResponseJSON() {

    @SerializedName("result")
    var empList: ArrayList<Employee> = arrayListOf()
}
