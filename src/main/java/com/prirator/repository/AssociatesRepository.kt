/*
 * The associated volumes of an organization (volumes other organizations share with it), next to
 * the folder list it inherits. getAssociates publishes the stored associates at once and then
 * replaces them with the server's list, which it stores.
 */
package com.prirator.repository

import androidx.lifecycle.MediatorLiveData

import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.prirator.DocExecutors
import com.prirator.api.DocsApiService
import com.prirator.api.request.DocCommonReq
import com.prirator.api.resp.DocAssociateResp
import com.prirator.data.DocDaoManager
import com.prirator.model.Volume
import com.prirator.utli.showErrorToast
import com.prirator.utli.showNoAuthToast

/**
 * getAssociates reads the stored associates on the disk executor and posts them to the main
 * thread, and only then starts callApiAssociates on the network pool, so observers get the cached
 * list before the server's. When the request succeeds, the server's list is marked associate = 1,
 * replaces the stored associates and is posted. A 4xx status shows the no-permission toast, and
 * any other failure shows an error toast; in both cases the cached list stays shown.
 */
class AssociatesRepository(
    private val request: DocCommonReq,
    val executor: DocExecutors,
    val daoManager: DocDaoManager
) : DocListRepository(request, executor, daoManager) {

    /**
     * Only ever set on the main thread, so observers see the stored list and then the remote one,
     * in that order.
     */
    private val associates = MediatorLiveData<ArrayList<Volume>?>()

    fun getAssociates(): MediatorLiveData<ArrayList<Volume>?> {
        executor.diskIO().execute {
            val local = daoManager.volumeDao().queryAssociates(request.ownerCode)
            executor.mainThread().execute {
                associates.value = local
                callApiAssociates()
            }
        }
        return associates
    }

    private fun callApiAssociates() {
        executor.networkIO().execute {
            val result = DocsApiService.getInstance().getAssociates(request)
            if (result.isNetSuccess) {
                result.result(NetGsonHelper.fromNetJson(result.result, DocAssociateResp::class.java))
            }
            if (result.isRequestSuccess) {
                val remote = (result.resultResponse as DocAssociateResp).result.associates
                // Marking each volume associate = 1 keeps these rows out of queryVolumes and
                // deleteVolumes, which select associate 0.
                remote.forEach { it.associate = 1 }
                daoManager.volumeDao().deleteAssociates(request.ownerCode)
                daoManager.volumeDao().batchInsertVolumes(remote)
                executor.mainThread().execute { associates.value = remote }
            } else if (result.httpStatusCode in 400..499) {
                executor.mainThread().execute { showNoAuthToast() }
            } else {
                executor.mainThread().execute { showErrorToast(result.status) }
            }
        }
    }
}
