/*
 * Keeps the list of document-center uploads that are in progress and drives each upload to its
 * end. resumeUploadFile runs one AsyncTask per step on the upload pool. The task either completes
 * a mapped file at once, asks the server for a digest through postMediaDigest, or sends the next
 * chunk. onPostExecute then starts the next chunk, hands a finished item to the done and doc-list
 * repositories, or marks the item failed or paused. Every change edits the inherited list in place
 * and republishes it. The state codes are 0 done, 1 uploading, 2 paused and 3 failed.
 */
package com.prirator.repository

import android.app.Activity
import android.content.Intent
import android.os.AsyncTask
import android.text.TextUtils
import androidx.lifecycle.MediatorLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.api.sdk.net.MediaCenterHttpURLConnectionUtil
import com.selnotro.atwork.api.sdk.upload.MediaCenterNetManager
import com.selnotro.atwork.api.sdk.upload.model.MediaDigest
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.utils.PatternUtils
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.infrastructure.utils.encryption.EncryptCacheDisk
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import com.google.gson.Gson
import com.prirator.DocExecutors
import com.prirator.R
import com.prirator.Resource
import com.prirator.api.DocsCenterUrlConstantManager
import com.prirator.data.DocDaoManager
import com.prirator.model.DocTransfer
import com.prirator.utli.showFileUploadErrorToast
import com.prirator.utli.toastMessage
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap
import java.util.Vector

/**
 * The list that every method reads and rewrites comes from the base class through
 * getTransferList(). Methods that read it return early when checkLiveData() is true, and otherwise
 * assume both the LiveData value and its data are non-null.
 */
class UploadingTransferRepository(private val executor: DocExecutors, private val dao: DocDaoManager) : TransferRepository(executor, dao, 1) {

    /**
     * Set only when the user pauses an uploading item. The first error callback to reach its
     * main-thread check resets it and shows no toast, so one error toast is swallowed. The flag is
     * shared by all items, not kept per transfer.
     */
    private var isPause: Boolean = false

    private val deletedTransferIds = mutableSetOf<String>()

    override fun getTransferList_2(): MediatorLiveData<Resource<ArrayList<DocTransfer>>> {
        return transferList.asLiveData()
    }

    /**
     * The database delete is queued on the disk executor, but the list change happens at once on
     * the calling thread, so the UI can drop the item before its row is gone.
     */
    fun deleteTransferItem(id: String) {
        deletedTransferIds.add(id)
        executor.diskIO()?.execute {
            dao.docTransferDao().deleteTransferRecode(id)
        }
        if (checkLiveData()) return
        val transferList: ArrayList<DocTransfer> = this.transferList.asLiveData().value!!.data!!
        val docTransfer = transferList.find { it.transferId == id }
        // If no item has this id, find returns null and remove(null) changes nothing, but the list
        // is still republished.
        transferList.remove(docTransfer)
        this.transferList.setValue(Resource.Success(transferList))
    }

    /**
     * Acts as a toggle. An uploading item becomes paused and its connection is broken by
     * transferId. A paused or failed item becomes uploading and restarts from its stored progress.
     * A done item (state 0) is left as it is.
     */
    fun pauseUpload(context: Activity?, id: String) {
        if (checkLiveData()) return
        val transferList: ArrayList<DocTransfer> = this.transferList.asLiveData().value!!.data!!
        val docTransfer = transferList.find { it.transferId == id }
        docTransfer?.run {
            // 1: uploading, 2: paused, 3: failed
            when (state) {
                1 -> {
                    this.state = 2
                    isPause = true
                    // isPause is set before the connection is broken, so it is already true when
                    // the interrupted task reports back.
                    MediaCenterHttpURLConnectionUtil.getInstance().brokenMedia(id)
                }

                2,
                3 -> {
                    this.state = 1
                    resumeUploadFile(context, this)
                }
            }
        }
        this.transferList.setValue(Resource.Success(transferList))
    }

