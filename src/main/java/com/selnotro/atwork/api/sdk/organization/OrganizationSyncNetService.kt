/*
 * Blocking organization tree requests: the top of an org, or the level below one organization,
 * filtered and paged as the request's range says. Each returns the HttpResult with the reply
 * parsed into EmployeesTreeResponseJson.
 */
package com.selnotro.atwork.api.sdk.organization

import android.content.Context
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.api.sdk.organization.requstModel.QueryOrganizationViewRequest
import com.selnotro.atwork.api.sdk.organization.responseModel.EmployeesTreeResponseJson
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult

class OrganizationSyncNetService private constructor() {

    companion object {
        private val sInstance = OrganizationSyncNetService()

        @JvmStatic
        fun getInstance(): OrganizationSyncNetService = sInstance

        /** how many employees, and organizations, one page holds */
        const val PAGE_LIMIT = 1000
    }

    /**
     * Top-level view: the url takes the org code, the query string and the access token, in that
     * order.
     */
    fun queryOrganizationViewByCode(context: Context, request: QueryOrganizationViewRequest): HttpResult =
        query(String.format(UrlConstantManager.getInstance().organizationViewUrl(), request.orgCode, queryOf(request),
            LoginUserInfo.getInstance().getLoginUserAccessToken(context)))

    /**
     * Node view: like the top-level one, but with the organization id after the org code.
     */
    fun queryOrganizationViewByOrgId(context: Context, request: QueryOrganizationViewRequest): HttpResult =
        query(String.format(UrlConstantManager.getInstance().organizationNodeViewUrl(), request.orgCode, request.orgId, queryOf(request),
            LoginUserInfo.getInstance().getLoginUserAccessToken(context)))

    private fun queryOf(request: QueryOrganizationViewRequest): String {
        val range = request.queryOrgViewRange
        // Without a range all skips are 0 and employees are paged at PAGE_LIMIT; with one,
        // employee_limit stays 0 until isOrgRemoteFetchFinish, so for example orgSkip 1000 with
        // the fetch unfinished asks org_skip=1000, org_limit=1000 and no employees. A null range
        // also sends view_acl and filter_chat_senior as false and an empty employee_view_type.
        return "filter_senior=${request.filterSenior}&filter_rank=${request.filterRank}&rank_view=${request.rankView}" +
            "&employee_skip=${range?.employeeSkip ?: 0}&employee_limit=${if (null == range || range.isOrgRemoteFetchFinish) PAGE_LIMIT else 0}" +
            "&org_skip=${range?.orgSkip ?: 0}&org_limit=$PAGE_LIMIT" +
            "&view_acl=${range?.viewAcl ?: false}&filter_chat_senior=${range?.getFilterChatSenior() ?: false}" +
            "&employee_view_type=${range?.employeeViewType ?: ""}"
    }

    private fun query(url: String): HttpResult {
        val httpResult = HttpURLConnectionComponent.getInstance().getHttp(url)
        // The reply is parsed into EmployeesTreeResponseJson only on network success; otherwise
        // the result goes back as getHttp gave it.
        if (httpResult.isNetSuccess) {
            httpResult.result(NetGsonHelper.fromNetJson(httpResult.result, EmployeesTreeResponseJson::class.java))
        }
        return httpResult
    }
}
