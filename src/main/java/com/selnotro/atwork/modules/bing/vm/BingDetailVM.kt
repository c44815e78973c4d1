/*
 * Backs the bing detail screen, holding the bing itself, a merged timeline of replies and read
 * confirmations, and a list of real replies only, all as LiveData that is written only from
 * coroutines launched on Dispatchers.Main. Loading starts with queryLocalBingReply, whose local
 * replies are merged with synthetic read entries built from the bing's confirm list; the server is
 * then paged in blocks of 50, starting after the count already stored locally. A file, image or
 * voice reply is first shown as a placeholder at the head of the timeline, then uploaded on IO.
 * Upload progress reaches the UI through the per-attachment LiveData registered in
 * attachmentDataMap, and a successful upload writes the media id into the reply's raw JSON before
 * replyBing sends it. Star, confirm, read, recall and delete each collect one repository flow and
 * hand success or failure to their own handler.
 */
package com.selnotro.atwork.modules.bing.vm

import android.app.Activity
import android.content.Context
import android.text.format.Formatter
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velbevan.db.service.repository.BingReplyRepositoryV2
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.bing.requestJson.BasicBingReplyReq
import com.selnotro.atwork.api.sdk.bing.requestJson.BingOptReq
import com.selnotro.atwork.api.sdk.bing.requestJson.BingReplyFileReq
import com.selnotro.atwork.api.sdk.bing.requestJson.BingReplyImageReq
import com.selnotro.atwork.api.sdk.bing.requestJson.BingReplyVoiceReq
import com.selnotro.atwork.api.sdk.upload.MediaCenterNetManager
import com.selnotro.atwork.api.sdk.upload.model.MediaUploadResultResponseJson
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileStatus
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import com.selnotro.atwork.manager.BingManagerV2
import com.selnotro.atwork.modules.bing.repository.BingDetailRepository
import com.selnotro.atwork.modules.bing.repository.BingMainRepository
import com.google.gson.Gson
import com.w6s.module.bing.model.Bing
import com.w6s.module.bing.model.BingAttachment
import com.w6s.module.bing.model.BingReply
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.UUID

class BingDetailVM: ViewModel() {

    private val repository = BingDetailRepository()

    internal val _bing = MutableLiveData<Bing>()
    val bing: LiveData<Bing> = _bing

    /**
     * Timeline shown to the user: stored and server replies plus "opsRead" entries made from the
     * confirm list, newest first as first merged.
     */
    internal val _allReplyList = MutableLiveData<ArrayList<BingReply>>()
    val allReplyList: LiveData<ArrayList<BingReply>> = _allReplyList

    /**
     * Only real replies, with no confirm-list entries; replyBing re-sorts it by timestamp whenever
     * a reply is sent.
     */
    private val _onlyReplyList = MutableLiveData<ArrayList<BingReply>>()
    val onlyReplyList: LiveData<ArrayList<BingReply>> = _onlyReplyList

    /**key: attachmentId*/
    internal val attachmentDataMap = HashMap<String, MutableLiveData<BingAttachment>>()

    /**key: attachmentId*/
    private val attachmentJob = HashMap<String, Job>()

    /**
     * No progress dialog is passed, so a load failure only reaches fetchBingRemoteError, which
     * also receives isFirstInit.
     */
    fun loadBingDetail(activity: FragmentActivity, bingId: String?, isFirstInit: Boolean) {
        fetchBingRemote(activity, bingId, null, isFirstInit)
    }

