/*
 * Keeps a paged list of documents for one folder request in step between the docs API, the local
 * DAO tables and the LiveData the UI observes. The docList NetworkBoundResource always fetches
 * from the network. On success its saveCallResult replaces the cached rows for the request, stores
 * the role and config, and pushes the page result into currentDocResult. Paging works by advancing
 * requestSkip on the request and switching the adapter's load-more state on the main thread. File
 * operations post a network call to networkIO, write results to the DAO on diskIO, then return to
 * the main thread to refresh docList, show toasts and close the calling activity.
 */
package com.prirator.repository

import android.app.Activity
import android.app.Activity.RESULT_OK
import android.content.ComponentName
import android.content.Intent
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import api.ApiResponse

import com.selnotro.atwork.api.sdk.dropbox.requestJson.DropboxRequestJson
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.api.sdk.util.NetWorkHttpResultHelper
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.AppUtil
import com.selnotro.atwork.infrastructure.utils.PatternUtils
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import com.google.gson.Gson
import com.prirator.DocExecutors
import com.prirator.R
import com.prirator.Resource
import com.prirator.api.DocsApiService
import com.prirator.api.request.DocCommonReq
import com.prirator.api.request.DocIntentParams
import com.prirator.api.resp.DocResultResp
import com.prirator.api.resp.DocsResult
import com.prirator.data.DocDaoManager
import com.prirator.model.Doc
import com.prirator.model.DocResult
import com.prirator.model.DocTransfer
import com.prirator.ui.common.CommonDocsAdapter
import com.prirator.utli.showErrorToast
import com.prirator.utli.showNoAuthToast
import com.prirator.utli.toastMessage

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The constructor's request is the folder query used by the initial load; its parentId, volumeId
 * and volumeType also become the move and copy target in getOpsRequestJson.
 */
abstract class DocListRepository(private val request: DocCommonReq, private val executor: DocExecutors, private val dao: DocDaoManager) : BaseRepository() {

    /**
     * Metadata of the latest page (records, role, parent and volume ids); it is written only
     * inside main-thread blocks, by saveCallResult, loadMoreDocList and recallApi.
     */
    var currentDocResult: MediatorLiveData<DocsResult.Result?> = MediatorLiveData()

    /**
     * Set by getDocList and null until then, so the load-more calls made before that point are
     * skipped.
     */
    var adapter: CommonDocsAdapter? = null

    /**
     * 刷新数据源
     * 拉取网络数据成功-> 保存到数据库-> 返回LiveData对象
     * */
    var docList: NetworkBoundResource<ArrayList<Doc>, ArrayList<Doc>> =
            object : NetworkBoundResource<ArrayList<Doc>, ArrayList<Doc>>(executor) {
                // Parses the raw HTTP result, then either caches the page or reports the failure
                // through onFetchFail.
                override fun saveCallResult(response: HttpResult) {

                    // On a network-level success the body is parsed into DocsResult and attached
                    // with the status read from the body; the isRequestSuccess check below depends
                    // on that attachment.
                    if (response.isNetSuccess) {
                        val result = NetGsonHelper.fromNetJson(response.result, DocsResult::class.java)
                        response.result(result, NetWorkHttpResultHelper.getResultStatus(response.result)
                        )

                    }
                    if (response.isRequestSuccess) {
                        var tempRes = response.resultResponse as DocsResult
                        val result = tempRes.result
                        // The folder identity comes from the request, not the response, and is set
                        // before caching. At volume root, where parentId is empty, the role is
                        // keyed by volumeId instead.
                        result.parentId = request.parentId
                        result.volumeId = request.volumeId
                        val docRole = result.role
                        docRole.parentId = if (TextUtils.isEmpty(request.parentId)) request.volumeId else request.parentId
                        // The LiveData value and the adapter are only touched on the main thread,
                        // while the DAO writes below stay on the calling thread.
                        executor.mainThread().execute {
                            currentDocResult.value = result
                            // With requestLimit 20, a page of 20 records moves requestSkip from 0
                            // to 20 and keeps load-more on, while a page of 7 ends paging. A full
                            // last page keeps load-more on until a later call returns fewer
                            // records.
                            if (result.records.size < request.requestLimit) {
                                adapter?.loadMoreEnd(false)
                            } else {
                                request.requestSkip+=request.requestLimit
                                adapter?.setEnableLoadMore(true)
                            }
                        }

                        // 先删除缓存低级，再重新插入，这样可以同步父级目录和下级目录列表
                        dao.docDao().deleteDocListByRequest(request)
                        dao.docRoleDao().insertOrUpdateDocRole(docRole)
                        dao.docConfigDao().insertOrUpdateDocRole(result)
                        // These records are what loadFromDb returns for this request on the next
                        // load.
                        dao.docDao().batchInsertDocs(result.records)
                    } else {
                        // Any result that is not a request success is passed on with the HTTP
                        // code, the body status and the raw body.
                        onFetchFail(response.httpStatusCode, response.status, response.result)
                    }
                }

