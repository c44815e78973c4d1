/*
 * Finds employees: a user's employee record in an organisation (memory cache, then the server),
 * and employee searches over the local contacts or on the server. Searches answer with the search
 * key they ran for, so a screen can drop answers to keys the user has already typed past.
 */
package com.selnotro.atwork.manager

import android.content.Context
import android.widget.TextView
import com.google.gson.annotations.SerializedName
import com.velbevan.db.service.repository.EmployeeRepository
import com.velbevan.db.service.repository.OrganizationRepository
import com.velbevan.threadGear.HighPriorityCachedTreadPoolExecutor
import com.selnotro.atwork.api.sdk.Employee.EmployeeAsyncNetService
import com.selnotro.atwork.api.sdk.Employee.EmployeeSyncNetService
import com.selnotro.atwork.api.sdk.Employee.requestModel.SearchEmployeePost
import com.selnotro.atwork.api.sdk.Employee.responseModel.QueryEmployeeListResponse
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.api.sdk.organization.requstModel.OrganizationViewRangeAction
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.Employee
import com.w6s.ctxApp
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import java.util.concurrent.ConcurrentHashMap

/**
 * Singleton whose only state is employeeCache; entries are only ever added, so a record stays as
 * first fetched for the life of the process.
 */
class EmployeeManager private constructor() {

    interface LocalSearchEmployeeListListener {
        fun onSuccess(searchKeyCallBack: String, employeeList: List<Employee>)

        /**
         * Has an empty default body, so a listener may implement only onSuccess.
         */
        fun onFail() {}
    }

    /**
     * networkFail gets the HTTP status when the request failed, or -1 when the request succeeded
     * but the body gave no employee list.
     */
    interface RemoteSearchEmployeeListListener {
        fun onSuccess(searchKeyCallBack: String, employeeList: List<Employee>)

        fun networkFail(errorCode: Int, errorMsg: String)
    }

    /**
     * Keyed by "userId@orgCode".
     */
    private val employeeCache = ConcurrentHashMap<String, Employee>()

    /**
     * The user's employee record in orgCode, from the cache or the server; blocks the caller.
     */
    fun queryEmpInSync(context: Context, userId: String, orgCode: String?): Employee? {
        // A null or empty orgCode returns null at once, before the cache or the network is
        // touched.
        if (orgCode.isNullOrEmpty()) {
            return null
        }
        // For user "u1" in organisation "o9" the key is "u1@o9", so one user's records in
        // different organisations are kept apart.
        val key = "$userId@$orgCode"
        // Only hits return early; a miss, including an earlier failed lookup, goes to the server
        // again.
        employeeCache[key]?.let { return it }

        val token = LoginUserInfo.getInstance().getLoginUserAccessToken(context)
        // The format arguments fill the placeholders in order: orgCode, then userId, then the
        // access token.
        val url = String.format(UrlConstantManager.getInstance().appendApiWithAccessToken("organizations/%s/employees?user_id=%s"), orgCode, userId, token)
        val httpResult = HttpURLConnectionComponent.getInstance().getHttp(url)
        // A failed request returns null and leaves the cache untouched.
        if (!httpResult.isNetSuccess) {
            return null
        }
        // Null when the body cannot be parsed or carries no result.
        val employee = NetGsonHelper.fromNetJson(httpResult.result, QueryEmployeeResponse::class.java)?.result ?: return null
        // Only a successfully parsed record is cached, so the next call for the same key skips the
        // network.
        employeeCache[key] = employee
        return employee
    }

    /**
     * The user's employee records in each of the organisations; blocks the caller.
     */
    fun queryUserEmployeeListSync(userId: String, orgCodes: List<String>?): List<Employee>? =
        orgCodes?.mapNotNull { queryEmpInSync(ctxApp, userId, it) }

    /**
     * Runs queryEmpInSync on a pool thread and answers on the main thread.
     */
    fun queryEmp(context: Context, userId: String, orgCode: String?, listener: EmployeeAsyncNetService.QueryEmployeeInfoListener) {
        HighPriorityCachedTreadPoolExecutor.getInstance().execute {
            val employee = queryEmpInSync(context, userId, orgCode)
            BaseApplicationLike.runOnMainThread {
                if (null != employee) {
                    listener.onSuccess(employee)
                } else {
                    // An empty org code, a failed request and an unparsable body all arrive here
                    // alike as -1 with a null message.
                    listener.networkFail(-1, null)
                }
            }
        }
    }

