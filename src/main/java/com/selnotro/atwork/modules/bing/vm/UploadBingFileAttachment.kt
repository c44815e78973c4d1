/*
 * Sends a reply's local attachment to the media center. It skips the upload when a file with the
 * same MD5 digest already exists there. Both network calls return their responses directly rather
 * than through callbacks, so the calling thread waits on them. Every outcome is passed back to the
 * view model through checkSumSuccess, uploadSuccess or uploadFail, with the attachment and its
 * reply.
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
import com.w6s.module.bing.model.BingReply

internal fun uploadBingFileAttachment(
    attachment: BingAttachment,
    appContext: Context,
    vm: BingDetailVM,
    bingReply: BingReply
) {
    // The digest is computed from the local file path, so that path must point to a readable file
    // before this runs.
    val digest = MD5Utils.getDigest(attachment.attachmentLocalPath)

    // the file may already exist on the media center, look it up by its digest first
    val checkSumResponse = MediaCenterSyncNetService.getInstance().getMediaInfo(appContext, digest, "digest")
    // The existing media id is reused only when the lookup succeeded and its media info is legal;
    // otherwise the code falls through to a full upload.
    if (checkSumResponse.isRequestSuccess && (checkSumResponse.resultResponse as MediaInfoResponseJson).isLegal) {
        val mediaId = (checkSumResponse.resultResponse as MediaInfoResponseJson).mediaInfo.id
        vm.checkSumSuccess(appContext, mediaId, attachment, bingReply)
        return
    }

    val uploadFileParamsMaker = UploadFileParamsMaker.newRequest().apply {
        setType(MediaCenterNetManager.COMMON_FILE)
        // The attachment id doubles as the message id of the upload request.
        setMsgId(attachment.attachmentId)
        setFilePath(attachment.attachmentLocalPath)
        // Each progress callback stores the progress on the attachment itself and asks the view
        // model to republish it to observers.
        setMediaProgressListener { progress, _ ->
            attachment.uploadProgress = progress.toInt()
            vm.updateUploadAttachmentOnMain(attachment)
        }
    }
    val result = MediaCenterHttpURLConnectionUtil.getInstance().uploadCommonFile(appContext, uploadFileParamsMaker)

    if (result.isRequestSuccess) {
        vm.uploadSuccess(appContext, result, attachment, bingReply)
    } else {
        // A failed upload is only reported; no retry happens here.
        vm.uploadFail(attachment)
    }
}
