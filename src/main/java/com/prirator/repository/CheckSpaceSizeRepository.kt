/*
 * Loads the shared-space volume list for an owner, first from the local table and then from the
 * server. loadLocalShareSpace queries the volume table on the disk executor and publishes the rows
 * to volumeList on the main thread. Only after that does it start callApiShareSpaceList, so cached
 * data shows before the server result replaces it. The server call stores the returned volumes and
 * posts them to volumeList. A 4xx status shows the no-auth toast, and any other failure shows an
 * error toast, leaving volumeList unchanged.
 */
package com.prirator.repository

import androidx.lifecycle.MediatorLiveData
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.prirator.DocExecutors
import com.prirator.api.DocsApiService
import com.prirator.api.request.DocCommonReq
import com.prirator.api.resp.VolumeListResp
import com.prirator.data.DocDaoManager
import com.prirator.model.Volume
import com.prirator.utli.showErrorToast
import com.prirator.utli.showNoAuthToast

/**
 * 共享空间列表
 */
class CheckSpaceSizeRepository(
    val request: DocCommonReq,
    val executor: DocExecutors,
    val daoManager: DocDaoManager
) : BaseRepository() {

    /**
     * Written only through the main-thread executor: it holds the local rows first and the server
     * rows afterwards.
     */
    val volumeList = MediatorLiveData<ArrayList<Volume>>()

    //从后台拿取共享空间
    private fun callApiShareSpaceList(request: DocCommonReq) {
        executor.networkIO().execute {
            val result = DocsApiService.getInstance().getVolumes(request)
            if (result.isNetSuccess) {
                // Parses the raw body into VolumeListResp so the cast below can read it from
                // resultResponse.
                result.result(NetGsonHelper.fromNetJson(result.result, VolumeListResp::class.java))
            }
            if (result.isRequestSuccess) {
                val resp = result.resultResponse as VolumeListResp
                daoManager.volumeDao().batchInsertVolumes(resp.result.volumeList)
                executor.mainThread().execute {
                    volumeList.value = resp.result.volumeList
                }
            } else if (result.httpStatusCode >= 400 && result.httpStatusCode < 500) {
                executor.mainThread().execute {
                    showNoAuthToast()
                }
            } else {
                executor.mainThread().execute {
                    showErrorToast(result.status)
                }
            }
        }
    }

    //从本地拿取文档列表(共享空间)
    fun loadLocalShareSpace(request: DocCommonReq) {
        // If diskIO() returns null, nothing runs: neither the local query nor the API call that
        // follows it.
        executor.diskIO()?.execute {
            //查询
            val result = daoManager.volumeDao().queryVolumes(request.ownerCode)
            executor.mainThread().execute {
                volumeList.value = result
                //查询文档列表后，继续调用接口
                callApiShareSpaceList(request)
            }

        }
    }

}
