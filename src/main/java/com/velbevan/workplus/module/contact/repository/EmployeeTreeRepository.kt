/*
 * Builds cold flows that fetch contact data from the server: one organization level under a node,
 * every employee under a node, and employee search results. Each flow makes its blocking network
 * call only when it is collected, in the collector's context. A failed request throws the error
 * from NetworkHttpResultErrorHandler into the collector. All three read
 * their request flags from one OrganizationViewRangeAction: select mode turns rank view off, and
 * EmpSeniorHelper gives the senior filter for the chosen org code.
 */
package com.velbevan.workplus.module.contact.repository

import android.content.Context
import android.text.TextUtils
import com.velbevan.db.service.repository.OrganizationRepository
import com.velbevan.threadGear.DbThreadPoolExecutor
import com.velbevan.workplus.module.contact.utlis.assembleOrganizationList
import com.selnotro.atwork.api.sdk.Employee.EmployeeSyncNetService
import com.selnotro.atwork.api.sdk.Employee.requestModel.SearchEmployeePost
import com.selnotro.atwork.api.sdk.Employee.responseModel.QueryEmployeeListResponse
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.api.sdk.organization.guessEmployeeViewType
import com.selnotro.atwork.api.sdk.organization.OrganizationSyncNetService
import com.selnotro.atwork.api.sdk.organization.requstModel.OrganizationViewRangeAction
import com.selnotro.atwork.api.sdk.organization.requstModel.QueryOrganizationViewRequest
import com.selnotro.atwork.api.sdk.organization.responseModel.EmployeesTreeResponseJson
import com.selnotro.atwork.api.sdk.organization.responseModel.OrganizationResult
import com.selnotro.atwork.api.sdk.organization.responseModel.RecursionEmpListResponseJson
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.infrastructure.model.Employee
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.extension.getAppContext
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import com.selnotro.atwork.modules.contact.util.EmpSeniorHelper
import com.selnotro.atwork.modules.organization.manager.DeptManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Holds no fields, so every call builds an independent flow and one instance can be shared.
 */
class EmployeeTreeRepository {

    /**
     * Emits a single pair whose first value is always 3 and whose second value holds the
     * organizations returned for the node.
     */
    fun queryUserOrgAndEmployeeCompat(
        orgCode: String,
        nodeId: String,
        level: Int,
        range: OrganizationViewRangeAction
    ): Flow<Pair<Int, ArrayList<OrganizationResult>>> = flow {

        // The same filter value goes into the request and into the cache update, so the cached
        // tree matches what was queried.
        val filterSeniorAction = EmpSeniorHelper.getFilterSeniorAction(getAppContext(), range, orgCode)
        val actionRequest = QueryOrganizationViewRequest().apply {
            this@apply.orgCode = orgCode
            this@apply.orgId = nodeId
            this@apply.filterSenior = filterSeniorAction
            this@apply.filterRank = true // 职级
            // Rank view is on only outside select mode, and the cache update below receives the
            // same flag.
            this@apply.rankView = !range.isSelectMode
            this@apply.queryOrgViewRange = range
        }
        // The node id "-1" queries by org code alone; any other id, such as "1024", queries that
        // organization by its id.
        val actionResp = if ("-1" == nodeId) {
            OrganizationSyncNetService.getInstance().queryOrganizationViewByCode(getAppContext(), actionRequest)
        } else {
            OrganizationSyncNetService.getInstance().queryOrganizationViewByOrgId(getAppContext(), actionRequest)
        }
        // Throwing here ends the flow with that exception and nothing is emitted.
        if (!actionResp.isRequestSuccess) {
            throw NetworkHttpResultErrorHandler.toException(actionResp)
        } else {
            // The cast relies on the view services storing an EmployeesTreeResponseJson as the
            // parsed response.
            val organizationsResp = actionResp.resultResponse as EmployeesTreeResponseJson
            val organizations = organizationsResp.result

            // 处理缓存
            if (range.havingLocalFeature()) {
                // 多线程进行 DB 操作
                DbThreadPoolExecutor.getInstance().execute {
                    // 更新 组织树 缓存
                    DeptManager.updateDeptsDbSync(
                        nodeId,
                        filterSeniorAction,
                        !range.isSelectMode,
                        organizations!!
                    )
                }
            }
            assembleOrganizationList(organizations!!, level)
            val result = arrayListOf<OrganizationResult>().apply { addAll(organizations) }
            // The emitted list is a new ArrayList, so a collector that changes it does not change
            // the organizations list itself.
            emit(
                Pair(3, result)
            )
        }
    }

