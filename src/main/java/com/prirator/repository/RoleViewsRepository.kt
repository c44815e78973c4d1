/*
 * Loads the roles and views of a document or volume into roleViews, and removes one member node by
 * sending a "reset" authorization request. getRoleViews runs on the network executor and hands its
 * result or a toast to the main executor. resetRoleView must run in a coroutine after roleViews
 * has been filled, because setParams rebuilds the request from that cached value. The cached
 * Result is edited in place and then republished.
 */
package com.prirator.repository

import androidx.lifecycle.MediatorLiveData
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.api.sdk.util.NetWorkHttpResultHelper
import com.prirator.DocExecutors
import com.prirator.api.DocsApiService
import com.prirator.api.request.DocCommonReq
import com.prirator.api.resp.RoleViewsResp
import com.prirator.utli.showErrorToast
import com.prirator.utli.showNoAuthToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * @Description： 角色以及视图
 */
class RoleViewsRepository(val executors: DocExecutors) : BaseRepository() {

    /**
     * Written only on the main thread; resetRoleView reads it as the source for the reset request.
     */
    val roleViews: MediatorLiveData<RoleViewsResp.Result> = MediatorLiveData()

    /**
     * 获取文档角色视图
     */
    fun getRoleViews(request: DocCommonReq, checkRoleType: String) {
        this.executors.networkIO().execute {
            // Only the exact string "CheckDocRole" selects the document endpoint; any other value
            // queries the volume endpoint.
            val result = if (checkRoleType == "CheckDocRole") {
                //文件
                DocsApiService.getInstance().getDocRoleViews(request)
            } else {
                //目录
                DocsApiService.getInstance().getVolumeRoleViews(request)
            }

            if (result.isNetSuccess) {
                // The JSON is parsed into RoleViewsResp and stored back on result, which the cast
                // below relies on.
                result.result(NetGsonHelper.fromNetJson(result.result, RoleViewsResp::class.java))
            }

            if (result.isRequestSuccess) {
                executors.mainThread().execute { roleViews.value = (result.resultResponse as RoleViewsResp).result }
            } else {
                // Any 4xx status counts as missing permission; every other failure shows a toast
                // built from result.status.
                if (result.httpStatusCode in 400..499) {
                    //访问权限不足
                    executors.mainThread().execute { showNoAuthToast() }
                } else {
                    executors.mainThread().execute { showErrorToast(result.status) }
                }
            }
        }
    }

    /**
     * 重置查看视图
     */
    suspend fun resetRoleView(request: DocCommonReq, node: RoleViewsResp.DocRoleNode): Boolean {
        val roleViewResult = roleViews.value
        // With nothing loaded there is nothing to rebuild the authorizations from, so it returns
        // false without a request.
        return if (roleViewResult == null) {
            false
        } else {
            //设置参数
            setParams(request, node, roleViewResult)

            showLoadingDialog(request.activity)
            val result = DocsApiService.getInstance().authorizationToMember(request)
            dismissLoadingDialog()

            if (result.isNetSuccess) {
                val resultStatus = NetWorkHttpResultHelper.getResultStatus(result.result)
                // The cached nodes change only when the body status is 0; otherwise false is
                // returned.
                if (resultStatus == 0) {
                    //删除数据
                    withContext(Dispatchers.Main) {
                        // This runs on Main because LiveData.value may only be set there;
                        // reassigning the same Result lets observers see the shorter list.
                        roleViewResult.nodes.remove(roleViewResult.nodes.find { it.id == node.id })
                        roleViews.value = roleViewResult
                    }
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }
    }

    /**
     * 设置参数
     */
    private fun setParams(
        req: DocCommonReq,
        deleteNode: RoleViewsResp.DocRoleNode,
        nodes: RoleViewsResp.Result,
    ) {
        // Builds a full replacement of the non-owner authorizations without deleteNode, e.g. role
        // B with an employee node (position path "/o/", userId "u1") and a deleted org node gives
        // {"authorizations":[{"role_id":B,"scopes":["/o/u1"]}]}.
        req.ops = "reset"
        val obj = JSONObject()
        val rules = JSONArray()
        nodes.docRoles.forEach {
            if (it.property == "owner") return@forEach
            val scopes = mutableListOf<String>()
            nodes.nodes.forEach { node ->
                if (node.id == deleteNode.id) return@forEach
                if (node.roleId == it.id) {
                    if (node.type == "employee") {
                        // An employee scope is its first position path joined directly to its
                        // userId, an org scope is its path, and other node types add nothing.
                        scopes.add(node.positions[0].path + node.userId)
                    }
                    if (node.type == "org") {
                        scopes.add(node.path)
                    }
                }
            }
            val authorization = JSONObject()
            authorization.put("role_id", it.id)
            val scopesArray = JSONArray()
            scopes.forEach {
                scopesArray.put(it)
            }
            // A role left with no nodes still gets an entry with an empty scopes array.
            authorization.put("scopes", scopesArray)
            rules.put(authorization)
        }
        obj.put("authorizations", rules)
        req.params = obj.toString()
    }
}
