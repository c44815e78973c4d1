/*
 * Loads the permission list for either a document or a volume on the network executor. On success
 * it builds a list of DocRole and publishes it through roles on the main thread. getDocRolesList
 * returns that same LiveData for observers. On failure, a toast is shown and roles keeps its old
 * value.
 */
package com.prirator.repository

import androidx.lifecycle.MediatorLiveData
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.prirator.DocExecutors
import com.prirator.api.DocsApiService
import com.prirator.api.request.DocCommonReq
import com.prirator.api.resp.DocRolesResp
import com.prirator.model.DocRole
import com.prirator.utli.showErrorToast
import com.prirator.utli.showNoAuthToast

class DocRolesRepository(val executors: DocExecutors) : BaseRepository() {

    private var roles: MediatorLiveData<ArrayList<DocRole?>> = MediatorLiveData()

    /**
     * 获取权限列表
     * @param request
     * @param checkRoleType
     */
    fun getRoles(request: DocCommonReq, checkRoleType: String) {
        executors.networkIO().execute {
            // Only the exact string "CheckDocRole" asks for document roles. Any other value,
            // including an empty one, asks for volume roles.
            val result =
                if (checkRoleType == "CheckDocRole") DocsApiService.getInstance().getDocRoles(
                    request
                ) else DocsApiService.getInstance()

                    .getVolumeRoles(request)
            if (result!!.isNetSuccess) {
                result.result(
                    NetGsonHelper.fromNetJson(
                        result.result,
                        DocRolesResp::class.java
                    )
                )
            }
            if (result.isRequestSuccess) {
                executors.mainThread().execute {
                    // The list is built on the main thread from the docRole of each result entry,
                    // and the element type allows null roles.
                    val roleList =
                        ArrayList<DocRole?>()
                    for (item in (result.resultResponse as DocRolesResp).result) {
                        roleList.add(item.docRole)
                    }
                    roles?.setValue(roleList)
                }
                // Returns early so the failure toasts below run only when the request did not
                // succeed.
                return@execute
            }
            val errorCode = result!!.httpStatusCode

            // A 4xx code shows the no-permission toast, and any other failure shows a toast from
            // the status.
            if (errorCode in 400..499) {
                executors.mainThread().execute { showNoAuthToast() }
            } else {
                executors.mainThread().execute { showErrorToast(result.status) }
            }
        }
    }

    fun getDocRolesList(): MediatorLiveData<ArrayList<DocRole?>> {
        return roles
    }
}
