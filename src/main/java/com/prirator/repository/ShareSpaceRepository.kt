/*
 * Keeps a cached list of share-space volumes and the currently selected volume, filling them first
 * from the local database and then from the server, and applies create, delete and settings
 * changes to both. Network calls run on the network executor, database work runs on the disk
 * executor (or inline on the network thread), and every LiveData write or toast is posted to the
 * main thread. loadLocalShareSpace is the entry point: it publishes the stored volumes and only
 * then starts the remote refresh. The later operations work on the same volumeList instance, so
 * they see whatever the last load produced.
 */
package com.prirator.repository

import android.app.Activity
import androidx.lifecycle.MediatorLiveData
import com.velbevan.workplus.ui.component.WorkplusSwitchCompat
import com.selnotro.atwork.api.sdk.auth.util.EncryptHelper
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.api.sdk.util.NetWorkHttpResultHelper
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.prirator.DocExecutors
import com.prirator.R
import com.prirator.api.DocsApiService
import com.prirator.api.request.DocCommonReq
import com.prirator.api.request.VolumeSettingsReq
import com.prirator.api.resp.VolumeListResp
import com.prirator.api.resp.VolumeResp
import com.prirator.data.DocDaoManager
import com.prirator.model.Volume
import com.prirator.utli.showErrorToast
import com.prirator.utli.showNoAuthToast
import com.prirator.utli.toastMessage
import org.json.JSONException
import org.json.JSONObject

