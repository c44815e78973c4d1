/*
 * Uploads a bing's attachments and then posts or edits the bing. Each attachment runs in its own
 * IO coroutine. It first asks the media center whether a file with the same MD5 digest is already
 * stored; if not, it uploads the file. Progress, media id and status are written into the
 * BingAttachment and then pushed on the main thread to the LiveData in attachmentDataMap. Jobs are
 * kept in attachmentJob under the attachment id so they can be stopped. Posting and editing
 * collect a repository flow on IO and handle the outcome on the main thread.
 */
package com.selnotro.atwork.modules.bing.vm

import android.content.Context

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.bing.requestJson.EditBingRequest
import com.selnotro.atwork.api.sdk.bing.requestJson.PostBingRequest
import com.selnotro.atwork.api.sdk.net.MediaCenterHttpURLConnectionUtil
import com.selnotro.atwork.api.sdk.net.model.UploadFileParamsMaker
import com.selnotro.atwork.api.sdk.upload.MediaCenterNetManager
import com.selnotro.atwork.api.sdk.upload.MediaCenterSyncNetService
import com.selnotro.atwork.api.sdk.upload.model.MediaInfoResponseJson
import com.selnotro.atwork.api.sdk.upload.model.MediaUploadResultResponseJson
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileStatus
import com.selnotro.atwork.infrastructure.utils.encryption.MD5Utils
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import com.selnotro.atwork.manager.BingManagerV2
import com.selnotro.atwork.modules.bing.repository.NewBingRepository
import com.selnotro.atwork.modules.bing.util.sendRefreshBingBroadcast
import com.w6s.module.bing.model.Bing
import com.w6s.module.bing.model.BingAttachment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class NewBingVM: ViewModel() {
    private val repository by lazy {
        NewBingRepository()
    }

    /**
     * Returns without doing anything when the LiveData holds no value. The LiveData is registered
     * before the coroutine starts so the first progress update can find it. A second call with the
     * same attachmentId replaces both map entries.
     */
    fun addNewBingAttachment(context: Context, attachmentLiveData: MutableLiveData<BingAttachment>) {
        val bingAttachment = attachmentLiveData.value ?: return
        attachmentDataMap[bingAttachment.attachmentId] = attachmentLiveData

        val attachmentCoroutine = viewModelScope.launch(Dispatchers.IO) {

            // a file with the same digest already on the media center is reused instead of uploaded
            val digest = MD5Utils.getDigest(bingAttachment.attachmentLocalPath)
            val httpResult = MediaCenterSyncNetService.getInstance().getMediaInfo(context, digest, "digest")
            if (httpResult.isRequestSuccess) {
                val mediaInfoResponseJson = httpResult.resultResponse as MediaInfoResponseJson
                // A failed lookup or a response that is not legal falls through to a full upload.
                if (mediaInfoResponseJson.isLegal) {
                    val id = mediaInfoResponseJson.mediaInfo.id
                    checkSumSuccess(id, bingAttachment)
                    return@launch
                }
            }
            val httpURLConnectionUtil = MediaCenterHttpURLConnectionUtil.getInstance()
            val params = UploadFileParamsMaker
                .newRequest().apply {
                    setType(MediaCenterNetManager.COMMON_FILE)
                    setMsgId(bingAttachment.attachmentId)
                    setFilePath(bingAttachment.attachmentLocalPath)
                    // The listener is called while the upload runs. Each call stores the progress
                    // as an Int and posts the same mutated attachment to the main thread.
                    setMediaProgressListener { progress, _ ->
                        bingAttachment.uploadProgress = progress.toInt()
                        updateUploadAttachmentOnMain(bingAttachment)
                    }
                }

            // This call blocks its IO thread until the upload finishes or fails.
            val uploadHttp = httpURLConnectionUtil.uploadCommonFile(context, params)
            if (uploadHttp.isRequestSuccess) {
                uploadSuccess(uploadHttp, bingAttachment)
            } else {
                uploadFail(bingAttachment)
            }
        }
        // The job is stored only after launch, so it may already have finished by the time it is
        // recorded.
        attachmentJob[bingAttachment.attachmentId] = attachmentCoroutine
    }

    /**
     * jobId is the attachmentId, which is also passed to setMsgId, so the media center call
     * targets this attachment's transfer. Finished or unknown jobs are ignored.
     */
    fun stopAttachmentJob(jobId: String) {
        if (attachmentJob.containsKey(jobId)) {
            attachmentJob[jobId]?.takeIf { it.isActive }?.let {
                MediaCenterNetManager.brokenDownloadingOrUploading(jobId)
                it.cancel()
            }
        }
    }

    /**
     * LiveData.value may only be set on the main thread, so every update goes through here. If the
     * entry has been removed by clear(), the update is dropped.
     */
    private fun updateUploadAttachmentOnMain(bingAttachment: BingAttachment) {
        viewModelScope.launch(Dispatchers.Main) {
            val data = attachmentDataMap[bingAttachment.attachmentId] ?: return@launch
            data.value = bingAttachment
        }
    }

    /**
     * This is the digest-match path: no bytes are uploaded, and the existing media id is reused
     * with the status set straight to SENDED.
     */
    private fun checkSumSuccess(mediaId: String, bingAttachment: BingAttachment) {
        bingAttachment.attachmentMediaId = mediaId
        bingAttachment.fileStatus = FileStatus.SENDED
        updateUploadAttachmentOnMain(bingAttachment)
    }


    private fun uploadSuccess(uploadHttp: HttpResult, bingAttachment: BingAttachment){
        val uploadResponse = uploadHttp.resultResponse
        // Any other response type leaves the attachment's status and media id unchanged.
        if (uploadResponse is MediaUploadResultResponseJson) {
            val mediaId = uploadResponse.mediaId
            bingAttachment.attachmentMediaId = mediaId
            bingAttachment.fileStatus = FileStatus.SENDED
            updateUploadAttachmentOnMain(bingAttachment)
        }
    }

    private fun uploadFail(bingAttachment: BingAttachment) {
        bingAttachment.fileStatus = FileStatus.SEND_FAIL
        updateUploadAttachmentOnMain(bingAttachment)
    }

    private val attachmentJob = hashMapOf<String, Job>()

    /**
     * Holds one LiveData per attachment id. Entries are never removed one at a time, only all at
     * once by clear().
     */
    internal val attachmentDataMap = hashMapOf<String, MutableLiveData<BingAttachment>>()

    /**
     * flowOn moves the repository's work onto IO. onEach handles each emitted Bing, and any
     * exception upstream reaches catch as a failure. launchIn ties the collection to
     * viewModelScope.
     */
    fun newBing(activity: FragmentActivity, bingRequest: PostBingRequest, progress: ProgressDialogHelper) {
        repository.newBing(activity, bingRequest)
            .flowOn(Dispatchers.IO)
            .onEach {
                onNewBingHandleOnMain(activity, true, false, it, progress)
            }.catch {
                onNewBingHandleOnMain(activity, false, false, null, progress)
            }.launchIn(viewModelScope)
    }

    /**
     * Same flow as newBing, but with edit set to true, which changes the refresh broadcast code.
     */
    fun editBing(activity: FragmentActivity, bingId: String, editBingRequest: EditBingRequest, progress: ProgressDialogHelper) {
        repository.editBing(activity, bingId, editBingRequest)
            .flowOn(Dispatchers.IO)
            .onEach {
                onNewBingHandleOnMain(activity, true, true, it, progress)
            }.catch {
                onNewBingHandleOnMain(activity, false, true, null, progress)
            }.launchIn(viewModelScope)
    }

    /**
     * The progress dialog is dismissed on every outcome. Success needs a non-null bing: it is
     * cached, a refresh is broadcast with 1 for an edit and 0 for a new bing, and the activity is
     * closed.
     */
    private fun onNewBingHandleOnMain(activity: FragmentActivity, success: Boolean, edit: Boolean, bing: Bing?, progress: ProgressDialogHelper) {
        viewModelScope.launch(Dispatchers.Main) {
            progress.dismiss()

            if (null != bing && success) {
                BingManagerV2.INSTANCE.saveOrUpdateBingCache(bing)
                sendRefreshBingBroadcast(activity, bing.bingId, if(edit) 1 else 0)

                AtworkToast.showToast(activity.getString(R.string.send_success))
                activity.finish()
            } else {
                AtworkToast.showToast(activity.getString(R.string.file_transfer_status_send_fail))
            }
        }
    }

    /**
     * Running jobs are not cancelled here. Their later updates find no LiveData and are dropped.
     */
    fun clear() {
        attachmentDataMap.clear()
        attachmentJob.clear()
    }

}
