/*
 * Asks the server for the converted storage addresses of a document or of one of its history
 * versions. Both entry points run on the network executor and pass the result to
 * handlePreviewResult. On success, that method publishes the destination ids through destList on
 * the main thread. On failure, it chooses which toast to show.
 */
package com.prirator.repository

import androidx.lifecycle.MediatorLiveData
import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import com.prirator.DocExecutors
import com.prirator.R
import com.prirator.api.DocsApiService
import com.prirator.api.request.DocCommonReq
import com.prirator.api.resp.DocPreviewResp
import com.prirator.utli.showErrorToast
import com.prirator.utli.showNoAuthToast

class DocPreviewRepository(private val executor: DocExecutors) : BaseRepository() {

    /**
     * Observers receive the destination id list here, and it is set only on success, so failures
     * leave the old value in place.
     */
    var destList: MediatorLiveData<List<String>> = MediatorLiveData()

    /**
     * @param request
     * 请求文档获得转换后存储地址
     */
    fun translateDoc(request: DocCommonReq) {
        executor!!.networkIO()
            .execute(Runnable {
                val result = DocsApiService.getInstance()!!.getDocItemByOps(request)
                handlePreviewResult(result)
            })
    }

    /**
     * @param request
     * 请求文档历史版本获得转换后存储地址
     */
    fun translateDocHistory(request: DocCommonReq, historyId: String) {
        executor!!.networkIO()
            .execute(Runnable {
                val result =
                    DocsApiService.getInstance()!!.previewDocHistoryByHistoryVersion(
                        request, historyId
                    )
                handlePreviewResult(result)
            })
    }

    private fun handlePreviewResult(result: HttpResult) {
        // Parses the raw body as DocPreviewResp only when the network call succeeded, so the cast
        // in the success branch holds.
        if (result!!.isNetSuccess) {
            result.result(
                NetGsonHelper.fromNetJson(
                    result.result,
                    DocPreviewResp::class.java
                )
            )
        }
        if (result.isRequestSuccess) {
            // Changes to destList are made only through the main-thread executor.
            executor!!.mainThread().execute {
                destList.setValue(
                    (result.resultResponse as DocPreviewResp).result.destIds
                )
            }
            return
        }
        val code = result.httpStatusCode
        if (code in 400..499) {
            executor!!.mainThread().execute {
                // For 4xx codes the body is parsed again as BasicResponseJSON. A status of 209503
                // shows the doc_ops_no_file toast. An empty body or any other status falls through
                // to the no-permission toast.
                if (!StringUtils.isEmpty(result.result)) {
                    result.result(
                        NetGsonHelper.fromNetJson(
                            result.result,
                            BasicResponseJSON::class.java
                        )
                    )
                    val status = result.resultResponse.status
                    if (null != status && 209503 == status) {
                        AtworkToast.showResToast(R.string.doc_ops_no_file)
                        return@execute
                    }
                }
                showNoAuthToast()
            }
        } else {
            // Codes outside 400 to 499, including network failures, show a toast from the status.
            executor!!.mainThread().execute { showErrorToast(result.status) }
        }
    }
}
