/*
 * Builds the single volume list shown by the docs center for one organization, by merging stored
 * volumes, associated volumes and the organization's discussions. loadLocalCompat reads the
 * database on the disk executor, orders the entries through one of two sort routines, and
 * publishes the result to volumeCompatList on the main thread. When asked, it then refreshes the
 * tables from the server on the network executor and calls itself again without the network step.
 * The delete, settings and create operations send their request on the network executor, update
 * the database and the cached list, and report to the user on the main thread.
 */
package com.prirator.repository

import android.app.Activity
import androidx.lifecycle.MediatorLiveData
import com.velbevan.db.service.repository.DiscussionRepository
import com.velbevan.workplus.ui.component.WorkplusSwitchCompat
import com.selnotro.atwork.api.sdk.auth.util.EncryptHelper
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.api.sdk.util.NetWorkHttpResultHelper
import com.selnotro.atwork.infrastructure.model.discussion.DiscussionType
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.utils.CustomerHelper
import com.prirator.DocExecutors
import com.prirator.R
import com.prirator.api.DocsApiService
import com.prirator.api.request.DocCommonReq
import com.prirator.api.request.VolumeSettingsReq
import com.prirator.api.resp.DocAssociateResp
import com.prirator.api.resp.VolumeListResp
import com.prirator.api.resp.VolumeResp
import com.prirator.data.DocDaoManager
import com.prirator.model.Volume
import com.prirator.utli.showErrorToast
import com.prirator.utli.showNoAuthToast
import com.prirator.utli.toastMessage
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.Executor

/**
 * 合并空间、关联空间与群组空间的列表
 */