    /**
     * Sets the transfer notice flag and broadcasts the refresh-dot action, then starts every item
     * at once on the upload pool. context must be non-null here, because the broadcast
     * dereferences it with !!.
     */
    fun uploadFilesToDocCenter(context: Activity?, transferList: MutableList<DocTransfer>) {
        PersonalShareInfo.getInstance().setDocTransferNotice(context, true)
        LocalBroadcastManager.getInstance(context!!).sendBroadcast(Intent("ACTION_REFRESH_TRANSFER_DOT"))

        transferList.forEach {
            resumeUploadFile(context, it)
        }

        context.getString(R.string.doc_start_upload_tip).also { toastMessage(it) }
    }

    /**
     * Starts or continues one upload step in the background. Each step either sends nothing
     * (mapped file or instant upload), requests a digest, or sends one chunk from
     * docTransfer.progress.
     */
    internal fun resumeUploadFile(context: Activity?, docTransfer: DocTransfer) {
        // The guard returns when both localPath and mediaId are missing, or when context is null.
        if (StringUtils.isEmpty(docTransfer.localPath) && TextUtils.isEmpty(
                docTransfer.mediaId
            ) || context == null
        ) {
            return
        }
        object : AsyncTask<String?, Double?, HttpResult>() {
            override fun doInBackground(vararg params: String?): HttpResult {
                //如果是映射文件, 就只请求文件上传完成
                if (!TextUtils.isEmpty(docTransfer.mediaId) && !PatternUtils.isUrlLink(docTransfer.mediaId)) {
                    // Builds a completed digest whose status is 0, so onPostExecute takes the
                    // success path without any bytes being sent.
                    val mediaDigest = MediaDigest()
                    val mediaDigestResult = MediaDigest.MediaDigestResult()
                    mediaDigestResult.mStart = 0
                    mediaDigestResult.mCompleted = true
                    mediaDigestResult.mFileSize = docTransfer.fileSize
                    mediaDigestResult.mId = docTransfer.mediaId
                    mediaDigest.mMediaDigestResult = mediaDigestResult
                    mediaDigest.status = 0
                    val httpResult = HttpResult.getInstance().netStatsOK().result(mediaDigest)
                    publishProgress(100.0)
                    return httpResult
                }

                // An empty itemId means the server has no item for this transfer yet, so the
                // digest must be requested before any chunk. Otherwise the upload resumes at the
                // saved offset.
                if (TextUtils.isEmpty(docTransfer.itemId)) {
                    val httpResult = postMediaDigest(context!!, docTransfer)
                    var mediaDigest: MediaDigest? = null
                    if (httpResult.isNetSuccess && httpResult.resultResponse.status == 0) {
                        mediaDigest = httpResult.resultResponse as MediaDigest
                        // state 0: the file already exists on the server
                        if (mediaDigest.mMediaDigestResult.mState == 0) {
                            val mediaDigestResult = mediaDigest.mMediaDigestResult
                            // The server already holds the file, so the item is marked done at
                            // full size. It is saved directly on this background thread.
                            docTransfer.itemId = mediaDigestResult?.mId ?: ""
                            docTransfer.progress = docTransfer.fileSize
                            docTransfer.digest = mediaDigestResult?.mDigest ?: ""
                            docTransfer.state = 0
                            docTransfer.finishTime = System.currentTimeMillis()
                            dao.docTransferDao().insertOrUpdateDocTransfer(docTransfer)
                            publishProgress(100.0)
                            return httpResult
                        }
                    }


                    // A new server item restarts at offset 0 in state 1. It is saved, then put
                    // into the list on the main thread, because updateTransferDoc sets the
                    // LiveData value.
                    if (mediaDigest?.mMediaDigestResult != null) {
                        docTransfer.itemId = mediaDigest.mMediaDigestResult?.mId ?: ""
                        docTransfer.progress = 0
                        docTransfer.state = 1
                        docTransfer.digest = mediaDigest.mMediaDigestResult?.mDigest ?: ""
                        dao.docTransferDao().insertOrUpdateDocTransfer(docTransfer)

                        executor.mainThread().execute { updateTransferDoc(docTransfer) }

                        val uploadAllUrl = DocsCenterUrlConstantManager.getInstance().uploadVolume(context, docTransfer)
                        return MediaCenterHttpURLConnectionUtil.getInstance().resumeUploadAllFile(
                            uploadAllUrl,
                            docTransfer.transferId,
                            docTransfer.localPath,
                            docTransfer.fileSize,
                            docTransfer.progress
                        ) { progress, total -> publishProgress(progress, total) }
                    }

                    // Reached when the digest request failed or returned no digest result.
                    // onPostExecute then reports an error or marks the item paused.
                    return httpResult
                } else {

                    val uploadAllUrl = DocsCenterUrlConstantManager.getInstance().uploadVolume(context, docTransfer)
                    return MediaCenterHttpURLConnectionUtil.getInstance().resumeUploadAllFile(
                        uploadAllUrl,
                        docTransfer.transferId,
                        docTransfer.localPath,
                        docTransfer.fileSize,
                        docTransfer.progress
                    ) { progress, total -> publishProgress(progress, total) }
                }
            }

            override fun onProgressUpdate(vararg values: Double?) {
                super.onProgressUpdate(*values)
                // Only the first published value is forwarded. That value is the byte progress for
                // chunks and 100.0 for mapped or instant uploads.
                handleUploadProgressUpdate(docTransfer.itemId, values[0]!!)
            }

            override fun onPostExecute(httpResult: HttpResult?) {
                if (deletedTransferIds.contains(docTransfer.transferId)) return
                val listeners: Vector<MediaCenterNetManager.MediaUploadListener?> = Vector<MediaCenterNetManager.MediaUploadListener?>()
                listeners.addAll(MediaCenterNetManager.sMediaUploadListenerList)

                if (httpResult!!.isNetSuccess) {
                    val resultResponse = httpResult.resultResponse
                    val status = resultResponse.status
                    // A null or non-zero status shows a toast and marks the item failed (state 3).
                    if (null == status || status != 0) {
                        docTransfer.state = 3
                        updateTransferDoc(docTransfer)
                        executor.diskIO()?.execute{ dao.docTransferDao().insertOrUpdateDocTransfer(docTransfer) }
                        executor.mainThread().execute {
                            if (isPause) {
                                isPause = false
                                return@execute
                            }
                            showFileUploadErrorToast(resultResponse.status ?: httpResult.httpStatusCode)
                        }
                        return
                    }
                    var id = ""
                    if (resultResponse is MediaDigest) {
                        val mediaDigest: MediaDigest = resultResponse
                        // state 1: more chunks are left to upload
                        if (mediaDigest.mMediaDigestResult.mState == 1) {
                            // The list and database are updated before progress moves on. The
                            // recursive call below then starts a new task for the next chunk at
                            // the advanced offset, unless the item was paused. For example, with
                            // chunk size C, the offsets run 0, C, 2C, and so on.
                            updateTransferDoc(docTransfer)
                            executor.diskIO()?.execute{ dao.docTransferDao().insertOrUpdateDocTransfer(docTransfer) }

                            docTransfer.progress = docTransfer.progress + MediaCenterHttpURLConnectionUtil.sResumeUploadChuck
                            if (docTransfer.state == 1) resumeUploadFile(context, docTransfer)
                            return
                        }
                        // The final chunk was accepted. Setting state 0 makes updateTransferDoc
                        // move the item from this list to the done repository.
                        docTransfer.finishTime = System.currentTimeMillis()
                        docTransfer.progress = docTransfer.fileSize
                        docTransfer.state = 0
                        updateTransferDoc(docTransfer)

                        executor.diskIO()?.execute{ dao.docTransferDao().insertOrUpdateDocTransfer(docTransfer) }

                        PersonalShareInfo.getInstance().setDocTransferNotice(context, true)
                        LocalBroadcastManager.getInstance(context!!).sendBroadcast(
                            Intent("ACTION_REFRESH_TRANSFER_DOT")
                        )

                        // The repository registered under the transfer's tag gets the new file
                        // entry only if it is a DocListRepository.
                        val uploadCompleteRepository = RepositoryManager.instance.getRepository(docTransfer.transferTag)
                        (uploadCompleteRepository as? DocListRepository)?.createNewFile(context, docTransfer, false)
                        id = mediaDigest.mMediaDigestResult.mId
                    }

                    // id is non-empty only after a completed MediaDigest response. In that case
                    // the local path's entry in the encrypted cache is released. Any other success
                    // response marks the item failed (state 3).
                    if (null != resultResponse && !StringUtils.isEmpty(id)) {
                        EncryptCacheDisk.getInstance().removeUsing(docTransfer.localPath)
                    } else {
                        docTransfer.state = 3
                        updateTransferDoc(docTransfer)
                        executor.diskIO()?.execute{ dao.docTransferDao().insertOrUpdateDocTransfer(docTransfer) }
                        executor.mainThread().execute {
                            if (isPause) {
                                isPause = false
                                return@execute
                            }
                            showFileUploadErrorToast(httpResult.httpStatusCode)
                        }
                    }
                } else if (httpResult.isNetError || httpResult.isNetFail) {
                    docTransfer.state = 2
                    updateTransferDoc(docTransfer)
                    executor.diskIO()?.execute{ dao.docTransferDao().insertOrUpdateDocTransfer(docTransfer) }
                    executor.mainThread().execute {
                        if (isPause) {
                            isPause = false
                            return@execute
                        }
                        showFileUploadErrorToast(httpResult.httpStatusCode)
                    }
                }

                listeners.clear()
            }
        }.executeOnExecutor(MediaCenterNetManager.UPLOAD_THREAD_POOL)
    }