    /**
     * Emits the employee list for the node in one request, built from a URL template filled in
     * positionally.
     */
    fun queryEmployeeRecursion(
        orgCode: String,
        nodeId: String,
        range: OrganizationViewRangeAction
    ): Flow<ArrayList<Employee>> = flow {
        val accessToken = LoginUserInfo.getInstance().getLoginUserAccessToken(getAppContext())

        val currentOrgCode = orgCode
        val currentOrgId = nodeId
        // The second argument is always true; select mode decides the third, just as it decides
        // rank view below.
        val employee_view_type = guessEmployeeViewType(
            range.employeeViewType, true,
            !range.isSelectMode
        )
        val level_code_filter = EmpSeniorHelper.getFilterSeniorAction(getAppContext(), range, currentOrgCode)
        // The values must follow the placeholder order of the template, so adding or moving a
        // parameter means editing both together.
        var url = String.format(
            UrlConstantManager.getInstance().V2_queryRecursionEmployeeByOrgIdUrl(),
            currentOrgCode,
            currentOrgId,
            level_code_filter,
            true,
            !range.isSelectMode,
            1000,
            0,
            1000,
            0,
            range.getFilterChatSenior(),
            accessToken
        )
        // The view type is appended only when it is not empty, so the query string never carries
        // an empty employee_view_type.
        if (!TextUtils.isEmpty(employee_view_type)) {
            url += "&employee_view_type=$employee_view_type"
        }
        val api = UrlConstantManager.getInstance().appendApiWithduplicate_removal(url, true);
        // The duplicate-removal form of the URL is requested only while
        // AtworkConfig.DUPLICATE_REMOVAL is set.
        val httpResult: HttpResult = if (AtworkConfig.DUPLICATE_REMOVAL) {
            HttpURLConnectionComponent.getInstance().getHttp(api);
        } else {
            HttpURLConnectionComponent.getInstance().getHttp(url);
        }
        if (!httpResult.isNetSuccess) {
            throw NetworkHttpResultErrorHandler.toException(httpResult)
        }
        // The raw body is parsed here and stored on the result, which is why resultResponse can be
        // cast below.
        httpResult.result(
            NetGsonHelper.fromNetJson(
                httpResult.result,
                RecursionEmpListResponseJson::class.java
            )
        )
        val response = httpResult.resultResponse as RecursionEmpListResponseJson
        val employees = response.empList

        emit(employees)
    }

    /**
     * 搜索组织结构中的成员
     * @param orgCodeList 为空时，默认搜索登录的组织
     * @see [EmployeeSyncNetService.searchEmployees]
     */
    fun searchEmployeesRemote(
        context: Context?,
        orgCodeList: List<String>?,
        searchKeyValue: String?,
        rangeAction: OrganizationViewRangeAction
    ): Flow<List<Employee>> = flow<List<Employee>> {
        // 组织列表为空，请求默认组织
        var requestNewOrgCodeList: MutableList<String> = ArrayList()
        // A null or empty list falls back to the login org codes; otherwise the codes are copied
        // into a new list, so the caller's list is never changed.
        if (ListUtil.isEmpty(orgCodeList)) {
            requestNewOrgCodeList =
                OrganizationRepository.getInstance().queryLoginOrgCodeListSync(context!!).toMutableList()
        } else {
            requestNewOrgCodeList.addAll(orgCodeList!!)
        }
        // Only a single code is used for the senior filter. With ["A","B"], or with none, the
        // current org is used, while the post still sends every code.
        val orgCode = if (1 == requestNewOrgCodeList.size) {
            requestNewOrgCodeList[0]
        } else {
            PersonalShareInfo.getInstance().getCurrentOrg(context)
        }

        val post = SearchEmployeePost().apply {
            this.mOrgCode = requestNewOrgCodeList
            this.query = searchKeyValue
            this.filterSenior = EmpSeniorHelper.getFilterSeniorAction(context, rangeAction, orgCode)
            this.mViewAcl = rangeAction.viewAcl
            this.mFilterRank = true
            this.mRankView = !rangeAction.isSelectMode
            this.mFilterChatSenior = rangeAction.filterChatSenior
            this.mEmployeeViewType = rangeAction.employeeViewType
            // checkParams runs after every field is set, so it sees the final values.
            checkParams()
        }
        val response = EmployeeSyncNetService.getInstance().searchEmployees(context, false, post)
        // When the call is not a network success, the flow throws the error into the collector.
        if (response.isNetSuccess) {
            response.result(
                NetGsonHelper.fromNetJson(response.result, QueryEmployeeListResponse::class.java)
            )
            val resp = response.resultResponse as QueryEmployeeListResponse
            emit(resp.employeeList)
        } else {
            throw NetworkHttpResultErrorHandler.toException(response)
        }
    }
}
