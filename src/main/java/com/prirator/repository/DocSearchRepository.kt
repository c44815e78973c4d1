/*
 * Searches documents by merging local store matches with a remote search, then publishes the
 * outcome through a LiveData that callers observe via getSearchList. Both search and deleteDoc do
 * their store and network work on the IO dispatcher and switch to Main for every LiveData write or
 * toast. deleteDoc sends the ids together with the parent id and the login user's name. On a zero
 * status it removes the documents from the local store and from the current result list. On any
 * failure it empties the caller's id list and shows a toast.
 */
package com.prirator.repository

import androidx.lifecycle.MediatorLiveData
import com.selnotro.atwork.api.sdk.dropbox.requestJson.DropboxRequestJson
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.api.sdk.util.NetWorkHttpResultHelper
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.google.gson.Gson
import com.prirator.api.DocsApiService
import com.prirator.api.request.DocCommonReq
import com.prirator.api.resp.DocsResult
import com.prirator.data.DocsDao
import com.prirator.model.DocShower
import com.prirator.utli.showErrorToast
import com.prirator.utli.showNoAuthToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DocSearchRepository : BaseRepository() {

    /**
     * Holds the latest result list and is written only on the main thread, through setResultValue
     * or updateSearchListAfterDelete.
     */
    private val mSearchResults: MediatorLiveData<List<DocShower>> = MediatorLiveData()

    fun getSearchList(): MediatorLiveData<List<DocShower>> {
        return mSearchResults
    }

    suspend fun search(request: DocCommonReq, keyword: String?, isGlobalSearch: Boolean) {
        withContext(Dispatchers.IO) {
            var result: ArrayList<DocShower> = ArrayList()
            // Local matches are collected first so they are published whenever the network call or
            // the server response fails.
            val localDocList = DocsDao().searchLocalDocList(request, keyword)
            result.addAll(localDocList)

            val searchRequest = DocsApiService.getInstance().searchDocRemote(request, keyword, isGlobalSearch)
            if (searchRequest.isNetSuccess) {
                val responsePack = NetGsonHelper.fromNetJson(searchRequest.result, DocsResult::class.java)
                // Stores the parsed pack on the request, which is where isRequestSuccess and
                // resultResponse read their values.
                searchRequest.result(responsePack)
                if (searchRequest.isRequestSuccess) {
                    // remote results replace the local matches
                    val response = (searchRequest.resultResponse as DocsResult).result
                    val list = response.records
                    result.clear()
                    result.addAll(list)
                    setResultValue(result)
                } else {
                    setResultValue(result)
                }
            } else {
                setResultValue(result)
            }
        }
    }

    suspend fun deleteDoc(request : DocCommonReq, deleteIds: ArrayList<String>?){
        withContext(Dispatchers.IO){
            val json = DropboxRequestJson()
            json.mParentId = request.parentId
            // A null deleteIds yields a null id array in the JSON body.
            json.mIds = deleteIds?.toTypedArray()
            val tempUser = DropboxRequestJson.OptUser()
            tempUser.nName = LoginUserInfo.getInstance().getLoginUserBasic(request.activity).mName
            json.mUser = tempUser
            val gson = Gson()
            val params = gson.toJson(json)
            request.params = params
            val apiReq = DocsApiService.getInstance().doFileByOps(request)
            if (apiReq.isNetSuccess) {
                val status = NetWorkHttpResultHelper.getResultStatus(apiReq.result)
                val dao = DocsDao()
                // Only a status of 0 deletes anything locally; every other status keeps the local
                // store unchanged.
                if(status == 0) {
                    dao.batchDeleteDocList(deleteIds)
                    updateSearchListAfterDelete(deleteIds)
                } else {
                    // This clears the caller's own list, so an empty deleteIds after the call
                    // means nothing was removed.
                    deleteIds?.clear()
                    showError()
                }
            } else {
                val code = apiReq.httpStatusCode
                // Statuses 400 to 499 show the no-auth toast, and anything else shows the generic
                // error toast with the request status.
                if(code in 400..499) {
                    deleteIds?.clear()
                    showError()
                } else {
                    deleteIds?.clear()
                    withContext(Dispatchers.Main) {
                        showErrorToast(apiReq.status)
                    }
                }
            }
        }
    }

    private suspend fun updateSearchListAfterDelete(deleteIds: ArrayList<String>?) {
        withContext(Dispatchers.Main){
            // Copies the current value into a new list, so a search must have set a value first.
            // For example, results [a, b, c] with deleteIds [b, x] publish [a, c], and the
            // unmatched x is ignored.
            val list: ArrayList<DocShower> = ArrayList(mSearchResults.value!!)
            if (deleteIds != null) {
                for(id in deleteIds) {
                    val temp = list.find { it.itemId == id }
                    if(temp != null){
                        list.remove(temp)
                    }
                }
            }

            mSearchResults.value = list
        }
    }

    private suspend fun showError(){
        withContext(Dispatchers.Main){
            showNoAuthToast()
        }
    }

    /**
     * The write runs on Main because LiveData.value may only be set from the main thread.
     */
    private suspend fun setResultValue(resultList: ArrayList<DocShower>) {
        withContext(Dispatchers.Main) {
            mSearchResults.value = resultList
        }
    }

}
