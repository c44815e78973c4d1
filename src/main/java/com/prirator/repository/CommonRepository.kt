/*
 * Fetches and caches volume info and per-item permissions for the docs center, changes volume
 * settings, requests an edit id, resolves an item's file id and downloads documents. Every network
 * call goes through DocsApiService. The JSON result is parsed with NetGsonHelper, and a value is
 * returned only when both the transport and the server status succeed; otherwise the method
 * returns an empty default object or string. Suspend variants wrap the call in the base class's
 * loading dialog. Async variants show their own spinner, run the call on the network executor and
 * block the caller on FutureTask.get() until it returns. The two caches are plain maps shared by
 * both variants, and each map is guarded by one timestamp that covers all of its keys.
 */
package com.prirator.repository

import android.app.Activity
import com.velbevan.workplus.ui.component.WorkplusSwitchCompat
import com.selnotro.atwork.api.sdk.net.MediaCenterHttpURLConnectionUtil
import com.selnotro.atwork.api.sdk.upload.MediaCenterNetManager
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.api.sdk.util.NetWorkHttpResultHelper
import com.kaopiz.kprogresshud.KProgressHUD
import com.prirator.DocExecutors
import com.prirator.api.DocsApiService
import com.prirator.api.DocsCenterUrlConstantManager
import com.prirator.api.request.DocCommonReq
import com.prirator.api.request.VolumeSettingsReq
import com.prirator.api.resp.DocEditResp
import com.prirator.api.resp.DocRoleResp
import com.prirator.api.resp.VolumeInfoResp
import com.prirator.model.DocTransfer
import com.prirator.model.Volume
import com.prirator.model.VolumeInfo
import com.prirator.utli.showErrorToast
import com.prirator.utli.showNoAuthToast
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.FutureTask
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Uses the executor bundle to move work between the network pool and the main thread. All cache
 * state lives in this instance, so callers share cached results only when they share the
 * repository.
 */
class CommonRepository(private val executor: DocExecutors) : BaseRepository() {

    /**
     * Holds volume info keyed by volume id. Entries are never removed; a later successful fetch
     * only overwrites them.
     */
    private var volumeInfoMap = HashMap<String, VolumeInfo>()
    /**
     * One timestamp covers the whole volume map, so a fetch for any volume renews the five-minute
     * window for every cached volume. It is set after each fetch, even when that fetch failed.
     */
    private var lastVolumeInfoRequestTime: Long = 0L

    /** 获取当前仓库的权限*/
    var currentAclMap = HashMap<String, DocRoleResp.Result>()
    /**
     * Time of the last ACL fetch, shared by every item in currentAclMap in the same way as the
     * volume timestamp.
     */
    var lastRequestTime: Long = 0

    /**
     * Returns cached info while the shared timestamp is younger than five minutes. If it was
     * cached at t=0, a call at 4 min sees 240000 < 300000 and skips the network, while a call at
     * exactly 5 min sees 300000 and refetches. A failed fetch returns an empty VolumeInfo rather
     * than the stale cache entry.
     */
    suspend fun getCurrentVolumeInfo(request: DocCommonReq): VolumeInfo {
        val result = volumeInfoMap[request.volumeId]
        //如果该仓库在volume map里有 且 5分钟内请求过 则直接使用缓存的仓库信息
        if (result != null && (System.currentTimeMillis() - lastVolumeInfoRequestTime) < 5 * 60 * 1000) {
            return result
        }
        showLoadingDialog(request.activity)
        val volumeInfo = DocsApiService.getInstance().getVolumeInfo(request)
        dismissLoadingDialog()
        lastVolumeInfoRequestTime = System.currentTimeMillis()
        if (volumeInfo.isNetSuccess) {
            // Replaces the raw JSON with the parsed response object. isRequestSuccess and
            // resultResponse are read from it afterwards, so this step must come first.
            volumeInfo.result(NetGsonHelper.fromNetJson(volumeInfo.result, VolumeInfoResp::class.java))
            if (volumeInfo.isRequestSuccess) {
                val volumeInfoItem = (volumeInfo.resultResponse as VolumeInfoResp).volumeInfo
                volumeInfoMap[request.volumeId] = volumeInfoItem

                return volumeInfoItem
            }
        }
        return VolumeInfo()
    }

