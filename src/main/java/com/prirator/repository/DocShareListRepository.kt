/*
 * Loads the share list on the executor's network thread and publishes it on the main thread as
 * DocShare items in a LiveData. Before publishing, each item's docDisplayName and docId are copied
 * from docName and fileItemId. On failure, statuses 400 to 499 show the no-auth toast and any
 * other status shows the generic error toast with the request status, also on the main thread.
 */
package com.prirator.repository

import androidx.lifecycle.MediatorLiveData
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.api.sdk.util.NetWorkHttpResultHelper
import com.prirator.DocExecutors
import com.prirator.api.DocsApiService
import com.prirator.api.request.DocCommonReq
import com.prirator.api.resp.DocShareListResp
import com.prirator.data.DocDaoManager
import com.prirator.model.DocShare
import com.prirator.utli.showErrorToast
import com.prirator.utli.showNoAuthToast

class DocShareListRepository(
    private val request: DocCommonReq,
    private val executor: DocExecutors,
    private val dao: DocDaoManager
) : BaseRepository() {

    /**
     * Created in the init block and replaced as a whole on each successful call.
     */
    private var shareList: MediatorLiveData<ArrayList<DocShare>?>
    fun getShareList(): MediatorLiveData<ArrayList<DocShare>?> {
        return shareList
    }

    fun callApiShareList() {
        executor.networkIO().execute {
            val shareListReq = DocsApiService.getInstance().getShareList(request)
            if (shareListReq.isNetSuccess) {
                val status = NetWorkHttpResultHelper.getResultStatus(shareListReq.result)
                val responsePack =
                    NetGsonHelper.fromNetJson(shareListReq.result, DocShareListResp::class.java)
                // Stores the parsed pack and status on the request, which later supplies
                // isRequestSuccess and resultResponse.
                shareListReq.result(responsePack, status)
            }
            if (shareListReq.isRequestSuccess) {
                // The list is built and assigned on the main thread, since LiveData.value must be
                // set there.
                executor.mainThread().execute {
                    val tempShareList = ArrayList<DocShare>()
                    val response = (shareListReq.resultResponse as DocShareListResp).result
                    val list = response.items
                    for (share in list) {
                        // Copies the name and file item id into the fields consumers read for
                        // display and identity.
                        share.docDisplayName = share.docName
                        share.docId = share.fileItemId
                        tempShareList.add(share)
                    }
                    if(shareList!=null){
                        // An empty items list publishes an empty list, which clears any earlier
                        // results.
                        shareList.value = tempShareList
                    }
                }
            } else {
                val code = shareListReq.httpStatusCode
                when {
                    code in 400..499 -> {
                        executor.mainThread().execute {
                            showNoAuthToast()
                        }
                    }
                    else -> {
                        executor.mainThread().execute {
                            showErrorToast(shareListReq.status)
                        }
                    }
                }
            }

        }
    }

    /**
     * Ensures the LiveData exists before the first getShareList call.
     */
    init {
        shareList = MediatorLiveData()
    }
}
