/*
 * Shared image compression defaults. The size limit evaluates to 2,097,152.
 */
package com.selnotro.atwork.cordova.plugin

import android.app.Activity
import android.graphics.BitmapFactory
import android.util.Log
import com.velbevan.workplus.module.plugin.SelectPhotoParams
import com.velbevan.workplus.module.plugin.TakePhotoParams
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.api.sdk.net.MediaCenterHttpURLConnectionUtil
import com.selnotro.atwork.api.sdk.net.model.UploadFileParamsMaker
import com.selnotro.atwork.api.sdk.upload.MediaCenterNetManager
import com.selnotro.atwork.api.sdk.upload.MediaCenterSyncNetService
import com.selnotro.atwork.api.sdk.upload.model.MediaInfoResponseJson
import com.selnotro.atwork.cordova.plugin.model.MediaSelectedResponseJson
import com.selnotro.atwork.infrastructure.utils.AtWorkDirUtils
import com.selnotro.atwork.infrastructure.utils.BitmapUtil
import com.selnotro.atwork.infrastructure.utils.FileUtil
import com.selnotro.atwork.infrastructure.utils.encryption.Base64Util
import com.selnotro.atwork.infrastructure.utils.encryption.MD5Utils
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import com.selnotro.atwork.modules.note.bean.NoteImageData
import java.io.File
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.bither.util.NativeUtil
import org.apache.cordova.CallbackContext

const val DEFAULT_COMPRESS_WIDTH = 1136
const val DEFAULT_COMPRESS_HEIGHT = 1136
const val DEFAULT_COMPRESS_SIZE = (2L * 1024L * 1024L)

/*
 * Compresses camera or gallery images into timestamped JPEG files under the app image directory,
 * then reports them to a Cordova callback or returns them as note image data. The callback-based
 * methods show a progress dialog and do the file and native compression work on an IO coroutine.
 * They build a MediaSelectedResponseJson and either answer at once or first pass it to
 * asyncUploadImage. asyncUploadImage runs syncUploadImage for each item on a pool thread, reusing
 * a server media entry when the file digest is already known and uploading otherwise.
 * dismissDialog always posts to the main thread, so any worker may call it.
 */
/**
 * Stateless singleton: every method builds its own paths and dialog, so calls can overlap without
 * sharing state.
 */