                // Always true, so every load goes to the network whatever the cache holds.
                override fun shouldFetchRemoteData(data: ArrayList<Doc>?): Boolean {
                    return true
                }

                // queryDocList runs synchronously and its result is wrapped in a MutableLiveData
                // that already holds a value, so later row changes are not observed. Refreshes go
                // through docList.setValue instead.
                override fun loadFromDb(): LiveData<ArrayList<Doc>> {

                    return MutableLiveData(dao.docDao().queryDocList(request))
                }

                // Supplies the remote call, as LiveData, that NetworkBoundResource observes.
                override fun createCall(): LiveData<ApiResponse<ArrayList<Doc>>> {

                    return DocsApiService.getInstance().getDocListRemoteAsLiveData(request)
                }

                // Only status 209213 with an attached activity has an effect: that activity is
                // finished and DocMigrateActivity in the host package is started by explicit
                // component name. Every other failure is only logged.
                override fun onFetchFail(errorCode: Int, status: Int, errorMsg: String?) {
                    Log.e("error", "errorCode=$errorCode")
                    if (status == 209213 && request!!.activity != null) {
                        val intent = Intent()
                        request.activity!!.finish()
                        intent.component = ComponentName(AppUtil.getPackageName(request.activity), "com.selnotro.atwork.modules.doc_center.DocMigrateActivity")
                        request.activity!!.startActivity(intent)

                    }
                }
            }


    // 加载更多数据
    fun loadMoreDocList(adapter: CommonDocsAdapter?, request: DocCommonReq) {
        // Fetches the page at the current request.requestSkip and appends it to the list already
        // held in docList.
        executor.networkIO().execute {
            val response = DocsApiService.getInstance().getDocListRemote(request)
            if (response.isNetSuccess) {
                val result = NetGsonHelper.fromNetJson(response.result, DocsResult::class.java)
                response.result(result)
            }
            if (response.isRequestSuccess) {
                // Parsing here attaches no body status, unlike saveCallResult.
                val tempRes = response!!.resultResponse as DocsResult
                val result = tempRes.result
                // The page metadata is posted first, the records are inserted on the network
                // thread, and then the list update is posted.
                executor.mainThread().execute {
                    // 更新liveData
                    currentDocResult.value = result
                }
                dao.docDao().batchInsertDocs(result.records)
                executor.mainThread().execute {
                    // Appends to the ArrayList inside the current Resource and emits it again. If
                    // docList has no value or no data, data stays null and Resource.Success(null)
                    // is emitted.
                    var data = (this.docList.asLiveData().value as Resource<ArrayList<Doc>>?)?.data
                    data?.let { it.addAll(result.records) }
                    this.docList.setValue(Resource.Success(data))
                    // Same paging rule as saveCallResult: with limit 20, 20 records move skip from
                    // 0 to 20.
                    if (result.records.size < request.requestLimit) {
                        adapter?.loadMoreEnd(false)
                    } else {
                        request.requestSkip+=request.requestLimit
                        adapter?.setEnableLoadMore(true)
                    }
                }
            } else {
                // On failure only the adapter's load-more footer is set to failed; nothing is
                // cached.
                executor.mainThread().execute { adapter?.loadMoreFail() }
            }

        }
    }


    /**
     * Stores the adapter for the paging calls and returns the resource's LiveData. It must be
     * called before results arrive, or the adapter is not updated.
     */
    fun getDocList(adapter: CommonDocsAdapter?): LiveData<Resource<ArrayList<Doc>>> {
        this.adapter = adapter;
        return docList.asLiveData()
    }