    /**
     * Toggles the star flag of the cached bing; if the bing is not in BingManagerV2's cache,
     * nothing happens and no dialog is shown. For example, a starred bing sends a request with
     * isStarred = false.
     */
    fun starBing(activity: FragmentActivity, bingId: String?) {
        val bing = BingManagerV2.INSTANCE.getBingInCache(bingId) ?: return
        val isStarred = !bing.isStarred()

        val progressHelper = ProgressDialogHelper(activity)
        progressHelper.show()
        repository.starBing(activity, bingId, isStarred)
            .flowOn(Dispatchers.IO)
            .onEach {
                // the star state changes immediately, without waiting for the server push
                bing.setStar(isStarred)
                // Republishes the same, now mutated, bing object and dismisses the dialog on Main.
                refreshBingDetail(bing, progressHelper)
            }
            .catch {
                // Passing null keeps the current bing value and only dismisses the dialog; the
                // cached isStarred flag is left unchanged on failure.
                refreshBingDetail(null, progressHelper)
                val resString = if (isStarred) R.string.bing_star_fail else R.string.bing_unstar_fail
                showToastOnMain(activity.getString(resString))
            }
            .launchIn(viewModelScope)
    }

    fun queryLocalBingReply(bing: Bing?) {
        // A null bing queries replies with an empty id.
        val bingId = bing?.bingId ?: ""
        repository.queryBingReplies(bingId)
            .flowOn(Dispatchers.IO)
            .onEach {
                // The stored replies are published at once, and compatBingOpt then republishes
                // them merged with confirmations; each emission of the local query also starts a
                // new remote fetch.
                refreshAllListOnMain(it)
                compatBingOpt(bing, it)
            }.launchIn(viewModelScope)
    }

    /**
     * Turns the bing's confirm list into read-operation replies and merges them with the local replies.
     */
    internal fun compatBingOpt(bing: Bing?, localReplyList: ArrayList<BingReply>) {
        val allReplyList = ArrayList<BingReply>()
        allReplyList.addAll(localReplyList)
        bing?.getConfirmList()?.forEach {
            val bingReply = BingReply()
            // A fresh random id on every merge, so these synthetic entries get different ids each
            // time they are rebuilt.
            bingReply.replyId = UUID.randomUUID().toString()
            bingReply.bingId = bing.bingId
            bingReply.timestamp = it.confirmTime
            // The entry's raw body is the serialized BingOptReq of the confirming user, and the
            // confirm time becomes its timestamp so it sorts among real replies.
            bingReply.bingReplyRaw = Gson().toJson(BingOptReq(it.mUserId))
            bingReply.replyBingType = "opsRead"

            allReplyList += bingReply
        }
        // Newest first; confirmations and replies are interleaved only by timestamp.
        allReplyList.sortByDescending { it.timestamp }
        refreshAllListOnMain(allReplyList)
        refreshOnlyReplyListOnMain(localReplyList)
        // Skip equals the local count, so with 12 stored replies the first server request asks for
        // items after the twelfth.
        alsoFetchBingRepliesRemote(bing?.bingId, localReplyList.size)
    }

    internal fun alsoFetchBingRepliesRemote(bingId: String?, skip: Int) {
        repository.fetchBingRepliesRemote(bingId, skip)
            .flowOn(Dispatchers.IO)
            .onEach {
                // The current LiveData lists are mutated in place and then set again, so the same
                // instances stay in use.
                val allReplyList = _allReplyList.value ?: arrayListOf()
                val onlyReplyList = _onlyReplyList.value ?: arrayListOf()

                val repliesList = ArrayList<BingReply>()
                it.forEach { replyData ->
                    val reply = replyData.convertToBingReply()
                    reply.bingId = bingId ?: ""
                    repliesList += reply
                }
                // The server page order is reversed before it is saved and merged.
                repliesList.reverse()
                // Each fetched page is stored locally before it is shown.
                BingReplyRepositoryV2.getInstance().batchInsertBingReply(repliesList)
                if (skip == 0) {
                    allReplyList.addAll(repliesList)
                    onlyReplyList.addAll(repliesList)

                    repliesList.sortByDescending { reply -> reply.timestamp }
                } else {
                    // For later pages, the page is sorted newest first, inserted at the head of
                    // the timeline and appended to the end of the reply-only list.
                    repliesList.sortByDescending { reply -> reply.timestamp }
                    allReplyList.addAll(0, repliesList)
                    onlyReplyList.addAll(repliesList)
                }
                refreshOnlyReplyListOnMain(onlyReplyList)
                refreshAllListOnMain(allReplyList)

                // a full page means there may be more replies on the server
                if (it.size >= 50) {
                    // Paging continues recursively: 50 replies fetched at skip 12 lead to a
                    // request at skip 62, while a page of 49 ends the chain. A failed page also
                    // ends it.
                    alsoFetchBingRepliesRemote(bingId, skip + 50)
                }
            }
            .catch {
                alsoFetchBingRepliesRemoteError()
            }
            .launchIn(viewModelScope)

    }

