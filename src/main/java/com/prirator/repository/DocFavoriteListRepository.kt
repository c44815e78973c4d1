/*
 * Adds favorite removal and favorite adding on top of DocCollectionRepository. Both methods write
 * a JSON body into request.params and call the API on the network executor. They then change
 * docCollectionDao and report the result through main-thread toasts. A removal ends with a call to
 * the inherited reloadData. An add passes the returned collection to the inherited updateData.
 */
package com.prirator.repository

import com.selnotro.atwork.api.sdk.dropbox.requestJson.DropboxRequestJson
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.api.sdk.util.NetWorkHttpResultHelper
import com.google.gson.Gson
import com.prirator.DocExecutors
import com.prirator.R
import com.prirator.api.DocsApiService
import com.prirator.api.request.DocCommonReq
import com.prirator.api.resp.DocCollectionResp
import com.prirator.data.DocDaoManager
import com.prirator.model.DocCollection
import com.prirator.utli.showErrorToast
import com.prirator.utli.showNoAuthToast
import com.prirator.utli.toastMessage
import org.json.JSONObject

class DocFavoriteListRepository(private val request: DocCommonReq, private val executor: DocExecutors, private val dao: DocDaoManager) : DocCollectionRepository(request, executor, dao) {


    /**
     *
     * @param deleteItems 取消收藏的文档
     */
    fun deleteFavoriteDocCollection(
        repository: BaseRepository,
        request: DocCommonReq, deleteItems: ArrayList<DocCollection>
    ) {
        val requestParams = DropboxRequestJson()
        val temp: MutableList<String> =
            ArrayList()
        // Collects only the collection ids of the chosen items, and these form the mIds array of
        // the request body.
        for (i in deleteItems.indices) {
            temp.add(deleteItems[i].collectionId)
        }
        requestParams.mIds = temp.toTypedArray()
        val requestData = Gson().toJson(requestParams)
        // Overwrites params on the caller's request object, so any earlier body on it is replaced.
        request.params = requestData
        executor!!.networkIO()
            .execute(Runnable {
                val result = DocsApiService.getInstance().removeFavorites(request)
                // Success needs both a network success and a status of 0 in the body. In every
                // other case nothing is deleted and no toast appears.
                if (result.isNetSuccess && NetWorkHttpResultHelper.getResultStatus(result.result) == 0) {
                    dao.docCollectionDao()
                        .batchDeleteDocCollection(deleteItems, request.collectionType)
                    executor!!.mainThread().execute(Runnable {
                        toastMessage(
                            request!!.activity?.getString(R.string.doc_ops_success)!!
                        )
                    })
                    // Runs on the network thread after the toast has been posted, so it may start
                    // before the toast shows.
                    reloadData(request)
                }
                // Clearing the list has no effect on the body that was sent, because it was
                // already turned into JSON.
                temp.clear()
            })
    }

    /**
     *
     * @param request
     * 收藏项目的操作
     */
    fun favoriteDocOps(request: DocCommonReq, addType: String) {
        // The body has the form {"type": addType, "item_id": itemId}.
        val operationObj = JSONObject()
        operationObj.put("type", addType)
        operationObj.put("item_id", request.itemId)
        val convertJson = operationObj
            .toString()
        request.params = convertJson
        executor!!.networkIO()
            .execute(Runnable {
                val result = DocsApiService.getInstance().doFileByOps(request)
                if (result.isNetSuccess) {
                    result.result(NetGsonHelper.fromNetJson(result.result, DocCollectionResp::class.java))
                }
                if (result.isRequestSuccess) {
                    val response = result.resultResponse as DocCollectionResp
                    val data = response.docCollection
                    // Replaces the server's collection type with addType, so the stored record is
                    // filed under the category just added.
                    data.collectionType = addType
                    // The database write goes to the disk executor and runs next to the
                    // main-thread updateData. It is skipped if diskIO returns null.
                    executor!!.diskIO()?.execute { dao.docCollectionDao().insertOrUpdateDocCollection(data) }
                    executor!!.mainThread().execute(Runnable {
                        toastMessage(
                            request!!.activity!!.getString(R.string.doc_ops_success)
                        )
                        updateData(data)
                    })
                    return@Runnable
                }
                // A 4xx code shows the no-permission toast, and any other failure shows a toast
                // from the status.
                val errorCode = result.httpStatusCode
                if (errorCode in 400..499) {
                    executor!!.mainThread().execute(Runnable { showNoAuthToast() })
                } else {
                    executor!!.mainThread().execute(Runnable { showErrorToast(result.status) })
                }
            })
    }
}
