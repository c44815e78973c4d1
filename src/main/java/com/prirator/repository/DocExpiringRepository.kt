/*
 * Keeps the list of expiring documents in step between the remote service and the local database,
 * and hands it to the UI as LiveData of Resource. The NetworkBoundResource in docList shows the
 * cached rows and then always calls the server. On success it replaces the stored expiring rows
 * for the request. getExpiringDocList must store the expire time before asLiveData, because
 * createCall reads that field. recallApi and renewExpireDoc work on the network executor and write
 * to the DAO there. They then post to the main-thread executor to push a new value into docList.
 */
package com.prirator.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.api.sdk.util.NetWorkHttpResultHelper
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import com.prirator.DocExecutors
import com.prirator.R
import com.prirator.Resource
import com.prirator.api.DocsApiService
import com.prirator.api.request.DocCommonReq
import com.prirator.api.resp.DocExpiringListResp
import com.prirator.data.DocDaoManager
import com.prirator.model.Doc
import com.prirator.model.DocResult
import com.prirator.utli.showErrorToast
import com.prirator.utli.showNoAuthToast
import com.prirator.utli.toastMessage

class DocExpiringRepository(private val request: DocCommonReq,
                            private val executor: DocExecutors,
                            private val dao: DocDaoManager) : BaseRepository() {
    /**
     * Stays -1 until getExpiringDocList sets it, and createCall sends whatever value is current at
     * call time.
     */
    private var expireTime: Long = -1

    var docList: NetworkBoundResource<ArrayList<Doc>, ArrayList<Doc>> =
        object : NetworkBoundResource<ArrayList<Doc>, ArrayList<Doc>>(executor) {
            override fun saveCallResult(result: HttpResult) {
                // The raw JSON is turned into DocExpiringListResp only on network success, so the
                // isRequestSuccess branch below can cast resultResponse.
                if (result.isNetSuccess) {
                    result.result(
                        NetGsonHelper.fromNetJson(
                            result.result,
                            DocExpiringListResp::class.java
                        )
                    )
                }
                if (result.isRequestSuccess) {
                    val response = result.resultResponse as DocExpiringListResp
                    val expiringDocListResult = response.result
                    // The old rows are deleted before the insert, so records the server no longer
                    // returns do not stay in the cache.
                    dao.docDao().batchDeleteExpiringDocList(request)
                    dao.docDao().batchInsertExpiringDocs(expiringDocListResult.records)
                } else {
                    // This branch also covers network failure, and passes the HTTP code, status
                    // and raw body on to the base failure handling.
                    onFetchFail(result.httpStatusCode, result.status, result.result)
                }
            }

            override fun shouldFetchRemoteData(data: ArrayList<Doc>?): Boolean {
                // Always true: cached data is shown first, but the server is asked on every load.
                return true
            }

            override fun loadFromDb(): LiveData<ArrayList<Doc>> {
                // Wraps a one-time query result, so later database writes do not reach this
                // LiveData, and the refresh methods set docList themselves.
                return MutableLiveData(dao.docDao().queryExpiringDocList(request))
            }

            override fun createCall(): LiveData<ApiResponse<ArrayList<Doc>>> {
                return DocsApiService.getInstance().getExpiringDocListAsLiveData(
                    request, expireTime
                )
            }
        }

    /**
     * 拉取过期列表
     */
    fun getExpiringDocList(expireTime: Long): LiveData<Resource<ArrayList<Doc>>> {
        // Must come before asLiveData, since the network call reads this field and not a
        // parameter.
        this.expireTime = expireTime
        return docList.asLiveData()
    }

    /**
     * 重新调用远端接口刷新过期列表
     */
    fun recallApi(docCommonReq: DocCommonReq, expireTime: Long) {
        executor!!.networkIO().execute {
            val result = DocsApiService.getInstance().getExpiringDocList(
                docCommonReq, expireTime
            )
            if (result.isNetSuccess) {
                result.result(
                    NetGsonHelper.fromNetJson(
                        result.result,
                        DocExpiringListResp::class.java
                    ))
            }
            // The branch is entered only after the parse above succeeded, so the cast to
            // DocExpiringListResp holds.
            if (result.isRequestSuccess) {

                val response = result.resultResponse as DocExpiringListResp
                val expiringDocListResult = response.result
                // delete old and insert new
                dao.docDao().batchDeleteExpiringDocList(docCommonReq)
                dao.docDao().batchInsertExpiringDocs(expiringDocListResult.records)
                // Reloads from the database on the network thread, so the list handed to docList
                // matches what was just stored.
                val newList = dao.docDao().queryExpiringDocList(docCommonReq)
                // data to main thread
                executor!!.mainThread().execute(Runnable {
                    docList.setValue(Resource.Success(newList))
                })
            }
        }
    }

    /**
     * @param docCommonReq 续期请求
     * 一键续期
     */
    fun renewExpireDoc(docCommonReq: DocCommonReq) {
        executor!!.networkIO().execute(Runnable {
            val result = DocsApiService.getInstance().doFileByOps(docCommonReq)
            if (result.isNetSuccess) {
                // Parses the body as DocResult and also takes the status out of the raw JSON, and
                // isRequestSuccess below depends on both.
                result.result(NetGsonHelper.fromNetJson(result.result, DocResult::class.java),
                    NetWorkHttpResultHelper.getResultStatus(result.result)
                )
            }
            if (result.isRequestSuccess) {
                val docResult = result.resultResponse as DocResult
                val doc: Doc = docResult.doc
                dao.docDao().insertOrUpdateDoc(doc)
                executor!!.mainThread().execute {
                    // 修改单个过期项目的过期时间
                    docList!!.asLiveData()!!.getValue()?.data?.find {
                        return@find it.id == doc.id
                    }?.let {
                        it.expireTime = doc.expireTime
                    }
                    // 通知上层数据变化
                    docList!!.setValue(Resource.Success(docList!!.asLiveData()?.value?.data))
                    request!!.activity?.getString(R.string.doc_ops_success)?.let {
                        toastMessage(
                            it
                        )
                    }
                }
                // Leaves early so the error toasts below only run on failure.
                return@Runnable
            }
            val errorCode = result.httpStatusCode
            // A 4xx code such as 403 shows the no-permission toast. Any other failure, such as
            // 500, shows a toast built from the status.
            if (errorCode in 400..499) {
                executor!!.mainThread().execute(Runnable { showNoAuthToast() })
            } else {
                executor!!.mainThread().execute(Runnable {
                    showErrorToast(
                        result
                            .status
                    )
                })
            }
        })
    }
}