object ImageCompressorUtil {
    fun compress(activity: Activity, callbackContext: CallbackContext, filePath: String, content: ByteArray?, takePhotoParams: TakePhotoParams, autoUpload: Boolean) {

        // The dialog is shown on the caller's thread before the IO coroutine starts, and every
        // branch below ends in dismissDialog, which is what closes it.
        val dialogHelper = ProgressDialogHelper(activity)
        dialogHelper.show()
        GlobalScope.launch(Dispatchers.IO) {
            val file = File(filePath)
            val mediaSelectedInfoBean = MediaSelectedResponseJson()

            // Bytes passed in take priority over the file. With neither, readFileContent is null
            // and compressBitmap receives a null bitmap instead of a decode attempt.
            val readFileContent = if (content != null) {
                content
            } else {
                if (file.exists()) {
                    FileUtil.readFile(filePath)
                } else {
                    null
                }
            }

            // The name is the current time in milliseconds plus a suffix, e.g. a time of 1234
            // gives 1234-compress.jpg appended to the image directory path.
            val compressFilePath = AtWorkDirUtils.getInstance().getImageDir(activity) + System.currentTimeMillis() + "-compress.jpg"
            // specs.size is multiplied by 1024 * 1024 for the third argument and passed unscaled
            // as the last, so a size of 2 gives 2097152 and 2.
            NativeUtil.compressBitmap(if (readFileContent != null) BitmapFactory.decodeByteArray(readFileContent, 0, readFileContent.size) else null, compressFilePath, takePhotoParams.specs.size * 1024 * 1024, 2160, takePhotoParams.specs.size)
            Log.e("hello", "compressFileSize = " + File(compressFilePath).length())

            // Both infos are read, but only one set is used below, chosen by useOriginal.
            val originSizeInfo = BitmapUtil.getImageInfo(filePath)
            val compressSizeInfo = BitmapUtil.getImageInfo(compressFilePath)

            mediaSelectedInfoBean.apply {
                // delete takes precedence over useOriginal: with delete set, key and imageURL are
                // both emptied because the files are removed below; otherwise useOriginal picks
                // the source path over the compressed copy.
                key = if (takePhotoParams.delete) "" else if (takePhotoParams.useOriginal) filePath else compressFilePath
                imageURL = if (takePhotoParams.delete) "" else if (takePhotoParams.useOriginal) filePath else compressFilePath
                imageInfo = MediaSelectedResponseJson.ImageInfo().apply {
                    height = if (takePhotoParams.useOriginal) originSizeInfo.height else compressSizeInfo.height
                    width = if (takePhotoParams.useOriginal) originSizeInfo.width else compressSizeInfo.width
                    size = if (takePhotoParams.useOriginal) originSizeInfo.size else compressSizeInfo.size
                }
                // The Base64 text is read from whichever file useOriginal selects before the
                // delete step below, so it is still returned even when both files are removed.
                base64 = if (takePhotoParams.isBase64Callback()) Base64Util.encode(FileUtil.readFile(if (takePhotoParams.useOriginal) filePath else compressFilePath)) else ""
            }
            mediaSelectedInfoBean.filePath = if (takePhotoParams.useOriginal) filePath else compressFilePath
            Log.e("base", "size = " + mediaSelectedInfoBean.base64.length)

            // Errors while deleting are swallowed so that the callback is still sent.
            if (takePhotoParams.delete) {
                val compressFile = File(compressFilePath)

                try {
                    if (file.exists()) {
                        file.delete()
                    }

                    compressFile.delete()

                } catch (throwable: Throwable) {

                }
            }

            // With autoUpload the callback waits for the upload thread. get(0) is the single bean
            // placed in the list, now carrying its mediaId.
            if (autoUpload) {
                val arrayListOf = arrayListOf(mediaSelectedInfoBean)
                asyncUploadImage(activity, arrayListOf, object : ImageUploadedListener {
                    override fun onImageUploaded(jsons: List<MediaSelectedResponseJson>?) {
                        callbackContext.success(jsons?.get(0))
                        dismissDialog(dialogHelper)
                    }
                })
            } else {
                // Without an upload, the result is sent from a coroutine on the main thread.
                dismissDialog(dialogHelper)
                GlobalScope.launch(Dispatchers.Main) {
                    callbackContext.success(mediaSelectedInfoBean)
                }
            }

        }

    }

    /**
     * Compresses each selected item in order, writing one file per item, and answers once with the
     * whole list. key keeps the original path and imageURL holds the compressed one. There is no
     * upload, Base64 or delete step here.
     */
    fun mutilCompress(activity: Activity, callbackContext: CallbackContext, mediaSelectedList: List<MediaSelectedResponseJson>, selectPhotoParams: SelectPhotoParams) {
        val dialogHelper = ProgressDialogHelper(activity)
        dialogHelper.show()
        GlobalScope.launch(Dispatchers.IO) {
            val arrayList = arrayListOf<MediaSelectedResponseJson>()
            for (item in mediaSelectedList) {
                val isExistsFile = File(item.filePath).exists()
                // A missing file yields null content, which is passed on as a null bitmap.
                val fileContent = if (isExistsFile) FileUtil.readFile(item.filePath) else null
                val compressFilePath = AtWorkDirUtils.getInstance().getImageDir(activity) + System.currentTimeMillis() + "-compress.jpg"
                NativeUtil.compressBitmap(if (fileContent != null) BitmapFactory.decodeByteArray(fileContent, 0, fileContent.size) else null, compressFilePath, selectPhotoParams.specs.size * 1024 * 1024, 2160, selectPhotoParams.specs.size)
                val imageInfo = BitmapUtil.getImageInfo(compressFilePath)
                val mediaSelectedBean = MediaSelectedResponseJson()
                mediaSelectedBean.apply {
                    key = item.filePath
                    imageURL = compressFilePath
                    this.imageInfo = MediaSelectedResponseJson.ImageInfo().apply {
                        height = imageInfo.height
                        width = imageInfo.width
                        size = imageInfo.size
                    }
                }
                arrayList.add(mediaSelectedBean)
            }
            // dismissDialog posts to the main thread, whereas success is called directly here on
            // the IO worker.
            dismissDialog(dialogHelper)
            callbackContext.success(arrayList)
        }
    }

