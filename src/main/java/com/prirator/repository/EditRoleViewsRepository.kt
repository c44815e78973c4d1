/*
 * Wraps two docs-center calls: fetching assignable roles and granting a role to a member. Each
 * call runs behind a loading dialog shown on the request's activity and dismissed once the call
 * returns, whatever the result.
 */
package com.prirator.repository

import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.api.sdk.util.NetWorkHttpResultHelper
import com.prirator.DocExecutors
import com.prirator.api.DocsApiService
import com.prirator.api.request.DocCommonReq
import com.prirator.api.resp.DocRolesResp

class EditRoleViewsRepository(val executors: DocExecutors) : BaseRepository() {

    suspend fun getAllRoles(req: DocCommonReq): ArrayList<DocRolesResp.Result> {
        val list = ArrayList<DocRolesResp.Result>()
        val activity = req.activity
        showLoadingDialog(activity)
        val result = DocsApiService.getInstance().getAllRoles(req)
        dismissLoadingDialog()
        // A network or request failure yields an empty list. On success the first role whose
        // docRole.property is "owner" is removed, and if none matches, remove(null) leaves the
        // list as it was.
        if (result.isNetSuccess) {
            result.result(NetGsonHelper.fromNetJson(result.result, DocRolesResp::class.java))
            if (result.isRequestSuccess) {
                val realResult = (result.resultResponse as DocRolesResp).result
                // 去掉所有者角色
                val ownerRole = realResult.find { it.docRole.property == "owner" }
                realResult.remove(ownerRole)
                return realResult
            }
        }
        return list
    }

    suspend fun authorizationToMember(req: DocCommonReq): Int {
        val activity = req.activity
        showLoadingDialog(activity)
        val result = DocsApiService.getInstance().authorizationToMember(req)
        dismissLoadingDialog()
        // Returns the status parsed from the response body after a successful network call, and -1
        // when the network call fails.
        if (result.isNetSuccess) {
            return NetWorkHttpResultHelper.getResultStatus(result.result)
        }
        return -1
    }
}
