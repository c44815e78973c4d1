/*
 * The callbacks employee lookups report through.
 */
package com.selnotro.atwork.api.sdk.Employee

import com.selnotro.atwork.api.sdk.NetWorkFailListener
import com.selnotro.atwork.infrastructure.model.Employee

class EmployeeAsyncNetService {

    /**
     * Success delivers the employee found; a failure arrives through networkFail with a code and
     * message.
     */
    interface QueryEmployeeInfoListener : NetWorkFailListener {
        fun onSuccess(employee: Employee)
    }
}