class ShareSpaceRepository(
    private val request: DocCommonReq,
    val executor: DocExecutors,
    val daoManager: DocDaoManager
) : DocListRepository(request, executor, daoManager) {
    private fun callApiShareSpaceList(request: DocCommonReq) {
        executor.networkIO().execute {
            val result = DocsApiService.getInstance().getVolumes(request)
            if (result.isNetSuccess) result.result(
                NetGsonHelper.fromNetJson(
                    result.result,
                    VolumeListResp::class.java
                )
            )
            if (result.isRequestSuccess) {
                val volumeList = result.resultResponse as VolumeListResp
                PersonalShareInfo.getInstance()
                    .setDocCustomerVolumeEnable(request.activity!!,request.ownerCode, volumeList.result.customVolumeEnable)
                // The full list, including any employee volume, is stored before the main-thread
                // post removes that entry, so the database keeps it but the published list does
                // not.
                daoManager.volumeDao().batchInsertVolumes(volumeList.result.volumeList)
                executor.mainThread().execute {
                    // Becomes null when no returned volume has request.volumeId.
                    currentVolume?.value =
                        volumeList.result.volumeList.firstOrNull { it.volumeId == request.volumeId }
                    this.volumeList?.let {
                        // drop the employee volume, then reverse the order
                        val sharedVolumes = volumeList.result.volumeList
                        // Only the first employee volume is removed, and removing a null match
                        // leaves the list unchanged. For example, server order [A, employee, B] is
                        // published as [B, A].
                        sharedVolumes.remove(sharedVolumes.firstOrNull { volume ->
                            volume.volumeType == "employee"
                        })
                        sharedVolumes.reverse()
                        it.value = sharedVolumes
                    }
                }
            } else {
                if (result.httpStatusCode in 400..499) {
                    executor.mainThread().execute { showNoAuthToast() }
                } else {
                    executor.mainThread().execute { showErrorToast(result.status) }
                }
            }
        }
    }

    /**
     * The stored volumes are published as they are, without the employee removal and reversal. The
     * remote refresh starts only after they are posted, so its result replaces them.
     */
    fun loadLocalShareSpace(request: DocCommonReq) {
        executor.diskIO()?.execute {
            val localVolumeList = daoManager.volumeDao().queryVolumes(request.ownerCode)
            executor.mainThread().execute {
                currentVolume?.value = localVolumeList.firstOrNull { it.volumeId == request.volumeId }
                volumeList?.value = localVolumeList
                callApiShareSpaceList(request)
            }

        }
    }

    fun deleteVolume(request: DocCommonReq, password: String, activity: Activity) {
        executor.networkIO().execute {
            // The password is encrypted before sending, and the JSON body overwrites
            // request.params on the shared request object.
            val jsonObject = JSONObject()
            jsonObject.put("password", EncryptHelper.getEncryptedPwd(activity,
                null, password))
            request.params = jsonObject.toString()
            val result = DocsApiService.getInstance().deleteVolume(request)
            if (result.isNetSuccess) {
                val status = NetWorkHttpResultHelper.getResultStatus(result.result)
                // A status of 0 in the response body is the only outcome treated as success. Any
                // other value is shown as an error toast.
                if (status==0) {
                    executor.mainThread().execute {
                        // The matching volume is removed in place. Reassigning the same list
                        // through setValue is what notifies observers.
                        val remainingVolumes = volumeList?.value?.also { volumes ->
                            volumes.remove(volumes.firstOrNull { it.volumeId == request.volumeId })
                        }
                        volumeList?.value = remainingVolumes
                        // This finishes the activity passed in, with RESULT_OK, while the toast
                        // text comes from request.activity.
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                        toastMessage(request.activity!!.getString(R.string.doc_ops_success))
                    }
                } else {
                    executor.mainThread().execute { showErrorToast(status) }
                }
            } else {
                if (result.httpStatusCode in 400..499) {
                    executor.mainThread().execute { showNoAuthToast() }
                } else {
                    executor.mainThread().execute { showErrorToast(result.status) }
                }
            }
        }
    }

    /**
     * The three settings are sent as one JSON body. Only when the response status is 0 are the
     * switch, the passed volume and the cached list entry updated together.
     */
    fun setVolumeSetting(
        request: DocCommonReq,
        volumeSettingsReq: VolumeSettingsReq, toggle: WorkplusSwitchCompat,volume: Volume
    ) {
        val jsonObject =
            JSONObject()
        try {
            jsonObject.put("show_watermark", volumeSettingsReq.showWatermark)
            jsonObject.put("readonly", volumeSettingsReq.readOnly)
            jsonObject.put("shareable", volumeSettingsReq.shareable)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        request.params = jsonObject.toString()
        executor.networkIO().execute {
            val result = DocsApiService.getInstance().doFileByOps(request)
            if (NetWorkHttpResultHelper.getResultStatus(result.result) == 0) {
                executor.mainThread().execute {
                    // The switch flips only after the server accepts the change, so it follows the
                    // server state rather than the user's tap.
                    toggle.toggle()
                    volume.apply {
                        // The boolean flag is stored as the string "show", or as an empty string
                        // when it is off.
                        watermark =
                            if (volumeSettingsReq.showWatermark) "show" else ""
                        readonly = volumeSettingsReq.readOnly
                        shareable = volumeSettingsReq.shareable
                    }
                    // Only the entry found in volumeList is persisted. If the list has no volume
                    // with request.volumeId, nothing is written to disk.
                    volumeList?.value?.firstOrNull { it.volumeId == request.volumeId }
                        ?.apply {
                            watermark =
                                if (!volumeSettingsReq.showWatermark) "" else "show"
                            readonly = volumeSettingsReq.readOnly
                            shareable = volumeSettingsReq.shareable
                        }?.let {
                            executor.diskIO()?.execute {
                                daoManager.volumeDao().insertOrUpdateVolume(it)
                            }
                        }
                }
            } else if (result.httpStatusCode in 400..499) {
                executor.mainThread().execute { showNoAuthToast() }
            } else {
                executor.mainThread().execute { showErrorToast(result.status) }
            }
        }
    }

    /**
     * The created volume is saved to the database on the network thread before it is appended on
     * the main thread.
     */
    fun onNewShareSpace(request: DocCommonReq) {
        executor.networkIO().execute {
            val result = DocsApiService.getInstance().createVolume(request)
            if (result.isNetSuccess) result.result(
                NetGsonHelper.fromNetJson(
                    result.result,
                    VolumeResp::class.java
                )
            )
            if (result.isRequestSuccess) {
                val createVolume = result.resultResponse as VolumeResp
                val newVolume = createVolume.volume
                daoManager.volumeDao().insertOrUpdateVolume(newVolume)

                executor.mainThread().execute {
                    // add changes the held list without calling setValue, so this line alone does
                    // not notify observers.
                    volumeList?.value?.add(
                        newVolume
                    )
                    volumeList?.value = volumeList?.value
                    toastMessage(request.activity!!.getString(R.string.doc_new_share_space_success))
                }
            } else {
                if (result.httpStatusCode in 400..499) {
                    executor.mainThread().execute { showNoAuthToast() }
                } else {
                    executor.mainThread().execute { showErrorToast(result.status) }
                }
            }
        }
    }

    /**
     * Holds the server list after the employee removal and reversal, or the stored list as loaded
     * from the database.
     */
    val volumeList: MediatorLiveData<ArrayList<Volume>>? = MediatorLiveData()
    var currentVolume: MediatorLiveData<Volume>? = MediatorLiveData()
}
