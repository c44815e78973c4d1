/*
 * Fetches a document's edit history and can make an older version the latest one.
 * callApiEditHistoryList calls the server on the network executor. It always publishes to
 * docEditHistoryList on the main thread: the returned records on success, or an empty list plus a
 * toast on failure. setDocHistoryAsLatestVersion sends the restore request. On success it starts
 * callApiEditHistoryList again so the list is re-fetched after the change, and it toasts a success
 * message. Both methods read the status from the raw response alongside the parsed body.
 */
package com.prirator.repository

import androidx.lifecycle.MediatorLiveData
import com.selnotro.atwork.api.sdk.note.DocEditHistoryListResp
import com.selnotro.atwork.api.sdk.note.DocEditHistoryResp
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.api.sdk.util.NetWorkHttpResultHelper
import com.w6s.model.doc.DocEditHistory
import com.prirator.DocExecutors
import com.prirator.R
import com.prirator.api.DocsApiService
import com.prirator.api.request.DocCommonReq
import com.prirator.data.DocDaoManager
import com.prirator.utli.showErrorToast
import com.prirator.utli.showNoAuthToast
import com.prirator.utli.toastMessage

/**
 * 编辑历史仓库
 */
class DocEditHistoryListRepository(
    private val request: DocCommonReq,
    private val executor: DocExecutors,
    private val dao: DocDaoManager
) : BaseRepository() {

    val docEditHistoryList = MediatorLiveData<ArrayList<DocEditHistory>>()

    fun callApiEditHistoryList() {
        executor.networkIO().execute {
            val result = DocsApiService.getInstance().getDocEditHistoryList(request)
            if (result.isNetSuccess) {
                result.result(
                    NetGsonHelper.fromNetJson(result.result, DocEditHistoryListResp::class.java),
                    NetWorkHttpResultHelper.getResultStatus(result.result)
                )
            }
            // A fresh list per call. On failure it stays empty, so observers still receive a
            // value, which replaces any earlier history.
            val historyList = ArrayList<DocEditHistory>()
            if (result.isRequestSuccess) {
                executor.mainThread().execute {
                    docEditHistoryList?.let {
                        // The records are copied inside the main-thread task, so the list is
                        // filled and published in one step.
                        historyList.addAll((result.resultResponse as DocEditHistoryListResp).result.records)
                        it.value = historyList
                    }
                }
            } else if (result.httpStatusCode >= 400 && result.httpStatusCode < 500) {
                executor.mainThread().execute {
                    docEditHistoryList?.let {
                        it.value = historyList
                    }
                    showNoAuthToast()
                }
            } else {
                executor.mainThread().execute {
                    docEditHistoryList?.let {
                        it.value = historyList
                    }
                    showErrorToast(result.status)
                }
            }
        }
    }

    /**
     * historyRequest identifies the version to restore, while the re-fetch afterwards uses the
     * repository's own request.
     */
    fun setDocHistoryAsLatestVersion(historyRequest: DocCommonReq, pos: Int) {
        executor.networkIO().execute {
            val result = DocsApiService.getInstance().setDocHistoryAsLatestVersion(historyRequest)
            if (result.isNetSuccess) {
                result.result(
                    NetGsonHelper.fromNetJson(result.result, DocEditHistoryResp::class.java),
                    NetWorkHttpResultHelper.getResultStatus(result.result)
                )
            }
            val historyList = ArrayList<DocEditHistory>()
            if (result.isRequestSuccess) {
                executor.mainThread().execute {
                    // This only queues the network call, so the success toast appears before the
                    // refreshed list arrives.
                    this.callApiEditHistoryList()
                    // The string is looked up through request.activity, so nothing is shown when
                    // that is null.
                    request.activity?.getString(R.string.doc_ops_success)?.let { toastMessage(it) }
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
}
