/*
 * Uploads the user's chosen images to the media center off the main thread and inserts them into
 * the editor as image blocks. onPreExecute shows the progress dialog. doInBackground uploads each
 * non-empty file and builds an ImageVm holding its media ids and image info, falling back to a
 * lookup by digest when the upload request fails. onPostExecute adds one span per result, then
 * reopens the keyboard and hides the dialog. The caller's imageVmList is filled in place and
 * returned, so entries already in it are inserted too, and all work is skipped when the fragment
 * is not attached.
 */
package com.selnotro.atwork.modules.richtext

import android.app.Activity
import android.os.AsyncTask
import android.util.Log
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.api.sdk.net.MediaCenterHttpURLConnectionUtil
import com.selnotro.atwork.api.sdk.upload.MediaCenterNetManager
import com.selnotro.atwork.api.sdk.upload.MediaCenterSyncNetService
import com.selnotro.atwork.api.sdk.upload.model.MediaCompressResponseJson
import com.selnotro.atwork.infrastructure.model.file.MediaItem
import com.selnotro.atwork.infrastructure.utils.BitmapUtil
import com.selnotro.atwork.infrastructure.utils.FileUtil
import com.selnotro.atwork.infrastructure.utils.encryption.EncryptCacheDisk
import com.selnotro.atwork.infrastructure.utils.encryption.MD5Utils
import com.selnotro.atwork.modules.richtext.model.ImageVm
import com.selnotro.atwork.utils.AtworkUtil
import com.selnotro.atwork.utils.GifChatHelper
import org.json.JSONObject

open class SendImageTask (
    private val progress: ProgressDialogHelper,
    private val fragment: RichEditorPageDialogFragment,
    private val selectedList: List<MediaItem>,
    private val isOriginalMode: Boolean,
    private val imageVmList: ArrayList<ImageVm>
    ) : AsyncTask<Void, Void, ArrayList<ImageVm>>() {

    override fun onPreExecute() {
        super.onPreExecute()
        progress.show()
    }

    /**
     * When the fragment has been detached, nothing is inserted and the dialog is not dismissed
     * here. The dialog is dismissed at 400 ms and the keyboard shown at 500 ms, so the keyboard
     * appears after the dialog is gone.
     */
    override fun onPostExecute(result: ArrayList<ImageVm>) {
        if (fragment.isAdded) {
            for (imageVm in result) {
                fragment.doAddBlockImageSpan(
                    imageVm.path,
                    imageVm,
                    null,
                    false
                )
            }
            fragment.mHandler.postDelayed({
                AtworkUtil.showInput(fragment.getLifecycleActivity() as Activity, fragment.richEditText)
            }, 500)
            fragment.mHandler.postDelayed({
                progress.dismiss()
            }, 400)
        }
    }

    override fun doInBackground(vararg params: Void?): ArrayList<ImageVm> {
        if (fragment.isAdded) {
            for (mediaItem in selectedList) {
                // Empty files produce no ImageVm and are never uploaded.
                if (FileUtil.isEmptySize(mediaItem.filePath)) {
                    continue
                }
                val imageVm = ImageVm()
                var mMediaId: String
                var mediaId = ""
                val localPath = mediaItem.filePath
                // Upload and digest use the path returned by the encrypted cache, while the stored
                // path and the size and dimensions come from the selected file's own path.
                val loadBitmapCachePath = EncryptCacheDisk.getInstance()
                    .getOriginalFilePathAndCheck(mediaItem.filePath, true)
                // This digest is sent with the upload and is also the key for the fallback lookup
                // below.
                val md5 = MD5Utils.getDigest(loadBitmapCachePath)
                val imageInfo = BitmapUtil.getImageInfo(localPath)
                // isOriginalMode is passed through to the upload; the progress callback only logs
                // the values it receives.
                val result = MediaCenterHttpURLConnectionUtil.getInstance()
                    .uploadFullImageFile(
                        AtworkApplicationLike.baseContext, mediaItem.identifier,
                        md5, loadBitmapCachePath, isOriginalMode
                    ) { value, size -> Log.e("======", "value===$value   size===$size") }
                if (result.isRequestSuccess) {
                    val response: MediaCompressResponseJson =
                        result.resultResponse as MediaCompressResponseJson
                    // The compressed image's media id becomes mediaId. The original image's id,
                    // when the response carries one, becomes originalMediaId; otherwise it stays
                    // an empty string.
                    mMediaId = response.mMediaCompressInfo?.mCompressImg?.mMediaId ?: continue
                    var mediaIdTemp: String = ""
                    if (response.mMediaCompressInfo != null) {
                        if (response.mMediaCompressInfo.mOriginalImg != null) {
                            if (response.mMediaCompressInfo.mOriginalImg.mMediaId != null) {
                                mediaIdTemp = response.mMediaCompressInfo.mOriginalImg.mMediaId
                            }
                        }
                    }
                    // The thumbnail id is read from the raw response text at
                    // result.thumb_media.media_id. If parsing throws, the error is printed and
                    // thumbnailId stays an empty string.
                    val thumbnailId = result.result
                    try {
                        val jsonObject = JSONObject(thumbnailId)
                        val thumbJson = jsonObject.getJSONObject("result")
                        mediaId = thumbJson.optJSONObject("thumb_media")
                            .optString("media_id")
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    imageVm.path = localPath!!
                    imageVm.isGif = GifChatHelper.isGif(localPath)
                    imageVm.size = imageInfo.size
                    imageVm.width = imageInfo.width
                    imageVm.height = imageInfo.height
                    imageVm.thumbnailId = mediaId
                    imageVm.mediaId = mMediaId
                    imageVm.originalMediaId = mediaIdTemp
                    imageVmList.add(imageVm)
                } else {
                    // upload failed: look the file up on the media center by its digest
                    val senderMediaId: String
                    // The fallback fills only mediaId, leaving thumbnailId and originalMediaId
                    // empty. If this lookup also fails, the image is dropped without notice.
                    val senderMediaNetResult = MediaCenterSyncNetService.getInstance()
                        .getMediaInfo(
                            AtworkApplicationLike.baseContext, md5,
                            "digest"
                        )
                    if (senderMediaNetResult.isRequestSuccess) {
                        senderMediaId =
                            MediaCenterNetManager.getMediaId(senderMediaNetResult.resultResponse)
                        imageVm.path = localPath!!
                        imageVm.isGif = GifChatHelper.isGif(localPath)
                        imageVm.size = imageInfo.size
                        imageVm.width = imageInfo.width
                        imageVm.height = imageInfo.height
                        imageVm.thumbnailId = ""
                        imageVm.mediaId = senderMediaId
                        imageVm.originalMediaId = ""
                        imageVmList.add(imageVm)
                    }
                }
            }
        }
        // The result contains only the images that got a media id, in selection order.
        return imageVmList
    }
}