class VolumeCompatRepository(
    request: DocCommonReq,
    val executor: DocExecutors,
    val daoManager: DocDaoManager
) : DocListRepository(request, executor, daoManager) {

    /**
     * The one list that observers watch. Every write to its value goes through
     * executor.mainThread(), which keeps the updates ordered and on the UI thread.
     */
    private var volumeCompatList: MediatorLiveData<ArrayList<Volume>>? =
        MediatorLiveData<ArrayList<Volume>>()

    fun getCompatList(): MediatorLiveData<ArrayList<Volume>>? {
        return volumeCompatList
    }

    /**
     * callApi chooses between a local-only load and a local load followed by a server refresh. The
     * refresh passes false, so the cycle stops after one round.
     */
    fun loadLocalCompat(volumeCompatReq: DocCommonReq, callApi: Boolean) {
        val diskIO: Executor? = executor?.diskIO()
        // With no disk executor, nothing is loaded or published and no refresh is started.
        if (diskIO == null) {
            return
        }
        diskIO.execute {
            // Discussions are not stored as volumes, so each one is wrapped in a Volume. Its type
            // string is later used to look up hidden settings.
            val discussionVolumes = arrayListOf<Volume>()
            val discussions = DiscussionRepository.getInstance()
                .queryDiscussionsByOrgId(volumeCompatReq.ownerCode)
            discussions.forEach {
                val volume = Volume().apply {
                    volumeId = it.mDiscussionId
                    volumeType = when (it.mType) {
                        DiscussionType.INTERNAL_ORG, DiscussionType.SYSTEM -> "org_discussion"
                        DiscussionType.TEMPLATE -> "template_discussion"
                        else -> "discussion"
                    }
                    ownerCode = it.orgCodeCompatible!!
                    name = it.mName
                    pinyin = it.mPinyin
                }
                discussionVolumes.add(volume)
            }
            // The raw stored volumes for the owner. Both sort routines change this list in place.
            val volumeList = daoManager?.volumeDao()?.queryVolumes(volumeCompatReq.ownerCode)
            val associateList = mutableListOf<Volume>()
            val sortList = arrayListOf<Volume>()
            // Customers matched by CustomerHelper.isRfchina get grouped sections. All others get
            // one merged alphabetical block after the organization volume.
            if (CustomerHelper.isRfchina(volumeCompatReq.activity)) {
                sortRfChinaList(volumeCompatReq, volumeList, sortList, discussionVolumes)
            } else {
                sortCommonList(volumeCompatReq, sortList, volumeList, associateList, discussionVolumes)
            }
            // The list is published before the API call starts, so cached data shows right away
            // and is replaced once the refresh reloads.
            executor?.mainThread()?.execute {
                volumeCompatList?.value = sortList
                if (callApi) {
                    callCompatApiList(volumeCompatReq)
                }
            }
        }
    }

    private fun callCompatApiList(volumeCompatReq: DocCommonReq) {
        // Every step here runs one after another on the network thread. The settings fetched first
        // are read later by findHiddenResult when the reload sorts the list.
        executor?.networkIO()?.execute({
            VolumeSettingsRepository.getInstance().getVolumeSettingsRemote(volumeCompatReq)
            DocsApiService.getInstance().getVolumes(volumeCompatReq).apply {
                if (isNetSuccess) {
                    result(
                        NetGsonHelper.fromNetJson(result, VolumeListResp::class.java)
                    )
                    if (isRequestSuccess) {
                        (resultResponse as VolumeListResp).run {
                            PersonalShareInfo.getInstance().setDocCustomerVolumeEnable(
                                volumeCompatReq.activity!!,
                                volumeCompatReq.ownerCode,
                                (resultResponse as VolumeListResp).result.customVolumeEnable)
                            // The owner's stored volumes are deleted and replaced only after a
                            // successful parse. A failed request keeps the old rows.
                            daoManager?.volumeDao()?.deleteVolumes(volumeCompatReq.ownerCode)
                            daoManager?.volumeDao()?.batchInsertVolumes((resultResponse as VolumeListResp).result.volumeList)
                        }
                    }
                }
            }
            DocsApiService.getInstance().getAssociates(volumeCompatReq).apply {
                if (isNetSuccess) {
                    result(NetGsonHelper.fromNetJson(result, DocAssociateResp::class.java))
                }
                if (isRequestSuccess) {
                    (resultResponse as DocAssociateResp).run {
                        // associate = 1 tags these rows as associations, so they share the volume
                        // table with regular volumes and are still kept apart.
                        result.associates.forEach {
                            it.associate = 1
                        }
                        // The associate rows are cleared and reinserted, the same way as the
                        // volume rows above.
                        daoManager?.volumeDao()?.deleteAssociates(volumeCompatReq.ownerCode)
                        daoManager?.volumeDao()?.batchInsertVolumes((resultResponse as DocAssociateResp).result.associates)
                    }
                }
            }
            // This reloads from the refreshed tables and publishes the new list. false prevents a
            // second API round.
            loadLocalCompat(volumeCompatReq, false)
        })
    }

    /**
     * Fills sortList in four sections, in this order: custom volumes, discussions, company
     * volumes, then personal volumes. Each section is sorted by pinyin and skipped entirely when
     * its hidden setting is on.
     */
    private fun sortRfChinaList(
        volumeCompatReq: DocCommonReq, volumeList: MutableList<Volume>?,
        sortList: ArrayList<Volume>, discussionVolumes: MutableList<Volume>?) {
        // The stored org volume is taken before it is removed from volumeList below, so it still
        // ends up in the company section.
        val companyVolume = volumeList?.find { it.volumeType == "org" }
        val customSpaceVolumes = mutableListOf<Volume>()
        val discussionVolumes1 = mutableListOf<Volume>()
        val companyVolumes = mutableListOf<Volume>()
        companyVolume?.let {
            companyVolumes.add(it)
        }
        val selfVolumes = mutableListOf<Volume>()
        val associateVolumes = daoManager?.volumeDao()?.queryAssociates(volumeCompatReq.ownerCode)
        // Associated volumes are placed into sections by type. An item whose type is hidden is
        // left out even when its section would otherwise be shown.
        associateVolumes?.forEach { item ->
            if (item.volumeType == "custom" && !VolumeSettingsRepository.getInstance().findHiddenResult("custom")) {
                customSpaceVolumes.add(item)
            }
            if (item.volumeType == "discussion" && !VolumeSettingsRepository.getInstance().findHiddenResult("discussion")) {
                discussionVolumes1.add(item)
            }
            if (item.volumeType == "org" && !VolumeSettingsRepository.getInstance().findHiddenResult("org")) {
                companyVolumes.add(item)
            }
            if (item.volumeType == "employee" && !VolumeSettingsRepository.getInstance().findHiddenResult("employee")) {
                selfVolumes.add(item)
            }
        }
        if (VolumeSettingsRepository.getInstance().findHiddenResult("custom")) {
            // ignore
        } else {
            volumeList?.addAll(customSpaceVolumes)
            // Only the first org and the first employee entry are removed. Everything left in
            // volumeList is treated as part of the custom section.
            volumeList?.remove(volumeList?.find { it.volumeType == "org" })
            volumeList?.remove(volumeList?.find { it.volumeType == "employee" })
            if ((volumeList?.size ?: 0) > 1) {
                // Sorting descending and then reversing gives ascending pinyin. For example, "c",
                // "a", "b" sorts to c, b, a and is reversed to a, b, c. Entries with equal pinyin
                // end up in reverse order of insertion.
                volumeList?.sortByDescending { it.pinyin }
            }
            volumeList?.reverse()
            sortList.addAll(volumeList ?: arrayListOf())
        }

        // The discussion section is controlled by the "org_discussion" key, not by each
        // discussion's own type.
        if (VolumeSettingsRepository.getInstance().findHiddenResult("org_discussion")) {
            // ignore
        } else {
            discussionVolumes?.addAll(discussionVolumes1)
            if ((discussionVolumes?.size ?: 0) > 1) {
                discussionVolumes?.sortByDescending { it.pinyin }
            }
            discussionVolumes?.reverse()
            sortList.addAll(discussionVolumes ?: arrayListOf())
        }

        if (VolumeSettingsRepository.getInstance().findHiddenResult("org")) {
            // ignore
        } else {
            if (companyVolumes.size > 1) {
                companyVolumes.sortByDescending { it.pinyin }
            }
            companyVolumes.reverse()
            sortList.addAll(companyVolumes)
        }

        if (VolumeSettingsRepository.getInstance().findHiddenResult("employee")) {
            // ignore
        } else {
            if (selfVolumes.size > 1) {
                selfVolumes.sortByDescending { it.pinyin }
            }
            selfVolumes.reverse()
            sortList.addAll(selfVolumes)
        }
    }

    /**
     * Puts the organization volume first, then one alphabetical block made of the remaining stored
     * volumes, the associates and the visible discussions. Hidden custom and employee entries are
     * removed at the end.
     */
    private fun sortCommonList(
        volumeCompatReq: DocCommonReq, sortList: ArrayList<Volume>, volumeList: MutableList<Volume>?,
        associateList: MutableList<Volume>, discussionVolumes: List<Volume>?) {
        if (VolumeSettingsRepository.getInstance().findHiddenResult("org")) {
        } else {
            val orgVolume = volumeList?.find { it.volumeType == "org" }
            orgVolume?.let {
                sortList.add(it)
            }
        }
        // The org and employee entries are removed even when org is not hidden, so the org volume
        // never appears twice.
        volumeList?.remove(volumeList?.find { it.volumeType == "org" })
        volumeList?.remove(volumeList?.find { it.volumeType == "employee" })
        associateList.addAll(volumeList ?: arrayListOf())
        val associates = daoManager?.volumeDao()?.queryAssociates(volumeCompatReq.ownerCode)
        associateList.addAll(associates ?: arrayListOf())
        // Each discussion is checked against its own type, so "org_discussion",
        // "template_discussion" and "discussion" can be hidden separately.
        discussionVolumes?.forEach {
            if (!VolumeSettingsRepository.getInstance().findHiddenResult(it.volumeType)) {
                associateList.add(it)
            }
        }
        if (associateList.size > 1) {
            associateList.sortByDescending { it.pinyin }
        }
        associateList.reverse()
        sortList.addAll(associateList)
        // removeAll removes every matching entry of that type from the finished list.
        if (VolumeSettingsRepository.getInstance().findHiddenResult("custom")) {
            sortList.removeAll { it.volumeType == "custom" }
        }
        if (VolumeSettingsRepository.getInstance().findHiddenResult("employee")) {
            sortList.removeAll { it.volumeType == "employee" }
        }
    }

    /**
     * Sends the encrypted password with the delete request. On result status 0 it removes the
     * volume from the database and from the cached list. It then sets RESULT_OK on the activity
     * and, when request.dismissActivity is set, closes it.
     */
    fun deleteVolume(request: DocCommonReq, password: String, activity: Activity) {
        executor.networkIO().execute {
            val jsonObject = JSONObject()
            jsonObject.put("password",
                EncryptHelper.getEncryptedPwd(activity, null, password))
            val params = jsonObject.toString()
            // The encrypted JSON replaces whatever params the request was carrying before it is
            // sent.
            request.params = params
            val result = DocsApiService.getInstance().deleteVolume(request)
            if (result.isNetSuccess) {
                val resultStatus = NetWorkHttpResultHelper.getResultStatus(result.result)
                // A status of 0 is treated as success. Any other status is passed to
                // showErrorToast.
                if (resultStatus == 0) {
                    daoManager?.volumeDao()?.deleteVolume(request.volumeId)
                    executor?.mainThread()?.execute {
                        val volumes = volumeCompatList?.value
                        // The same list object is edited and then assigned back, so that observers
                        // are notified.
                        volumes?.remove(volumes?.find { it.volumeId == request.volumeId })
                        volumeCompatList?.value = volumes
                        activity.setResult(Activity.RESULT_OK)
                        if (request.dismissActivity) {
                            activity.finish()
                        }
                        toastMessage(request.activity!!.getString(R.string.doc_ops_success))
                    }
                }else {
                    executor?.mainThread()?.execute {
                        showErrorToast(resultStatus)
                    }
                }
                // After a network-level success, the HTTP status check below is skipped.
                return@execute
            }
            result.httpStatusCode.also {
                // Any 4xx status, such as 401 or 404, shows the no-permission toast. Other
                // failures show nothing.
                if (it in 400..499) {
                    executor?.mainThread()?.execute {
                        showNoAuthToast()
                    }
                }
            }
        }
    }

    /**
     * Sends the watermark, read-only and shareable flags for one volume. On result status 0 it
     * flips the switch and copies the flags onto the volume that was passed in. It also copies
     * them onto the matching cached entry and saves that entry.
     */
    fun setVolumeSetting(
        request: DocCommonReq,
        volumeSettingsReq: VolumeSettingsReq,
        toggle: WorkplusSwitchCompat,
        volume: Volume
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("show_watermark", volumeSettingsReq.showWatermark)
            jsonObject.put("readonly", volumeSettingsReq.readOnly)
            jsonObject.put("shareable", volumeSettingsReq.shareable)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The JSON is built on the calling thread, before any network work begins.
        request.params = jsonObject.toString()
        executor?.networkIO()?.execute {
            val result = DocsApiService.getInstance().doFileByOps(request)
            if (NetWorkHttpResultHelper.getResultStatus(result.result) == 0) {
                executor?.mainThread()?.execute {
                    toggle.toggle()
                    // The watermark is stored as the string "show" when on and as an empty string
                    // when off.
                    volume.watermark = if (volumeSettingsReq.showWatermark) "show" else ""
                    volume.readonly = volumeSettingsReq.readOnly
                    volume.shareable = volumeSettingsReq.shareable
                    val volumes = volumeCompatList?.value
                    volumes?.find { it.volumeId == request.volumeId }?.let {
                        it.watermark = if (volumeSettingsReq.showWatermark) "show" else ""
                        it.readonly = volumeSettingsReq.readOnly
                        it.shareable = volumeSettingsReq.shareable
                        // Saving runs on the disk executor, after the cached entry has already
                        // been changed on the main thread.
                        executor?.diskIO()?.execute {
                            daoManager?.volumeDao()?.insertOrUpdateVolume(it)
                        }
                    }
                }
                return@execute
            }
            result.httpStatusCode.also {
                // A 4xx status shows the no-permission toast and returns, which skips the error
                // toast below.
                if (it in 400..499) {
                    executor?.mainThread()?.execute {
                        showNoAuthToast()
                    }
                    return@execute
                }
            }
            executor?.mainThread()?.execute {
                showErrorToast(result.status)
            }
        }
    }

    /**
     * Creates a shared space. On success it stores the returned volume and rebuilds the list from
     * the database only, then reports success.
     */
    fun onNewShareSpace(request: DocCommonReq) {
        executor?.networkIO()?.execute {
            val netResult = DocsApiService.getInstance().createVolume(request)
            if (netResult.isNetSuccess) {
                // Parsing fills resultResponse. The isRequestSuccess check then reads that parsed
                // response.
                netResult.result(
                    NetGsonHelper.fromNetJson(netResult.result, VolumeResp::class.java)
                )
            }
            if (netResult.isRequestSuccess) {
                val volume = (netResult.resultResponse as VolumeResp).volume
                daoManager?.volumeDao()?.insertOrUpdateVolume(volume)
                // loadLocalCompat is called from the network thread. It moves the work to the disk
                // executor and publishes the new list on the main thread.
                loadLocalCompat(request, false)
                executor?.mainThread()?.execute {
                    toastMessage(request.activity!!.getString(R.string.doc_new_share_space_success))
                }
                return@execute
            }
            netResult.httpStatusCode.also {
                // A 4xx status shows the no-permission toast and returns. All other failures fall
                // through to showErrorToast with the result's status.
                if (it in 400..499) {
                    executor?.mainThread()?.execute {
                        showNoAuthToast()
                    }
                    return@execute
                }
            }
            executor?.mainThread()?.execute {
                showErrorToast(netResult.status)
            }
        }
    }
}