    /**
     * Shows, for an organisation invite, the inviter's employee name in that organisation.
     */
    fun setEmployeeNameForShareMsg(message: ShareChatMessage, textView: TextView?) {
        // Returns silently when there is no view, no org code or no sender; the view keeps its
        // current text.
        textView ?: return
        val orgCode = message.content?.mOrgCode ?: return
        val userId = message.from ?: return
        queryEmp(textView.context, userId, orgCode, object : EmployeeAsyncNetService.QueryEmployeeInfoListener {
            override fun onSuccess(employee: Employee) {
                // An empty name leaves the view's existing text in place.
                if (!employee.name.isNullOrEmpty()) {
                    textView.text = employee.name
                }
            }

            // Failures are ignored, so the view keeps whatever text it already had.
            override fun networkFail(errorCode: Int, errorMsg: String?) {}
        })
    }

    /**
     * Searches the employees stored on the device in the user's organisations.
     */
    fun searchEmployeesLocal(context: Context, searchKey: String, searchValue: String, rangeAction: OrganizationViewRangeAction, selectMode: Boolean, listener: LocalSearchEmployeeListListener) {
        // searchKey is passed back unchanged with the result, so the caller can match the answer
        // to the key it was run for.
        HighPriorityCachedTreadPoolExecutor.getInstance().execute {
            val orgCodes = OrganizationRepository.getInstance().queryLoginOrgCodeListSync(context)
            // Matches searchValue only among employees of the organisations the user is logged
            // into.
            val employees = EmployeeRepository.getInstance().searchEmployees(searchValue, orgCodes)
            BaseApplicationLike.runOnMainThread { listener.onSuccess(searchKey, employees) }
        }
    }

    /**
     * Searches the employees of the user's organisations on the server.
     */
    fun searchEmployeesRemote(context: Context, searchKey: String, searchValue: String, rangeAction: OrganizationViewRangeAction, selectMode: Boolean, listener: RemoteSearchEmployeeListListener) {
        HighPriorityCachedTreadPoolExecutor.getInstance().execute {
            val post = SearchEmployeePost().apply {
                mOrgCode = ArrayList(OrganizationRepository.getInstance().queryLoginOrgCodeListSync(context))
                query = searchValue
                mViewAcl = rangeAction.viewAcl
                mFilterRank = true
                // Rank view is requested only outside select mode.
                mRankView = !selectMode
                mFilterChatSenior = rangeAction.filterChatSenior
                mEmployeeViewType = rangeAction.employeeViewType
                checkParams()
            }
            // Blocks, which is why the request runs on the pool thread.
            val response = EmployeeSyncNetService.getInstance().searchEmployees(context, false, post)
            // employees is null both on a failed request and when the body gives no list.
            val employees = if (response.isNetSuccess) {
                NetGsonHelper.fromNetJson(response.result, QueryEmployeeListResponse::class.java)?.employeeList
            } else {
                null
            }
            BaseApplicationLike.runOnMainThread {
                if (null != employees) {
                    listener.onSuccess(searchKey, employees)
                } else {
                    // A failed request with HTTP 500 reports 500; a successful one with an
                    // unusable body reports -1; a null error becomes "" because the listener takes
                    // a non-null message.
                    listener.networkFail(if (response.isNetSuccess) -1 else response.httpStatusCode, response.error ?: "")
                }
            }
        }
    }

    /**
     * Wraps the JSON "result" field that queryEmpInSync reads the employee from.
     */
    private class QueryEmployeeResponse : BasicResponseJSON() {
        @SerializedName("result")
        var result: Employee? = null
    }

    companion object {
        /**
         * Created eagerly with the class, so every caller shares one cache.
         */
        private val sInstance = EmployeeManager()

        @JvmStatic
        fun getInstance(): EmployeeManager = sInstance
    }
}
