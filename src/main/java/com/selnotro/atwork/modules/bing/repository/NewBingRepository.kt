/*
 * Creates and edits Bing items as cold flows that each emit the resulting Bing from the server. A
 * text-mode request goes straight to BingSyncNetService. A voice request first uploads the
 * recorded file to the media center, writes the returned media id into the request body, and then
 * sends the same request through the text path. Failed calls are turned into exceptions by
 * NetworkHttpResultErrorHandler and thrown inside the flow, so the collector receives them.
 * Nothing runs until the returned flow is collected.
 */
package com.selnotro.atwork.modules.bing.repository

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.selnotro.atwork.api.sdk.bing.BingSyncNetService
import com.selnotro.atwork.api.sdk.bing.requestJson.EditBingRequest
import com.selnotro.atwork.api.sdk.bing.requestJson.PostBingRequest
import com.selnotro.atwork.api.sdk.bing.responseJson.BingDetailResp
import com.selnotro.atwork.api.sdk.net.MediaCenterHttpURLConnectionUtil
import com.selnotro.atwork.api.sdk.net.model.UploadFileParamsMaker
import com.selnotro.atwork.api.sdk.upload.MediaCenterNetManager
import com.selnotro.atwork.api.sdk.upload.model.MediaUploadResultResponseJson
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.w6s.module.bing.model.Bing
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class NewBingRepository {
    /**
     * The branch depends only on mIsTextInputMode. In voice mode the caller's bingRequest object
     * is changed: it gets the uploaded media id before posting.
     */
    fun newBing(context: FragmentActivity, bingRequest: PostBingRequest): Flow<Bing> = flow {
        if (bingRequest.mIsTextInputMode) {
            postTextBing(context, this, bingRequest)
        } else {
            uploadVoiceAndPostBing(context, this, bingRequest)
        }
    }

    /**
     * Text mode and a voice request whose mVoiceMediaId is already set both go to editTextBing.
     * Only voice mode with an empty id uploads mVoicePath first.
     */
    fun editBing(context: Context, bingId: String, editBingRequest: EditBingRequest): Flow<Bing> = flow {
        when {
            editBingRequest.mIsTextInputMode -> editTextBing(context, this, bingId, editBingRequest)
            // voice already uploaded, no need to upload it again
            !TextUtils.isEmpty(editBingRequest.mBody.mVoiceMediaId) -> editTextBing(context, this, bingId, editBingRequest)
            else -> uploadVoiceAndEditBing(context, this, bingId, editBingRequest)
        }
    }

    suspend fun postTextBing(context: FragmentActivity, flowCollector: FlowCollector<Bing>, bingRequest: PostBingRequest) {
        val result = BingSyncNetService.newBing(context, bingRequest)
        // Both checks must pass. A successful request whose body is not a BingDetailResp is
        // treated as a failure and thrown rather than emitted.
        if (result.isRequestSuccess && result.resultResponse is BingDetailResp) {
            flowCollector.emit((result.resultResponse as BingDetailResp).result)
        } else throw NetworkHttpResultErrorHandler.toException(result)
    }

    suspend fun editTextBing(context: Context, flowCollector: FlowCollector<Bing>, bingId: String, editBingRequest: EditBingRequest) {
        // This works the same way as postTextBing but calls the edit endpoint with bingId, so the
        // emitted Bing is the updated item.
        val result = BingSyncNetService.editBing(context, bingId, editBingRequest)
        if (result.isRequestSuccess && result.resultResponse is BingDetailResp) {
            flowCollector.emit((result.resultResponse as BingDetailResp).result)
        } else throw NetworkHttpResultErrorHandler.toException(result)
    }

    suspend fun uploadVoiceAndPostBing(context: FragmentActivity, flowCollector: FlowCollector<Bing>, bingRequest: PostBingRequest) {
        // Each upload gets a fresh random UUID as its message id, and checksum verification is
        // turned off for it.
        val result = MediaCenterHttpURLConnectionUtil.getInstance()
            .uploadCommonFile(context, UploadFileParamsMaker.newRequest()
                .setType(MediaCenterNetManager.COMMON_FILE)
                .setMsgId(UUID.randomUUID().toString())
                .setFilePath(bingRequest.mBody.mVoicePath)
                .setNeedCheckSum(false)
            )

        if (result.isRequestSuccess) {
            when (val resultResponse = result.resultResponse) {
                is MediaUploadResultResponseJson -> {
                    // Stores the media id on the request body so postTextBing sends it along with
                    // the rest of the request.
                    bingRequest.mBody.voiceMediaId = resultResponse.mediaId
                    postTextBing(context, flowCollector, bingRequest)
                }
            }
        } else throw NetworkHttpResultErrorHandler.toException(result)
    }

    suspend fun uploadVoiceAndEditBing(context: Context, flowCollector: FlowCollector<Bing>, bingId: String, editBingRequest: EditBingRequest) {
        // Mirrors uploadVoiceAndPostBing but accepts a plain Context and finishes through
        // editTextBing with the same bingId.
        val result = MediaCenterHttpURLConnectionUtil.getInstance()
        .uploadCommonFile(context, UploadFileParamsMaker.newRequest()
            .setType(MediaCenterNetManager.COMMON_FILE)
            .setMsgId(UUID.randomUUID().toString())
            .setFilePath(editBingRequest.mBody.mVoicePath)
            .setNeedCheckSum(false)
        )

        if (result.isRequestSuccess) {
            when (val resultResponse = result.resultResponse) {
                is MediaUploadResultResponseJson -> {
                    // Writing the media id here means a later edit of this same request object
                    // takes the branch that skips the upload.
                    editBingRequest.mBody.voiceMediaId = resultResponse.mediaId
                    editTextBing(context, flowCollector, bingId, editBingRequest)
                }
            }
        } else throw NetworkHttpResultErrorHandler.toException(result)
    }
}