    /**
     * Blocking counterpart of getCurrentVolumeInfo with the same five-minute rule. If the cache
     * entry is stale and the refetch fails, result still holds the stale entry and that is what
     * gets returned. An empty VolumeInfo comes back only when nothing was cached.
     */
    fun getCurrentVolumeInfoAsync(request: DocCommonReq): VolumeInfo {
        var result = volumeInfoMap[request.volumeId]
        //如果该仓库在volume map里有 且 5分钟内请求过 则直接使用缓存的仓库信息
        if (result != null && (System.currentTimeMillis() - lastVolumeInfoRequestTime) < 5 * 60 * 1000) {
            return result
        }
        // The spinner is shown on the calling thread before the task is queued. The task later
        // dismisses it by posting to the main thread.
        val dialog = KProgressHUD.create(request.activity).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(true).setAnimationSpeed(2).setDimAmount(.5f).show()

        val futureTask = FutureTask {
            val volumeInfo = DocsApiService.getInstance().getVolumeInfo(request)
            lastVolumeInfoRequestTime = System.currentTimeMillis()
            if (volumeInfo.isNetSuccess) {
                volumeInfo.result(NetGsonHelper.fromNetJson(volumeInfo.result, VolumeInfoResp::class.java))
                if (volumeInfo.isRequestSuccess) {
                    val volumeInfoItem = (volumeInfo.resultResponse as VolumeInfoResp).volumeInfo
                    volumeInfoMap[request.volumeId] = volumeInfoItem
                    result = volumeInfoItem
                }
            }
            executor.mainThread().execute {
                dialog.dismiss()
            }
            result ?: VolumeInfo()
        }

        (executor.networkIO() as ExecutorService).submit(futureTask)
        // Blocks the calling thread until the network task finishes, then returns its value.
        return futureTask.get()
    }

    /** 获取当前文件夹&文档 的权限*/
    suspend fun getCurrentItemAcl(request: DocCommonReq): DocRoleResp.Result {

        // Uses the same caching scheme as volume info, but with a one-minute window keyed by item
        // id. Here the timestamp is renewed only on a successful fetch, so after a failure every
        // call goes to the network again.
        val result = currentAclMap[request.itemId]

        //如果该仓库在ACL LIST里有 且 最后一次请求是一分钟内 则直接使用缓存的权限
        if (result != null && (System.currentTimeMillis() - lastRequestTime) < 60 * 1000) {
            return result
        }

        showLoadingDialog(request.activity)
        val resourceRole = DocsApiService.getInstance().getDocItemRole(request)
        dismissLoadingDialog()
        if (resourceRole.isNetSuccess) {
            resourceRole.result(NetGsonHelper.fromNetJson(resourceRole.result, DocRoleResp::class.java))
            if (resourceRole.isRequestSuccess) {
                lastRequestTime = System.currentTimeMillis()
                val roleItem = (resourceRole.resultResponse as DocRoleResp).result
                currentAclMap[request.itemId] = roleItem
                return roleItem
            }
        }
        return DocRoleResp.Result()
    }

