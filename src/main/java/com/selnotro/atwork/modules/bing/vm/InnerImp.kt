/*
 * Uploads a bing attachment to the media center. A file whose digest the media center already
 * holds is not sent again: its media id goes to onCheckSumSuccess. Otherwise the file is uploaded
 * (as an image when isImage, else as a common file) under the attachment id, progress going to
 * onProgress, the outcome to onSuccess, onError or onFailure. The deferred result names the upload
 * job (the attachment id) when the upload went through, or is null when it did not.
 */
package com.selnotro.atwork.modules.bing.vm

import android.content.Context
import com.selnotro.atwork.api.sdk.net.MediaCenterHttpURLConnectionUtil
import com.selnotro.atwork.api.sdk.net.model.UploadFileParamsMaker
import com.selnotro.atwork.api.sdk.upload.MediaCenterNetManager
import com.selnotro.atwork.api.sdk.upload.MediaCenterSyncNetService
import com.selnotro.atwork.api.sdk.upload.model.MediaInfoResponseJson
import com.selnotro.atwork.infrastructure.utils.encryption.MD5Utils
import com.w6s.module.bing.model.BingAttachment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class InnerImp {

    class UploadJob(val uuid: String)

    fun uploadToMediaCenter(context: Context, bingAttachment: BingAttachment, listener: UploadListener, isImage: Boolean): Deferred<UploadJob?> =
        CoroutineScope(Dispatchers.IO).async {
            val digest = MD5Utils.getDigest(bingAttachment.attachmentLocalPath)
            val infoHttp = MediaCenterSyncNetService.getInstance().getMediaInfo(context, digest, "digest")
            val info = infoHttp.resultResponse
            if (infoHttp.isRequestSuccess && info is MediaInfoResponseJson && info.isLegal) {
                listener.onCheckSumSuccess(info.mediaInfo.id)
                return@async UploadJob(bingAttachment.attachmentId)
            }

            val params = UploadFileParamsMaker.newRequest().apply {
                setType(if (isImage) MediaCenterNetManager.IMAGE_FILE else MediaCenterNetManager.COMMON_FILE)
                setMsgId(bingAttachment.attachmentId)
                setFilePath(bingAttachment.attachmentLocalPath)
                setMediaProgressListener { progress, _ -> listener.onProgress(HttpProgress(progress.toInt())) }
            }
            val util = MediaCenterHttpURLConnectionUtil.getInstance()
            val http = if (isImage) util.uploadImageFile(context, params) else util.uploadCommonFile(context, params)
            when {
                http.isRequestSuccess -> {
                    listener.onSuccess(http)
                    UploadJob(bingAttachment.attachmentId)
                }
                http.isNetSuccess -> {
                    listener.onError(http)
                    null
                }
                else -> {
                    listener.onFailure(http)
                    null
                }
            }
        }
}