    /**
     * Same flow as compress, but the image comes only from in-memory bytes. filePath is read
     * solely for Base64 when useOriginal is set, and image info always comes from the compressed
     * file. No file is deleted; delete only empties key and imageURL.
     */
    fun defaultCompress(
        activity: Activity,
        callbackContext: CallbackContext,
        filePath: String,
        content: ByteArray?,
        takePhotoParams: TakePhotoParams,
        autoUpload: Boolean) {

        val dialogHelper = ProgressDialogHelper(activity)
        dialogHelper.show()

        GlobalScope.launch(Dispatchers.IO) {
            val mediaSelectedInfoBean = MediaSelectedResponseJson()
            val compressFilePath = AtWorkDirUtils.getInstance().getImageDir(activity) + System.currentTimeMillis() + "-compress.jpg"
            NativeUtil.compressBitmap(if (content != null) BitmapFactory.decodeByteArray(content, 0, content.size) else null, compressFilePath, takePhotoParams.specs.size * 1024 * 1024, 2160, takePhotoParams.specs.size)
            val compressFile = File(compressFilePath)

            val compressSizeInfo = BitmapUtil.getImageInfo(compressFilePath)

            mediaSelectedInfoBean.apply {
                key = if (takePhotoParams.delete) "" else compressFilePath
                imageURL = if (takePhotoParams.delete) "" else compressFilePath
                imageInfo = MediaSelectedResponseJson.ImageInfo().apply {
                    height = compressSizeInfo.height
                    width = compressSizeInfo.width
                    size = compressSizeInfo.size
                }
                base64 = if (takePhotoParams.isBase64Callback()) Base64Util.encode(FileUtil.readFile(if (takePhotoParams.useOriginal) filePath else compressFilePath)) else ""
            }
            mediaSelectedInfoBean.filePath = compressFilePath

            if (autoUpload) {
                val arrayListOf = arrayListOf(mediaSelectedInfoBean)
                asyncUploadImage(activity, arrayListOf, object : ImageUploadedListener {
                    override fun onImageUploaded(jsons: List<MediaSelectedResponseJson>?) {
                        callbackContext.success(jsons?.get(0))
                        dismissDialog(dialogHelper)
                    }
                })
            } else {
                dismissDialog(dialogHelper)
                GlobalScope.launch(Dispatchers.Main) {
                    callbackContext.success(mediaSelectedInfoBean)
                }
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread with no dialog. It compresses the bytes to a
     * temporary file, captures that file's Base64 and dimensions, then deletes it so nothing stays
     * on disk. A failed delete is only printed.
     */
    fun noteTakePhotoCompress(activity: Activity, content: ByteArray?, takePhotoParams: TakePhotoParams): NoteImageData {
        val compressFilePath = AtWorkDirUtils.getInstance().getImageDir(activity) + System.currentTimeMillis() + "-compress.jpg"
        NativeUtil.compressBitmap(if (content != null) BitmapFactory.decodeByteArray(content, 0, content.size) else null, compressFilePath, takePhotoParams.specs.size * 1024 * 1024, 2160, takePhotoParams.specs.size)

        val compressSizeInfo = BitmapUtil.getImageInfo(compressFilePath)

        val noteImageData = NoteImageData().also {
            it.base64 = Base64Util.encode(FileUtil.readFile(compressFilePath))
            it.height = compressSizeInfo.height
            it.width = compressSizeInfo.width
        }

        try {
            FileUtil.delete(compressFilePath)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return noteImageData
    }

    /**
     * Takes a file that is already compressed and consumes it: after its Base64 and dimensions are
     * read, the file at compressPath is deleted.
     */
    fun noteTakePhotoCompressV2(compressPath: String): NoteImageData {
        val compressSizeInfo = BitmapUtil.getImageInfo(compressPath)

        val noteImageData = NoteImageData().also {
            it.base64 = Base64Util.encode(FileUtil.readFile(compressPath))
            it.height = compressSizeInfo.height
            it.width = compressSizeInfo.width
        }

        try {
            FileUtil.delete(compressPath)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return noteImageData
    }

    /**
     * Like noteTakePhotoCompress, but the source is read from filePath first. The source file is
     * left in place and only the temporary compressed copy is deleted.
     */
    fun noteSelectPhotoCompress(activity: Activity, filePath: String, takePhotoParams: TakePhotoParams): NoteImageData {
        val readFileContent = FileUtil.readFile(filePath)

        val compressFilePath = AtWorkDirUtils.getInstance().getImageDir(activity) + System.currentTimeMillis() + "-compress.jpg"
        NativeUtil.compressBitmap(if (readFileContent != null) BitmapFactory.decodeByteArray(readFileContent, 0, readFileContent.size) else null, compressFilePath, takePhotoParams.specs.size * 1024 * 1024, 2160, takePhotoParams.specs.size)

        val compressSizeInfo = BitmapUtil.getImageInfo(compressFilePath)

        val noteImageData = NoteImageData().also {
            it.base64 = Base64Util.encode(FileUtil.readFile(compressFilePath))
            it.height = compressSizeInfo.height
            it.width = compressSizeInfo.width
        }

        try {
            FileUtil.delete(compressFilePath)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return noteImageData
    }

    /**
     * Called once per asyncUploadImage call with every input item, on the pool thread rather than
     * the main thread.
     */
    internal interface ImageUploadedListener {
        fun onImageUploaded(jsons: List<MediaSelectedResponseJson>?);
    }

    /**
     * Each call creates its own cached thread pool and submits one task, which uploads the items
     * one after another. An item whose result is null or not a network success gets an empty
     * mediaId but is still included, so the listener always receives the same count in input
     * order.
     */
    internal fun asyncUploadImage(activity: Activity, jsons: List<MediaSelectedResponseJson>, listener: ImageUploadedListener) {
        val threadPool = Executors.newCachedThreadPool()
        threadPool.submit(Runnable {
            kotlin.run {
                val uploadedList = arrayListOf<MediaSelectedResponseJson>()
                for (json in jsons) {
                    val mediaResult = try {
                        syncUploadImage(activity, json.filePath, json.key)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    val isUploaded = mediaResult != null && mediaResult.isNetSuccess
                    // After a digest hit, resultResponse is the MediaInfoResponseJson from the
                    // lookup, so the id comes from that response rather than from an upload.
                    json.mediaId = if (isUploaded) MediaCenterNetManager.getMediaId(mediaResult!!.resultResponse) else ""
                    uploadedList.add(json)
                }
                listener.onImageUploaded(uploadedList)
            }
        })
    }

    /**
     * Dialog calls are posted to the main thread so that worker threads can call this; a null
     * helper is ignored.
     */
    fun dismissDialog(dialogHelper: ProgressDialogHelper?) {
        GlobalScope.launch(Dispatchers.Main) {
            dialogHelper?.dismiss()
        }
    }

    /**
     * Looks up the file's MD5 digest first, so a file the server already stores is linked instead
     * of being sent again.
     */
    private fun syncUploadImage(activity: Activity, imagePath: String, imageId: String): HttpResult {
        // 文件摘要
        val fileDigest = MD5Utils.getDigest(imagePath)
        var result = MediaCenterSyncNetService.getInstance().getMediaInfo(activity, fileDigest, "digest")

        // 若文件摘要已存在
        if (result.isRequestSuccess) {
            val response = result.resultResponse as MediaInfoResponseJson

            // Only a legal existing entry is reused. A failed lookup or an entry that is not legal
            // falls through to a fresh upload.
            if (response.isLegal) {
                val mediaInfo = response.mediaInfo

                MediaCenterNetManager.linkMedia(activity, mediaInfo.id, -1L, null)
                return result
            }
        }

        // 普通资源
        val uploadFileParamsMaker = UploadFileParamsMaker.newRequest()
                .setMsgId(imageId)
                .setFileDigest(fileDigest)
                .setFilePath(imagePath)
                .setExpireLimit(-1)
        // The request carries the digest computed above and uses imageId as its message id; the
        // upload's HttpResult is returned unchanged.
        return MediaCenterHttpURLConnectionUtil.getInstance().uploadImageFile(activity, uploadFileParamsMaker)
    }
}