    /**
     * Blocking ACL lookup on the network executor. Unlike the suspend version, it stamps
     * lastRequestTime before checking success. After a failed refetch, an entry that was already
     * cached is returned by this call and served again for the next minute.
     */
    fun getCurrentItemAclAsync(request: DocCommonReq): DocRoleResp.Result {
        var result = currentAclMap[request.itemId]
        //如果该仓库在ACL LIST里有 且 最后一次请求是一分钟内 则直接使用缓存的权限
        if (result != null && (System.currentTimeMillis() - lastRequestTime) < 60 * 1000) {
            return result
        }

        val dialog = KProgressHUD.create(request.activity).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(true).setAnimationSpeed(2).setDimAmount(.5f).show()

        val futureTask = FutureTask {
            val resourceRole = DocsApiService.getInstance().getDocItemRole(request)
            lastRequestTime = System.currentTimeMillis()
            if (resourceRole.isNetSuccess) {
                resourceRole.result(NetGsonHelper.fromNetJson(resourceRole.result, DocRoleResp::class.java))
                if (resourceRole.isRequestSuccess) {
                    val roleItem = (resourceRole.resultResponse as DocRoleResp).result
                    currentAclMap[request.itemId] = roleItem
                    result = roleItem
                }
            }
            executor.mainThread().execute {
                dialog.dismiss()
            }
            result ?: DocRoleResp.Result()
        }

        (executor.networkIO() as ExecutorService).submit(futureTask)
        return futureTask.get()
    }


