/*
 * Adds recent-use operations on top of DocCollectionRepository, each sending a doFileByOps request
 * on the network executor. Removing a document sends an un_favorite op of type recently_usage,
 * deletes the matching local row and calls reloadData. Adding one parses the reply as
 * DocCollectionResp, writes it on the disk executor and hands it to updateData on the main thread.
 * Both operations end by showing a toast on the main thread, chosen by HTTP status.
 */
package com.prirator.repository

import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.api.sdk.util.NetWorkHttpResultHelper
import com.prirator.DocExecutors
import com.prirator.api.DocsApiService
import com.prirator.api.request.DocCommonReq
import com.prirator.api.resp.DocCollectionResp
import com.prirator.data.DocDaoManager
import com.prirator.utli.showErrorToast
import com.prirator.utli.showNoAuthToast
import org.json.JSONObject

/**
 * @title 最近使用文档列表的仓库类
 */
class RecentUseListRepository(private val request: DocCommonReq, private val executor: DocExecutors, private val dao: DocDaoManager): DocCollectionRepository(request, executor, dao) {

    /**
     * The request object is changed in place. Only deleteIds[0] is sent, so the list must hold at
     * least one id or the indexing throws.
     */
    fun deleteRecentDocPrivate(request: DocCommonReq, deleteIds: ArrayList<String>) {
        val deleteData = JSONObject()
        deleteData.put("type", "recently_usage")
        deleteData.put("item_id", deleteIds[0])
        request.params = deleteData.toString()
        request.ops = "un_favorite"

        executor.networkIO().execute {
            val resultData = DocsApiService.getInstance().doFileByOps(request)
            // The local delete needs both transport success and a result status of 0 read from the
            // body.
            if (resultData.isNetSuccess && NetWorkHttpResultHelper.getResultStatus(resultData.result) == 0) {
                // itemId is set so that deleteDocPrivateByReq can find the row.
                request.itemId = deleteIds[0]

                dao.docCollectionDao().deleteDocPrivateByReq(request)

                reloadData(request)
            }

            // The caller's list is emptied after every attempt, whatever the outcome.
            deleteIds.clear()

            // Status 400..499 shows the no-auth toast; any other status is passed to
            // showErrorToast.
            if (resultData.httpStatusCode in 400..499) {
                executor.mainThread().execute {
                    showNoAuthToast()
                }
                return@execute
            } else {
                executor.mainThread().execute {
                    showErrorToast(resultData.status)
                }
            }
        }
    }

    /***
     * 发起网络请求，保存到DB并刷新VM数据状态
     */
    fun addRecentDoc(request: DocCommonReq, addType: String) {
        // addType becomes the "type" field and request.itemId becomes "item_id". ops is not set
        // here, so the caller's value is used.
        val addData = JSONObject()
        addData.put("type", addType)
        addData.put("item_id", request.itemId)
        request.params = addData.toString()

        executor.networkIO().execute {
            val result = DocsApiService.getInstance().doFileByOps(request)
            if (result.isNetSuccess) {
                // The parsed body is stored back on result so that resultResponse can be read as
                // DocCollectionResp below.
                val resultData = NetGsonHelper.fromNetJson(result.result, DocCollectionResp::class.java)
                result.result(resultData)
            }

            if (result.isRequestSuccess) {
                val resultData = result.resultResponse as DocCollectionResp

                // If diskIO() returns null, the DB write is skipped but updateData still runs.
                executor.diskIO()?.execute {
                    dao.docCollectionDao().insertOrUpdateDocCollection(resultData.docCollection)
                }

                // When checkLiveData returns true, this returns before updateData and before any
                // toast.
                if (checkLiveData()) return@execute

                executor.mainThread().execute {
                    updateData(resultData.docCollection)
                }
            }
            if (result.httpStatusCode in 400..499) {
                executor.mainThread().execute {
                    showNoAuthToast()
                }
                return@execute
            } else {
                executor.mainThread().execute {
                    showErrorToast(result.status)
                }
            }
        }
    }
}