    /**
     * 对文件执行操作
     */
    fun moveFile(request: DocCommonReq, opsParams: DocIntentParams) {
        // Builds a separate "move" request for the volume, type and owner in opsParams.
        // dismissActivity is set, so success closes the activity.
        val req = DocCommonReq.Builder(request!!.activity)
                .volumeId(opsParams.volumeId)
                .volumeType(opsParams.volumeType)
                .ownerCode(opsParams.ownerCode)
                .ops("move")
                .dismissActivity(true)
                .build();
        // With isMove true the body holds ids [itemId], parent_id from opsParams, target_parent_id
        // from the repository request, and the user, but no target volume.
        req.params = getOpsRequestJson(opsParams, true).toString()
        executor.networkIO().execute {
            val response = DocsApiService.getInstance().doFileByOps(req);
            if (response.isNetSuccess) {
                val result = NetGsonHelper.fromNetJson(response.result, DocResultResp::class.java)
                response.result(result, NetWorkHttpResultHelper.getResultStatus(response.result))

            }
            if (response.isRequestSuccess) {
                val tempRes = response.resultResponse as DocResultResp
                val result = tempRes.result
                // The item's old row is deleted by itemId and the returned docs are inserted, so
                // the cache shows the new location before the activity closes.
                executor.diskIO()?.execute {
                    DocCommonReq.Builder(req.activity).parentId(request.parentId).build()
                    dao.docDao().deleteDoc(opsParams.itemId)
                    dao.docDao().batchInsertDocs(result)
                    executor.mainThread().execute {
                        // The result intent carries INTENT_DISMISS_ACTIVITY and
                        // INTENT_RESULT_RELOAD_LOCAL_DATA so the caller can close and reload from
                        // the DB.
                        if (req.dismissActivity && req.activity != null) {
                            toastMessage(req.activity!!.getString(R.string.doc_ops_success))
                            var activity = req.activity
                            if (activity != null) {
                                val intent = Intent()
                                intent.putExtra("INTENT_DISMISS_ACTIVITY", true)
                                intent.putExtra("INTENT_RESULT_RELOAD_LOCAL_DATA", true)
                                activity.setResult(RESULT_OK, intent)
                                activity.finish()
                            }
                        }
                    }
                }
            }
            // Checked for every response: a code from 400 to 499 shows the no-auth toast, and any
            // other code shows the error toast for the body status.
            if (response.httpStatusCode < 500 && response.httpStatusCode >= 400) {
                executor.mainThread().execute { showNoAuthToast() }
            } else {
                executor.mainThread().execute { showErrorToast(response.status) }
            }

        }

    }


    /**
     * Follows the same flow as moveFile with ops "copy". The body also carries target_volume_id
     * and target_volume_type from the repository request.
     */
    fun copyFile(request: DocCommonReq, opsParams: DocIntentParams) {
        val req = DocCommonReq.Builder(request!!.activity).volumeId(opsParams.volumeId)
                .volumeType(opsParams.volumeType)
                .ownerCode(opsParams.ownerCode)
                .ops("copy")
                .dismissActivity(true)
                .build()
        req.params = getOpsRequestJson(opsParams, false).toString()
        executor.networkIO().execute {
            val response = DocsApiService.getInstance().doFileByOps(req)
            if (response.isNetSuccess) {
                val result = NetGsonHelper.fromNetJson(response.result, DocResultResp::class.java)
                response.result(result, NetWorkHttpResultHelper.getResultStatus(response.result))
            }
            if (response.isRequestSuccess) {
                val tempRes = response.resultResponse as DocResultResp
                val result = tempRes.result
                // Only the returned copies are inserted; the source row stays in place.
                executor.diskIO()?.execute {
                    DocCommonReq.Builder(request!!.activity).parentId(request.parentId).build()
                    dao.docDao().batchInsertDocs(result)
                    executor.mainThread().execute {
                        if (req.dismissActivity && req.activity != null) {
                            toastMessage(req.activity!!.getString(R.string.doc_ops_success))
                            var activity = req.activity
                            if (activity != null) {
                                val intent = Intent()
                                intent.putExtra("INTENT_DISMISS_ACTIVITY", true)
                                intent.putExtra("INTENT_RESULT_RELOAD_LOCAL_DATA", true)
                                activity.setResult(RESULT_OK, intent)
                                activity.finish()
                            }
                        }
                    }
                }
            }
            if (response.httpStatusCode < 500 && response.httpStatusCode >= 400) {
                executor.mainThread().execute { showNoAuthToast() }
            } else {
                executor.mainThread().execute { showErrorToast(response.status) }
            }

        }

    }

