/*
 * Reply to an employee search: the employees found.
 */
package com.selnotro.atwork.api.sdk.Employee.responseModel

import com.google.gson.annotations.SerializedName
import com.selnotro.atwork.infrastructure.model.Employee
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON

class QueryEmployeeListResponse : BasicResponseJSON() {

    @SerializedName("result")
    var employeeList: List<Employee> = emptyList()
}
