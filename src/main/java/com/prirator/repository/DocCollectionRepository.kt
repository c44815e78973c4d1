/*
 * Backs a document collection list with a NetworkBoundResource: favorites, recently used or trash,
 * chosen by request.collectionType. Each load reads the local table for the request and also asks
 * the server. On success it replaces that request's local rows with the server list. The published
 * value is a Resource wrapping a mutable ArrayList. updateData, refreshCacheData and reloadData
 * return early until that list exists, then emit a new Resource.Success. recallApi is a separate
 * path: it fetches recently used items, inserts them, and re-reads the table through reloadData.
 */
package com.prirator.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import com.prirator.DocExecutors
import com.prirator.Resource
import com.prirator.api.DocsApiService
import com.prirator.api.request.DocCommonReq
import com.prirator.api.resp.DocCollectionListResp
import com.prirator.api.resp.DocRoleResp
import com.prirator.data.DocDaoManager
import com.prirator.model.DocCollection
import com.prirator.utli.showErrorToast
import com.prirator.utli.showNoAuthToast

/**
 * 收藏列表仓库
 */
abstract class DocCollectionRepository(
    private val request: DocCommonReq,
    private val executor: DocExecutors,
    private val dao: DocDaoManager
) : BaseRepository() {

    internal var docCollectionList = object : NetworkBoundResource<ArrayList<DocCollection>, ArrayList<DocCollection>>(executor) {

        override fun saveCallResult(result: HttpResult) {
            if (result.isNetSuccess) {
                result.result(NetGsonHelper.fromNetJson(result.result, DocCollectionListResp::class.java))
            }
            if (result.isRequestSuccess) {
                //加入到本地
                dao.docCollectionDao().deleteDocListByRequest(request)
                dao.docCollectionDao().batchInsertDocCollectionList((result.resultResponse as DocCollectionListResp).docCollectionList)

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


        override fun loadFromDb(): LiveData<ArrayList<DocCollection>> {
            // Wraps one synchronous query in MutableLiveData, so this is a snapshot that does not
            // follow later table changes.
            return MutableLiveData(dao.docCollectionDao().queryDocCollectionList(request))
        }

        override fun createCall(): LiveData<ApiResponse<ArrayList<DocCollection>>> {
            // Any other collectionType, including null, falls through to the trash list.
            if (request.collectionType == "favorite") {
                return DocsApiService.getInstance().getFavoriteListAsLiveData(request)
            } else if (request.collectionType == "recently_usage") {
                return DocsApiService.getInstance().getRecentUseListAsLiveData(request)
            } else {
                return DocsApiService.getInstance().getDocTrashList(request)
            }
        }

        override fun shouldFetchRemoteData(data: ArrayList<DocCollection>?): Boolean {
            // Returning true sends every load to the server, even when local rows exist.
            return true
        }
    }

    fun getDocCollectionList(): LiveData<Resource<ArrayList<DocCollection>>> {
        return docCollectionList.asLiveData()
    }

    var currentAclMap = HashMap<String, DocRoleResp.Result>()

    var lastRequestTime: Long = 0

    fun refreshCacheData() {
        if (checkLiveData()) return
        // checkLiveData returned false, so value and its data were non-null when checked.
        val data = docCollectionList.asLiveData().value!!.data!!
        // Re-emits the same list instance as a new Success so observers redraw after in-place
        // edits.
        docCollectionList.setValue(Resource.Success(data))
    }

    //更新UI数据
    internal fun updateData(docCollection: DocCollection) {
        if (checkLiveData()) return
        val data = docCollectionList.asLiveData().value!!.data!!
        // Matching is by itemId only. Re-collecting an item that is already listed refreshes its
        // collection and expiry times without adding a duplicate entry.
        var latestCollection = data.firstOrNull {
            it.itemId == docCollection.itemId
        }
        if (latestCollection == null) {
            data.add(docCollection)
        } else {
            //更新收藏时间与过期时间
            latestCollection.collectionTime = docCollection.collectionTime
            latestCollection.itemExpireTime = docCollection.itemExpireTime
        }
        docCollectionList.setValue(Resource.Success(data))
    }

    internal fun checkLiveData(): Boolean {
        // True means no list is loaded yet (no value or null data), and every caller treats true
        // as a reason to skip.
        return if (docCollectionList.asLiveData().value?.data != null) false else true
    }

    //从新重新加载数据
    fun reloadData(request: DocCommonReq) {
        if (checkLiveData()) return
        executor.diskIO()?.execute {
            // The result replaces the whole published list rather than being merged into it.
            val result = dao.docCollectionDao().queryDocCollectionList(request)
            executor.mainThread().execute {
                docCollectionList.setValue(Resource.Success(result))
            }
        }
    }

    fun recallApi(request: DocCommonReq) {
        executor.networkIO().execute {
            val result = DocsApiService.getInstance().getRecentUseList(request)
            if (result.isNetSuccess) {
                result.result(NetGsonHelper.fromNetJson(result.result, DocCollectionListResp::class.java))
            }
            // On failure nothing is published and no toast is shown on this path.
            if (result.isRequestSuccess) {
                dao.docCollectionDao().batchInsertDocCollectionList((result.resultResponse as DocCollectionListResp).docCollectionList)
                // Re-reads from the table after the insert, so the published list comes from
                // stored rows rather than from the response.
                this.reloadData(request)
            }
        }
    }
}