    /**
     * Must run on the main thread because it sets the LiveData value. An item not yet in the list
     * is appended, matched with equals. A done item is removed and passed to the repository
     * registered as "DoneTransferRepositoryTag".
     */
    internal fun updateTransferDoc(docTransfer: DocTransfer) {
        if (checkLiveData()) return
        val transferList: ArrayList<DocTransfer> = this.transferList.asLiveData().value!!.data!!
        if (!transferList.contains(docTransfer)) transferList.add(docTransfer)

        // finished uploads move to the done list
        when (docTransfer.state) {
            0 -> {
                transferList.remove(docTransfer)
                val doneTransferRepository = RepositoryManager.instance.getRepository("DoneTransferRepositoryTag") as DoneTransferRepository?
                doneTransferRepository?.addTransferDone(docTransfer)
            }
        }

        this.transferList.setValue(Resource.Success(transferList))
    }

    /**
     * A progress of 0.0 is ignored. Only listeners whose msgId equals itemId are told. The loop
     * runs over a snapshot, so listeners added or removed during a callback do not change this
     * pass.
     */
    internal fun handleUploadProgressUpdate(itemId: String?, progress: Double) {
        if (progress == 0.0) return
        val listeners: MutableList<MediaCenterNetManager.MediaUploadListener> = ArrayList()
        listeners.addAll(MediaCenterNetManager.sMediaUploadListenerList)
        listeners.forEach {
            if (it.msgId == itemId) {
                it.uploadProgress(progress)
            }
        }
        listeners.clear()
    }