    /**
     * isAfterUpload is true when replyBingFileAttachment has already put this reply at the head of
     * the timeline, so only the reply-only list receives it again.
     */
    fun replyBing(context: Context, bingReply: BingReply, isAfterUpload: Boolean) {
        repository.replyBing(context, bingReply)
            .flowOn(Dispatchers.IO)
            .onEach {
                val allReplyList = _allReplyList.value ?: arrayListOf()
                val onlyReplyList = _onlyReplyList.value ?: arrayListOf()
                if (!isAfterUpload) {
                    // The server-returned reply goes to the front of the timeline; the timeline is
                    // not re-sorted here.
                    allReplyList.add(0, it)
                }
                onlyReplyList.add(0, it)
                refreshAllListOnMain(allReplyList)
                onlyReplyList.sortByDescending { reply -> reply.timestamp }
                refreshOnlyReplyListOnMain(onlyReplyList)
            }
            .catch {
                handleReplyBingError(it)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Returns without doing anything if the LiveData holds no attachment.
     */
    fun replyBingFileAttachment(context: Context, bingReply: BingReply, attachmentLiveData: MutableLiveData<BingAttachment>) {
        val bingAttachment = attachmentLiveData.value ?: return
        val allReplyList = this.allReplyList.value ?: arrayListOf()
        // The reply appears in the timeline before the upload starts, which is why the later
        // replyBing call passes isAfterUpload = true.
        allReplyList.add(0, bingReply)
        refreshAllListOnMain(allReplyList)
        // Registered by attachment id so updateUploadAttachmentOnMain can push progress and status
        // to the view observing this LiveData.
        attachmentDataMap[bingAttachment.attachmentId] = attachmentLiveData
        val job = viewModelScope.launch(Dispatchers.IO) {

            val uploadListener = object : UploadListener {
                override fun onProgress(httpProgress: HttpProgress) {
                    // Converts percent to bytes: 40% of a 2,000,000-byte file gives 800,000, shown
                    // as the formatted done and total sizes joined by "/". A missing size counts
                    // as 0.
                    val fileSize = bingAttachment.attachmentSize?.toDouble() ?: 0.0
                    val result = (httpProgress.percentNumber.toDouble() / 100) * fileSize
                    val number = Formatter.formatFileSize(context, result.toLong())
                    bingAttachment.downloadPercentProgress = number + "/" + Formatter.formatFileSize(context, fileSize.toLong())
                    bingAttachment.attachmentDownloadProgress = httpProgress.percentNumber
                    updateUploadAttachmentOnMain(bingAttachment)
                }

                // Both success callbacks record the media id and then send the reply through
                // replyBing.
                override fun onSuccess(http: HttpResult) {
                    uploadSuccess(context, http, bingAttachment, bingReply)
                }

                override fun onCheckSumSuccess(mediaId: String) {
                    checkSumSuccess(context, mediaId, bingAttachment, bingReply)
                }

                override fun onError(http: HttpResult?) {
                    uploadFail(bingAttachment)
                }

                override fun onFailure(http: HttpResult?) {
                    uploadFail(bingAttachment)
                }
            }

            // Set on the attachment object but not published until the next progress or status
            // update.
            bingAttachment.fileStatus = FileStatus.SENDING
            val result = InnerImp().uploadToMediaCenter(context, bingAttachment, uploadListener, false).await()
            // A non-null result supplies the upload job uuid; null marks the attachment as failed
            // and shows that at once.
            if (result != null) {
                bingAttachment.uploadJobId = result.uuid
            } else {
                bingAttachment.fileStatus = FileStatus.SEND_FAIL
                updateUploadAttachmentOnMain(bingAttachment)
            }
        }

        // Keyed by attachment id, so stopAttachmentJob must receive that id; the same string is
        // passed to MediaCenterNetManager when stopping.
        attachmentJob[bingAttachment.attachmentId] = job
    }

    fun confirmBing(context: Context, bingId: String?) {
        repository.confirmBing(context, bingId)
            .flowOn(Dispatchers.IO)
            .onEach {
                // On success, BingManagerV2 records the confirm state for this bing; failures go
                // to confirmBingError.
                BingManagerV2.INSTANCE.updateBingConfirmOrRead(BingDomain.OPts_CONFIRM, context, bingId)
            }.catch {
                ConfirmBingErrorHandler()(this, it)
            }.launchIn(viewModelScope)
    }

    fun readBing(context: Context, bingId: String?) {
        repository.readBing(context, bingId)
            .flowOn(Dispatchers.IO)
            .onEach {
                // Same as confirmBing, but records the read state.
                BingManagerV2.INSTANCE.updateBingConfirmOrRead(BingDomain.OPs_HAD_READ, context, bingId)
            }.catch {
                ReadBingErrorHandler()(this, it)
            }.launchIn(viewModelScope)
    }

    fun recallBing(context: Activity, bingId: String?) {
        repository.recallBing(context, bingId)
            .flowOn(Dispatchers.IO)
            .onEach {
                // The UI handlers run in a new coroutine launched on Main, for both success and
                // failure.
                viewModelScope.launch(Dispatchers.Main) {
                    RecallBingAction(context, bingId.orEmpty())(this)
                }
            }
            .catch {
                viewModelScope.launch(Dispatchers.Main) {
                    RecallBingErrorAction()(this)
                }
            }
            .launchIn(viewModelScope)
    }

    fun deleteBing(context: Activity, bingId: String) {
        // Reuses the list-based delete of BingMainRepository with a single id.
        BingMainRepository()
            .deleteBings(context, arrayListOf(bingId))
            .flowOn(Dispatchers.IO)
            .onEach {
                viewModelScope.launch(Dispatchers.Main) {
                    DeleteBingAction(context, bingId)(this)
                }
            }
            .catch {
                viewModelScope.launch(Dispatchers.Main) {
                    DeleteBingErrorAction()(this)
                }
            }
            .launchIn(viewModelScope)
    }

    fun stopAttachmentJob(jobId: String) {
        // Unknown ids and jobs that have already finished are ignored; an active upload is broken
        // off in MediaCenterNetManager before its coroutine is cancelled.
        if (attachmentJob.containsKey(jobId)) {
            val job = attachmentJob[jobId]
            if (job?.isActive == true) {
                MediaCenterNetManager.brokenDownloadingOrUploading(jobId)

                job.cancel()
            }
        }
    }

    /**
     * Callers often pass the same mutated list instance; setting it again still notifies
     * observers.
     */
    fun refreshAllListOnMain(newValues: ArrayList<BingReply>) {
        viewModelScope.launch(Dispatchers.Main) {
            _allReplyList.value = newValues
        }
    }

    fun refreshOnlyReplyListOnMain(newValues: ArrayList<BingReply>) {
        viewModelScope.launch(Dispatchers.Main) {
            _onlyReplyList.value = newValues
        }
    }

    private fun fetchBingRemote(activity: Activity, bingId: String?, progressHelper: ProgressDialogHelper?, isFirstInit: Boolean) {
        repository.fetchBingRemote(bingId)
            .flowOn(Dispatchers.IO)
            .onEach {
                refreshBingDetail(it, progressHelper)
            }
            .catch {
                FetchBingRemoteErrorHandler(isFirstInit, activity)(this, it)
            }
            .launchIn(viewModelScope)
    }

    /**
     * A null bing leaves the current value unchanged, and the dialog, if any, is dismissed in
     * either case.
     */
    internal fun refreshBingDetail(bing: Bing?, progressHelper: ProgressDialogHelper?) {
        viewModelScope.launch(Dispatchers.Main) {
            if (bing != null) {
                _bing.value = bing
            }
            progressHelper?.dismiss()
        }
    }

    internal fun updateUploadAttachmentOnMain(bingAttachment: BingAttachment) {
        viewModelScope.launch(Dispatchers.Main) {
            // No effect if the attachment's LiveData was never registered in
            // replyBingFileAttachment.
            attachmentDataMap[bingAttachment.attachmentId]?.value = bingAttachment
        }
    }

    internal fun uploadSuccess(context: Context, uploadHttp: HttpResult, bingAttachment: BingAttachment, bingReply: BingReply) {

        // Only a MediaUploadResultResponseJson result leads to sending; any other response type
        // leaves the reply unsent and the attachment status unchanged.
        when (val response = uploadHttp.resultResponse) {
            is MediaUploadResultResponseJson -> {
                val mediaId = response.mediaId
                bingAttachment.attachmentMediaId = mediaId
                bingAttachment.fileStatus = FileStatus.NOT_DOWNLOAD
                bingReply.bingAttachment = bingAttachment
                bingReply.timestamp = TimeUtil.getCurrentTimeInMillis()

                // Must run before replyBing so the JSON that is sent carries the uploaded media
                // id.
                updateMediaId(bingReply, response.mediaId)

                replyBing(context, bingReply, true)
            }
        }

    }

    /**
     * Same steps as uploadSuccess, used when the server reports the media id directly instead of
     * through an upload response.
     */
    internal fun checkSumSuccess(context: Context, mediaId: String, bingAttachment: BingAttachment, bingReply: BingReply) {
        bingAttachment.attachmentMediaId = mediaId
        bingAttachment.fileStatus = FileStatus.NOT_DOWNLOAD
        bingReply.bingAttachment = bingAttachment
        bingReply.timestamp = TimeUtil.getCurrentTimeInMillis()

        updateMediaId(bingReply, mediaId)

        replyBing(context, bingReply, true)
    }

    private fun updateMediaId(bingReply: BingReply, mediaId: String) {
        // "file" and "image" map to their request types, and any other type is parsed as a voice
        // request; the raw JSON is parsed, given the media id and serialized back.
        val replyReq: BasicBingReplyReq = when(bingReply.replyBingType) {
            "file" -> {
                Gson().fromJson<BingReplyFileReq>(bingReply.bingReplyRaw, BingReplyFileReq::class.java)
            }

            "image" -> {
                Gson().fromJson<BingReplyImageReq>(bingReply.bingReplyRaw, BingReplyImageReq::class.java)
            }

            else -> {
                Gson().fromJson<BingReplyVoiceReq>(bingReply.bingReplyRaw, BingReplyVoiceReq::class.java)
            }
        }

        replyReq.mediaId = mediaId
        bingReply.bingReplyRaw = Gson().toJson(replyReq)
    }

    /**
     * Used for both onError and onFailure, so both end in the same SEND_FAIL state.
     */
    internal fun uploadFail(bingAttachment: BingAttachment) {
        bingAttachment.fileStatus = FileStatus.SEND_FAIL
        updateUploadAttachmentOnMain(bingAttachment)
    }

    /**
     * Lets callers running on IO show the toast from the main thread.
     */
    internal fun showToastOnMain(toastMsg: String) {
        viewModelScope.launch(Dispatchers.Main) {
            showToastMessage(toastMsg)
        }
    }

    /**
     * A failed page of server replies ends the paging; the replies already shown stay.
     */
    private fun alsoFetchBingRepliesRemoteError() {
    }

}