    /**
     * 创建一个新的文件，分为两部分
     * 1，创建一个新的文件实体
     * 2,将文件实体信息与附件关联起来
     */
    fun createNewFile(activity: Activity?, docTransfer: DocTransfer, dismissActivity: Boolean) {
        // Builds the create payload from the transfer record: digest, size, display name, parent
        // id and the login user's name.
        val json = DropboxRequestJson()
        json.mDigest = docTransfer.digest
        json.mSize = docTransfer.fileSize
        // mediaId is used as the file id unless it is empty or a URL link; in either of those
        // cases itemId is sent.
        json.mFileId = if (TextUtils.isEmpty(docTransfer.mediaId) || PatternUtils.isUrlLink(docTransfer.mediaId)) docTransfer.itemId else docTransfer.mediaId
        json.mName = docTransfer.displayName
        json.mParentId = docTransfer.parentId
        val mOptUser = DropboxRequestJson.OptUser()
        mOptUser.nName = LoginUserInfo.getInstance().getLoginUserBasic(activity).mName
        json.mUser = mOptUser
        // isDir(0) marks the entry as a file, not a folder.
        var builder = DocCommonReq.Builder(activity)
                .volumeId(docTransfer.volumeId)
                .volumeType(docTransfer.volumeType)
                .ownerCode(docTransfer.ownerCode)
                .isDir(0)
                .ops("create")
        // The Gson-serialized payload becomes params. dismissActivity decides whether success
        // closes the activity.
        var request = builder.params(Gson().toJson(json)).dismissActivity(dismissActivity).build()
        newFileRemote(docTransfer, request)

    }

    /**
     * Sends the create request and records the server's result locally; docTransfer may be null,
     * in which case only the doc is saved.
     */
    fun newFileRemote(docTransfer: DocTransfer?, request: DocCommonReq) {
        executor.networkIO().execute {
            val response = DocsApiService.getInstance().newFileRemote(request)
            if (response.isNetSuccess) {
                val result = NetGsonHelper.fromNetJson(response.result, DocResult::class.java)
                response.result(result)
            }
            if (response.isRequestSuccess) {
                val docResult = response.resultResponse as DocResult
                // The transfer is saved under the itemId the server assigned, then the doc is
                // saved. This runs on diskIO and is not ordered against the main-thread update
                // below.
                executor.diskIO()?.execute {
                    if (docTransfer != null) {
                        docTransfer.itemId = docResult.doc.itemId
                        dao.docTransferDao().insertOrUpdateDocTransfer(docTransfer)
                    }
                    dao.docDao().insertOrUpdateDoc(docResult.doc)
                }
                executor.mainThread().execute {
                    // Adds the new doc to the in-memory list only when the list does not already
                    // contain an equal Doc.
                    updateListData(docResult.doc)
                    if (request!!.dismissActivity && request.activity != null) {
                        toastMessage(request.activity!!.getString(R.string.doc_ops_success))
                        var activity = request.activity
                        if (activity != null) {
                            // Unlike move and copy, only INTENT_DISMISS_ACTIVITY is set here.
                            val intent = Intent()
                            intent.putExtra("INTENT_DISMISS_ACTIVITY", true)
                            activity.setResult(RESULT_OK, intent)
                            activity.finish()
                        }
                    }
                }
                // Returning here keeps the error toasts below for failed responses only.
                return@execute
            }
            if (response.httpStatusCode < 500 && response.httpStatusCode >= 400) {
                executor.mainThread().execute { showNoAuthToast() }
            } else {
                executor.mainThread().execute { showErrorToast(response.status) }
            }

        }

    }