    /**
     * Posts the file name and size as multipart form data to the volume-exists URL. On success the
     * raw body is replaced by a parsed MediaDigest through result(mediaDigest). On failure the
     * result is returned unchanged.
     */
    fun postMediaDigest(context: Activity?, docTransfer: DocTransfer): HttpResult {
        val url = DocsCenterUrlConstantManager.getInstance().checkVolumeExistRemote(context, docTransfer)
        val params = HashMap<String, String>()
        params["file_name"] = docTransfer.displayName
        params["file_size"] = docTransfer.fileSize.toString()
        val result = HttpURLConnectionComponent.getInstance().postForMultiFormData(url, params)
        if (result.isNetSuccess) {
            val mediaDigest: MediaDigest
            // For a zero-byte file the id is read from the body's "result" field and mState is
            // forced to 0, so the caller treats the upload as already complete. Other files have
            // the whole body parsed by Gson.
            if (docTransfer.fileSize == 0L) {
                mediaDigest = MediaDigest()
                val mediaDigestResult = MediaDigest.MediaDigestResult()
                val jsonObject = JSONObject(result.result)
                mediaDigestResult.mId = jsonObject.optString("result")
                mediaDigestResult.mState = 0
                mediaDigest.mMediaDigestResult = mediaDigestResult
                mediaDigest.status = 0
            } else {
                mediaDigest = Gson().fromJson(result.result, MediaDigest::class.java)
            }
            result.result(mediaDigest)
        }
        return result
    }

}
