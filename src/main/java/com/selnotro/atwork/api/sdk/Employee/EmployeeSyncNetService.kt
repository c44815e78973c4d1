/*
 * Blocking employee requests: searching the employees of some orgs.
 */
package com.selnotro.atwork.api.sdk.Employee

import android.content.Context
import com.selnotro.atwork.api.sdk.Employee.requestModel.SearchEmployeePost
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.JsonUtil
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult

class EmployeeSyncNetService private constructor() {

    companion object {
        private val sInstance = EmployeeSyncNetService()

        @JvmStatic
        fun getInstance(): EmployeeSyncNetService = sInstance
    }

    /**
     * The raw reply (a QueryEmployeeListResponse) of a search; exactMatch asks for employees whose
     * name, phone or email equals the text rather than contains it.
     */
    fun searchEmployees(context: Context?, exactMatch: Boolean, post: SearchEmployeePost): HttpResult {
        val url = String.format(UrlConstantManager.getInstance().searchEmployeesUrl(), exactMatch,
            LoginUserInfo.getInstance().getLoginUserAccessToken(context))
        return HttpURLConnectionComponent.getInstance().postHttp(url, JsonUtil.toJson(post))
    }
}