    /** 设置仓库的水印和完整信息*/
    fun setVolumeSetting(request: DocCommonReq, volumeSettingsReq: VolumeSettingsReq, toggle: WorkplusSwitchCompat, volume: Volume) {
        // Builds the three flags into a JSON string and stores it in request.params, replacing any
        // params already set on that request object.
        val paramsObj = JSONObject()

        try {
            paramsObj.put("show_watermark", volumeSettingsReq.showWatermark)
            paramsObj.put("readonly", volumeSettingsReq.readOnly)
            paramsObj.put("shareable", volumeSettingsReq.shareable)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        request.params = paramsObj.toString()
        // The call runs on the network pool. The switch and the Volume are changed only through
        // tasks posted to the main thread.
        executor.networkIO().execute {
            val actionResp = DocsApiService.getInstance().doFileByOps(request)
            // A result status of 0 counts as success. The switch is flipped and the passed Volume
            // is updated to match; watermark becomes "show" when enabled and an empty string
            // otherwise.
            if (NetWorkHttpResultHelper.getResultStatus(actionResp.result) == 0) {
                executor.mainThread().execute {
                    toggle.toggle()
                    volume.watermark = if (volumeSettingsReq.showWatermark) {
                        "show"
                    } else {
                        ""
                    }
                    volume.readonly = volumeSettingsReq.readOnly
                    volume.shareable = volumeSettingsReq.shareable
                }
            }
            // A toast is then chosen by HTTP status. Any code from 400 to 499 shows the no-auth
            // toast, and every other code shows showErrorToast with actionResp.status unless the
            // result status was 0.
            when (actionResp.httpStatusCode) {
                in 400..499 -> {
                    executor.mainThread().execute {
                        showNoAuthToast()
                    }
                }
                else -> {
                    if (NetWorkHttpResultHelper.getResultStatus(actionResp.result) != 0) {
                        executor.mainThread().execute {
                            showErrorToast(actionResp.status)
                        }
                    }
                }
            }
        }
    }


    /**
     * Sends the item id and its parent id through the generic ops call and parses a DocEditResp.
     * It returns an empty Result when the transport or the server status fails, and the params it
     * writes replace any set earlier on the request.
     */
    suspend fun getOnlyOfficeEditId(request: DocCommonReq): DocEditResp.Result {
        showLoadingDialog(request.activity)
        val paramsObj = JSONObject()
        paramsObj.put("id", request.itemId)
        paramsObj.put("parent_id", request.parentId)

        request.params = paramsObj.toString()
        val actionResp = DocsApiService.getInstance().doFileByOps(request)
        dismissLoadingDialog()
        if (actionResp.isNetSuccess) {
            actionResp.result(NetGsonHelper.fromNetJson(actionResp.result, DocEditResp::class.java))
            if (actionResp.isRequestSuccess) {
                return (actionResp.resultResponse as DocEditResp).result
            }
        }
        return DocEditResp.Result()
    }

    /**
     * Blocking version of getOnlyOfficeEditId. The params are built and the call is made on the
     * network executor while the caller waits on get(). The spinner is dismissed as soon as the
     * response arrives, before parsing.
     */
    fun getOnlyOfficeEditIdAsync(request: DocCommonReq): DocEditResp.Result {
        val dialog = KProgressHUD.create(request.activity).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(true).setAnimationSpeed(2).setDimAmount(.5f).show()

        val futureTask = FutureTask {
            val paramsObj = JSONObject()
            paramsObj.put("id", request.itemId)
            paramsObj.put("parent_id", request.parentId)

            request.params = paramsObj.toString()
            val actionResp = DocsApiService.getInstance().doFileByOps(request)
            executor.mainThread().execute {
                dialog.dismiss()
            }
            if (actionResp.isNetSuccess) {
                actionResp.result(NetGsonHelper.fromNetJson(actionResp.result, DocEditResp::class.java))
                if (actionResp.isRequestSuccess) {
                    return@FutureTask (actionResp.resultResponse as DocEditResp).result
                }
            }
            return@FutureTask DocEditResp.Result()
        }

        (executor.networkIO() as ExecutorService).submit(futureTask)
        return futureTask.get()
    }

    /**
     * Sends the item to the ops endpoint as a one-element ids array, for example {"ids":["abc"]}.
     * It then reads file_id from the first element of the returned array.
     */
    suspend fun getDocMediaId(request: DocCommonReq): String {
        showLoadingDialog(request.activity)
        val paramsObj = JSONObject()
        val idsArr = JSONArray()
        idsArr.put(request.itemId)
        paramsObj.put("ids", idsArr)

        request.params = paramsObj.toString()
        val actionResp = DocsApiService.getInstance().doFileByOps(request)
        dismissLoadingDialog()

        if (actionResp.isNetSuccess) {
            if (NetWorkHttpResultHelper.getResultStatus(actionResp.result) == 0) {
                val resultStr = NetWorkHttpResultHelper.getResultText(actionResp.result)

                try {
                    // optString gives an empty string when file_id is absent. An empty array makes
                    // optJSONObject(0) return null, and the exception that follows is caught, so
                    // both cases end with an empty id.
                    val fileId = JSONArray(resultStr).optJSONObject(0).optString("file_id")
                    return fileId
                } catch (e: Exception) {
                    // malformed or empty result, fall back to an empty id
                }
            }
        }
        return ""
    }

    /**
     * When a file already exists at localPath, returns that path at once without checking its size
     * or contents. Otherwise it downloads the whole file from offset 0.
     */
    suspend fun downloadDocFile(context: Activity, docTransfer: DocTransfer): String? {
        val downloadUrl = DocsCenterUrlConstantManager.getInstance().downloadVolume(context, docTransfer)
        val f = docTransfer.localPath?.let { File(it) }
        if (f != null && f.exists()) {
            return docTransfer.localPath
        } else {

            // Progress is reset because the download always starts at byte 0. The progress
            // callback passed below ignores its arguments.
            docTransfer.progress = 0L
            val downloadResult = MediaCenterHttpURLConnectionUtil.getInstance().resumeDownloadFile(docTransfer.transferId, downloadUrl, 0L, docTransfer.fileSize, docTransfer.localPath) { _, _ -> }
            // The item is removed from the shared downloading list whatever the outcome, so it is
            // no longer marked as in progress.
            MediaCenterNetManager.sDownloadingList.remove(docTransfer.itemId)
            // On a network error or failure, the partly written file is deleted so the existence
            // check above cannot later take it for a finished download, and an empty string is
            // returned. On success the return value is localPath, which may itself be null.
            if (downloadResult.isNetError || downloadResult.isNetFail) {
                docTransfer.localPath?.let { File(it).delete() }
            } else {
                return docTransfer.localPath
            }
        }
        return ""
    }


}