    /**
     * Changes the passed request in place: its params become the rename body {name, user}.
     */
    fun renameFile(request: DocCommonReq, newName: String) {
        request.params = getRenameParams(newName).toString()
        executor.networkIO().execute {
            val response = DocsApiService.getInstance().renameDoc(request)
            if (response.isNetSuccess) {
                val result = NetGsonHelper.fromNetJson(response.result, DocResult::class.java)
                response.result(result)
            }
            if (response.isRequestSuccess) {
                val docResult = response.resultResponse as DocResult
                // Saves the renamed doc, then reloads the whole list for the request from the DB
                // so the new name shows.
                executor.diskIO()?.execute {
                    val doc = docResult.doc
                    dao.docDao().insertOrUpdateDoc(doc)
                    executor.mainThread().execute {
                        reloadData(request)
                        toastMessage(request!!.activity!!.getString(R.string.doc_ops_success))
                    }
                }
                // Returning here keeps the error toasts for failed responses only.
                return@execute
            }
            if (response.httpStatusCode < 500 && response.httpStatusCode >= 400) {
                executor.mainThread().execute { showNoAuthToast() }
            } else {
                executor.mainThread().execute { showErrorToast(response.status) }
            }

        }
    }


    /**
     * Emits the current data again, unchanged, so observers redraw after in-place changes. It does
     * nothing when checkLiveData finds no data.
     */
    fun refreshCacheData() {
        if (checkLiveData()) return
        docList.setValue(Resource.Success((docList.asLiveData().value as Resource<ArrayList<Doc>>).data!!))
    }


    /**
     * Reads the request's rows from the DAO on diskIO and replaces the list on the main thread. It
     * is skipped entirely while docList has no data.
     */
    fun reloadData(request: DocCommonReq) {
        if (checkLiveData()) return

        executor.diskIO()?.execute {

            val dataLiveData = dao.docDao().queryDocList(request)
            executor.mainThread().execute { docList.setValue(Resource.Success(dataLiveData)) }
        }
    }

    /**
     * Fetches the page for the given request outside the NetworkBoundResource. It then rebuilds
     * the cache and emits the DB view, not the raw page.
     */
    fun recallApi(request: DocCommonReq) {
        executor.networkIO().execute {
            val response = DocsApiService.getInstance().getDocListRemote(request)
            if (response.isNetSuccess) {
                val result = NetGsonHelper.fromNetJson(response.result, DocsResult::class.java)
                response.result(result, NetWorkHttpResultHelper.getResultStatus(response.result))

            }
            if (response.isRequestSuccess) {
                val tempRes = response.resultResponse as DocsResult
                val result = tempRes.result
                // The parent, volume and role keys are set the same way as in saveCallResult.
                result.parentId = request!!.parentId
                result.volumeId = request.volumeId
                val docRole = result.role
                docRole.parentId = if (TextUtils.isEmpty(request.parentId)) request.volumeId else request.parentId
                executor.diskIO()?.execute {
                    // 先删除缓存低级，再重新插入，这样可以同步父级目录和下级目录列表
                    dao.docDao().deleteDocListByRequest(request)
                    dao.docRoleDao().insertOrUpdateDocRole(docRole)
                    dao.docConfigDao().insertOrUpdateDocRole(result)
                    dao.docDao().batchInsertDocs(result.records)
                    // The list emitted is the DB re-query made after the insert, so it follows
                    // whatever order and filter queryDocList applies.
                    var dataLiveData = dao.docDao().queryDocList(request)
                    executor.mainThread().execute {
                        // currentDocResult is updated even when docList has no data; only the list
                        // emission is skipped.
                        currentDocResult.value = result
                        if (checkLiveData()) return@execute
                        docList.setValue(Resource.Success(dataLiveData))
                    }
                }
            } else {
                // A code from 400 to 499 shows the no-auth toast. Status 209213 switches to
                // DocMigrateActivity as in onFetchFail, and any other failure shows the error
                // toast.
                if (response.httpStatusCode < 500 && response.httpStatusCode >= 400) {
                    executor.mainThread().execute { showNoAuthToast() }
                } else {
                    executor.mainThread().execute {
                        if (response.status == 209213) {
                            if (request!!.activity != null) {
                                val intent = Intent()
                                request.activity!!.finish()
                                intent.component = ComponentName(AppUtil.getPackageName(request.activity), "com.selnotro.atwork.modules.doc_center.DocMigrateActivity")
                                request.activity!!.startActivity(intent)
                            }
                        } else {
                            showErrorToast(response.status)
                        }
                    }
                }
            }
        }
    }


