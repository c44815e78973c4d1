/*
 * Takes documents out of the trash on the server, either by restoring them or by deleting them for
 * good, and makes local storage and the inherited docCollectionList live data match the result.
 * Each operation makes its HTTP call on the network executor. On a network error or a nonzero
 * status it stops with a failure toast. Otherwise it posts list edits and toasts back to the
 * main-thread executor. The restore reply is parsed first as a delete-ops response and only then
 * as a reverse-ops response.
 */
package com.prirator.repository

import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.api.sdk.util.NetWorkHttpResultHelper
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.prirator.DocExecutors
import com.prirator.R
import com.prirator.Resource
import com.prirator.api.DocsApiService
import com.prirator.api.request.DocCommonReq
import com.prirator.api.resp.DocTrashDeleteOpsResp
import com.prirator.api.resp.DocTrashReverseOpsResp
import com.prirator.data.DocDaoManager
import com.prirator.model.DocShower
import com.prirator.utli.toastMessage

class DocTrashRepository(private val request: DocCommonReq, private val executor: DocExecutors, private val dao: DocDaoManager): DocCollectionRepository(request,executor,dao) {

    // 还原文档
    fun reverseDoc(docCommonReq: DocCommonReq,docShower: DocShower){
        executor.networkIO().execute {
            val httpResult = DocsApiService.getInstance().reverseDocFromTrash(docCommonReq)
            // Transport failures are reported with the code -1, which sets them apart from a
            // status sent by the server.
            if(httpResult.isNetError || httpResult.isNetFail){
                executor.mainThread().execute {
                    request.activity?.getString(R.string.doc_ops_fail,"-1")?.let {
                        toastMessage(it)
                    }
                }
                return@execute
            }
            // Any status other than 0 is put into the failure text, so status 5 shows the failure
            // message with 5 in it.
            val status = NetWorkHttpResultHelper.getResultStatus(httpResult.result)
            if(status != 0){
                executor.mainThread().execute {
                    request.activity?.getString(R.string.doc_ops_fail,status.toString())?.let {
                        toastMessage(it)
                    }
                }
                return@execute
            }

            // 删除时的返回结果
            httpResult.result(NetGsonHelper.fromNetJson(httpResult.result,DocTrashDeleteOpsResp::class.java))
            if(httpResult.isRequestSuccess){
                //无法还原
                val rs1 = httpResult.resultResponse
                val deleteOpsResp = requireNotNull(rs1 as DocTrashDeleteOpsResp)
                // Only ops equal to "delete" removes the entry and warns that it cannot be
                // restored; any other ops value goes on to the reverse-ops parse.
                if("delete" == deleteOpsResp.result.ops){ // 文档已彻底删除
                    executor.mainThread().execute {
                        removeFromList(docCommonReq)
                        request.activity?.getString(R.string.doc_cannot_reverse)?.let {
                            toastMessage(it)
                        }
                    }
                    return@execute
                }
            }

            // 还原时的返回结果
            httpResult.result(NetGsonHelper.fromNetJson(httpResult.result, DocTrashReverseOpsResp::class.java))
            if(httpResult.isRequestSuccess){ // 文档可还原
                val rs2 = httpResult.resultResponse
                val restoreOpsResp = requireNotNull(rs2 as DocTrashReverseOpsResp)
                if("restore" == restoreOpsResp.result.ops){ // 文档已还原，
                    // Restored items are written through the doc DAO on the network thread before
                    // the list update is posted to the main thread.
                    if(!ListUtil.isEmpty(restoreOpsResp.result.items)){ // 本地更新
                        dao.docDao().batchInsertDocs(restoreOpsResp.result.items)
                    }
                    executor.mainThread().execute {
                        removeAndResetLifeData(docCommonReq)
                        request.activity?.getString(R.string.doc_ops_success)?.let {
                            toastMessage(it)
                        }
                    }

                }
            }

        }
    }

    // 彻底删除文档
    fun deleteDoc(docCommonReq: DocCommonReq){
        executor.networkIO().execute {
            val httpResult = DocsApiService.getInstance().deleteDocComplete(docCommonReq)
            if(httpResult.isNetError || httpResult.isNetFail){
                executor.mainThread().execute {
                    request.activity?.getString(R.string.doc_ops_fail,"-1")?.let {
                        toastMessage(it)
                    }
                }
                return@execute
            }

            val status = NetWorkHttpResultHelper.getResultStatus(httpResult.result)
            if(status != 0){
                executor.mainThread().execute {
                    request.activity?.getString(R.string.doc_ops_fail,status.toString())?.let {
                        toastMessage(it)
                    }
                }
                return@execute
            }
            // The local delete goes to the disk executor, separately from the main-thread list
            // update that follows.
            executor.diskIO()?.execute {
                dao.docCollectionDao().deleteDocPrivateByReq(docCommonReq)
            }

            executor.mainThread().execute {
                removeFromList(docCommonReq)
                request.activity?.getString(R.string.doc_ops_success)?.let {
                    toastMessage(it)
                }
            }

        }
    }

    /**
     * Edits the current list in place: the first entry whose collectionId equals the request id is
     * removed, and the same list is then set again as Success so that observers are notified.
     */
    private fun removeFromList(docCommonReq: DocCommonReq) {
        val liveData = docCollectionList.asLiveData()?.value
        liveData?.data?.find {
            it.collectionId == docCommonReq.id
        }?.let {
            liveData.data?.remove(it)
        }
        docCollectionList.setValue(Resource.Success(liveData?.data))
    }

    /**
     * Does the same list edit and success toast as deleteDoc, and is dispatched through the
     * main-thread executor even when the caller is already running there.
     */
    private fun removeAndResetLifeData(docCommonReq: DocCommonReq) {
        executor.mainThread().execute {
            removeFromList(docCommonReq)
            request.activity?.getString(R.string.doc_ops_success)?.let {
                toastMessage(it)
            }
        }
    }

}