    /**
     *  删除并刷新文档列表
     */
    fun deleteDoc(request: DocCommonReq, deleteIds: ArrayList<String>?) {
        // Body: parent_id from the request, the ids to delete, and the user name. It is stored in
        // the caller's request.params.
        val json = DropboxRequestJson()
        json.mParentId = request.parentId
        json.mIds = deleteIds?.toTypedArray()

        val mOptUser = DropboxRequestJson.OptUser()
        mOptUser.nName = LoginUserInfo.getInstance().getLoginUserBasic(request.activity).mName
        json.mUser = mOptUser

        request.params = Gson().toJson(json)

        executor.networkIO().execute {
            val response = DocsApiService.getInstance().doFileByOps(request)
            if (response.isNetSuccess) {
                // Body status 0 means deleted: the rows are removed on the network thread and
                // reloadData then queues the DB read. Any other status clears deleteIds, reloads
                // and shows the no-auth toast.
                val status = NetWorkHttpResultHelper.getResultStatus(response.result)
                if (status == 0) {
                    dao.docDao().batchDeleteDocList(deleteIds)
                    reloadData(request)
                } else {
                    executor.mainThread().execute {
                        // Clearing the caller's list on failure leaves it empty once the call
                        // completes.
                        deleteIds?.clear()
                        reloadData(request)
                        showNoAuthToast()
                    }
                }
            } else {
                if (response.httpStatusCode < 500 && response.httpStatusCode >= 400) {
                    executor.mainThread().execute {
                        deleteIds?.clear()
                        reloadData(request)
                        showNoAuthToast()
                    }
                } else {
                    executor.mainThread().execute {
                        deleteIds?.clear()
                        reloadData(request)
                        showErrorToast(response.status)
                    }
                    // In this branch the list is also cleared on the network thread, apart from
                    // the clear inside the posted block.
                    deleteIds?.clear()
                }
            }
        }
    }


    /**
     * 对文件进行剪切或者是复制的请求参数
     */
    private fun getOpsRequestJson(opsParams: DocIntentParams, isMove: Boolean): JSONObject {
        // A move body looks like
        // {"ids":[itemId],"parent_id":src,"target_parent_id":request.parentId,"user":{"name":n}}.
        // A copy body adds target_volume_id and target_volume_type.
        val params = JSONObject()
        val ids = JSONArray()
        ids.put(opsParams.itemId)
        params.put("ids", ids)
        params.put("parent_id", opsParams.parentId)
        params.put("target_parent_id", request!!.parentId)
        if (!isMove) {
            params.put("target_volume_id", request!!.volumeId)
            params.put("target_volume_type", request!!.volumeType)
        }
        params.put("user", getOpsUserParams())
        return params
    }


    /**
     * 文件重命名的请求参数
     */
    private fun getRenameParams(newName: String): JSONObject {
        // Builds {"name": newName, "user": {...}} for renameFile.
        val loginUserName = LoginUserInfo.getInstance().getLoginUserBasic(request.activity).mName
        val json = JSONObject()
        json.put("name", newName)
        json.put("user", getOpsUserParams())
        return json
    }


    /**
     * 获取文件操作的user参数
     */
    @Throws(JSONException::class)
    private fun getOpsUserParams(): JSONObject {
        // The user name comes from the login info for the repository request's activity.
        val loginUserName = LoginUserInfo.getInstance().getLoginUserBasic(request.activity).mName
        val userJson = JSONObject()
        userJson.put("name", loginUserName)
        return userJson
    }


    /**
     * Changes the list inside the current Resource in place; contains relies on Doc equality, so
     * an equal doc is not added twice.
     */
    private fun updateListData(doc: Doc) {
        if (checkLiveData()) return
        var dataList = (docList.asLiveData().value as Resource<ArrayList<Doc>>).data
        if (!dataList!!.contains(doc)) dataList.add(doc)
        docList.setValue(Resource.Success(dataList))

    }

    /**
     * Returns true when docList has no value or its data is null; callers treat true as "nothing
     * loaded" and return early.
     */
    internal fun checkLiveData(): Boolean {

        if (docList.asLiveData().value == null) return true

        if ((docList.asLiveData().value as Resource<ArrayList<Doc>>).data == null) return true

        return false
    }
}
