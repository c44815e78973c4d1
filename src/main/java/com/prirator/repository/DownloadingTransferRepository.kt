/*
 * Keeps the list of downloads in progress and runs each download. startDownloadFile and
 * pauseDownload both call resumeDownloadFile, which runs an AsyncTask on the shared download pool
 * and resumes from the bytes already on disk. Progress and results go to the transfer table on the
 * disk executor. They are also mirrored into the LiveData list from getTransferList, which every
 * mutating method edits in place and then republishes as Resource.Success. A finished download
 * leaves this list and is handed to the done-transfer repository, while the isPause flag ties a
 * user pause to the failure callback that follows it.
 */
package com.prirator.repository

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.provider.MediaStore
import android.webkit.MimeTypeMap

import androidx.lifecycle.MediatorLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.selnotro.atwork.api.sdk.net.MediaCenterHttpURLConnectionUtil
import com.selnotro.atwork.api.sdk.upload.MediaCenterNetManager
import com.selnotro.atwork.api.sdk.util.NetWorkHttpResultHelper
import com.selnotro.atwork.infrastructure.model.file.FileData
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import com.prirator.DocExecutors
import com.prirator.R
import com.prirator.Resource
import com.prirator.api.DocsCenterUrlConstantManager
import com.prirator.data.DocDaoManager
import com.prirator.model.DocTransfer
import com.prirator.utli.showFileDownloadErrorToast
import com.prirator.utli.showNoAuthToast
import com.prirator.utli.toastMessage

import java.io.File

class DownloadingTransferRepository(
        private val executor: DocExecutors,
        private val dao: DocDaoManager
) : TransferRepository(executor, dao, 2) {
    /**
     * Set when a running download is paused. The next error callback consumes it, clears it and
     * skips its toast. One flag serves every download in this repository.
     */
    private var isPause = false

    private val deletedTransferIds = mutableSetOf<String>()

    override fun getTransferList_2(): MediatorLiveData<Resource<ArrayList<DocTransfer>>> {
        return transferList.asLiveData()
    }

    /**
     * The record is deleted on the disk executor, while the matching item is dropped from the
     * in-memory list by transferId on the calling thread. An unknown id leaves the list unchanged
     * but still republishes it, and the in-memory step stops early when checkLiveData returns
     * true.
     */
    fun deleteTransferItem(id: String) {
        deletedTransferIds.add(id)
        MediaCenterHttpURLConnectionUtil.getInstance().brokenMedia(id)
        executor.diskIO()?.execute {
            dao.docTransferDao().deleteTransferRecode(id)
        }
        if (checkLiveData()) return
        val livedataValue = transferList.asLiveData().value!!
        val list = livedataValue.data
        var curTransfer = list!!.find { it.transferId == id }
        if (curTransfer != null) {
            list.remove(curTransfer)
        }
        transferList.setValue(Resource.Success(list))
    }

    /**
     * 下载中的任务暂停，已暂停或失败的任务继续下载
     */
    fun pauseDownload(context: Activity?, id: String) {
        if (checkLiveData()) return
        val livedataValue = transferList.asLiveData().value!!
        val list = livedataValue.data
        val curTransfer = list!!.find { it.transferId == id }
        if (curTransfer != null) {
            // State 4 becomes 5, raising isPause and calling brokenMedia with the transfer id.
            // States 5 and 6 go back to 4 and restart through resumeDownloadFile. Other states and
            // unknown ids change nothing, but the list is still republished.
            when (curTransfer.state) {
                4 -> {
                    isPause = true
                    curTransfer.state = 5
                    MediaCenterHttpURLConnectionUtil.getInstance().brokenMedia(id)
                }
                5, 6 -> {
                    curTransfer.state = 4
                    resumeDownloadFile(context, curTransfer)
                }
            }
        }
        transferList.setValue(Resource.Success(list))
    }

    /**
     * 开始下载文档，并提示已开始下载
     */
    fun startDownloadFile(context: Activity?, docTransfer: DocTransfer) {
        // With a null activity no download starts and no toast shows.
        context ?: return
        resumeDownloadFile(context, docTransfer)
        toastMessage(context.getString(R.string.doc_start_download_tip))
    }

    fun resumeDownloadFile(context: Activity?, docTransfer: DocTransfer) {
        // The item id stays in the shared downloading list for the task's lifetime, and
        // onPostExecute removes it on every outcome.
        deletedTransferIds.remove(docTransfer.transferId)
        MediaCenterNetManager.sDownloadingList.add(docTransfer.itemId)
        val task = object : AsyncTask<String, Double, HttpResult>() {
            override fun doInBackground(vararg params: String?): HttpResult {
                val burl = DocsCenterUrlConstantManager.getInstance().downloadVolume(context, docTransfer)
                val downloadFile = File(docTransfer.localPath)
                // 从已下载的长度处续传
                val seekPosition = if (downloadFile.exists()) downloadFile.length() else 0L
                // For example, a local partial file of 1,048,576 bytes resumes at that offset and
                // shows that much progress at once. With no file the download starts at 0.
                docTransfer.progress = seekPosition
                docTransfer.state = 4
                dao.docTransferDao().insertOrUpdateDocTransfer(docTransfer)
                // Progress is forwarded through publishProgress as total then progress, so
                // values[1] in onProgressUpdate is the progress.
                return MediaCenterHttpURLConnectionUtil.getInstance().resumeDownloadFile(docTransfer.transferId, burl, seekPosition, docTransfer.fileSize, docTransfer.localPath) { total, progress ->
                    publishProgress(total, progress)
                }
            }

            override fun onProgressUpdate(vararg values: Double?) {
                super.onProgressUpdate(*values)
                val progress: Double = values[1] ?: return
                if (deletedTransferIds.contains(docTransfer.transferId)) return
                docTransfer.progress = progress.toLong()
                docTransfer.state = 4

                // Each progress tick is saved on the disk executor and refreshes the in-memory
                // list on the main executor.
                executor.diskIO()?.execute {
                    dao.docTransferDao().insertOrUpdateDocTransfer(docTransfer)
                }

                executor.mainThread().execute {
                    if (!deletedTransferIds.contains(docTransfer.transferId)) updateTransferDoc(docTransfer)
                }
            }

            override fun onPostExecute(httpResult: HttpResult) {
                MediaCenterNetManager.sDownloadingList.remove(docTransfer.itemId)
                if (deletedTransferIds.remove(docTransfer.transferId)) return
                // A network error or failure stores state 5, which pauseDownload treats as
                // resumable.
                if (httpResult.isNetError || httpResult.isNetFail) {
                    docTransfer.state = 5
                    executor.diskIO()?.execute {
                        dao.docTransferDao().insertOrUpdateDocTransfer(docTransfer)
                    }
                    executor.mainThread().execute {
                        updateTransferDoc(docTransfer)
                    }
                    // A 4xx status such as 403 shows the no-auth toast instead of the generic
                    // download error toast. Either toast is skipped once right after a pause.
                    if (httpResult.httpStatusCode in 400 until 500) {
                        executor.mainThread().execute {
                            if (isPause) {
                                isPause = false
                                return@execute
                            }
                            showNoAuthToast()
                        }
                        return
                    }
                    executor.mainThread().execute {
                        if (isPause) {
                            isPause = false
                            return@execute
                        }
                        showFileDownloadErrorToast(httpResult.status)
                    }
                    return
                }
                httpResult.run {
                    // The status inside the response body decides the outcome. Any value above 0
                    // is reported by toast, and the stored record is set to state 5 on that path.
                    httpStatusCode = NetWorkHttpResultHelper.getResultStatus(result)
                    if (httpStatusCode > 0) {
                        docTransfer.state = 5
                        executor.diskIO()?.execute {
                            dao.docTransferDao().insertOrUpdateDocTransfer(docTransfer)
                        }
                        executor.mainThread().execute {
                            updateTransferDoc(docTransfer)
                        }
                        executor.mainThread().execute {
                            if (isPause) {
                                isPause = false
                                return@execute
                            }
                            showFileDownloadErrorToast(httpStatusCode)
                        }
                        return
                    }
                    // On success progress is set to fileSize and state to 0, so updateTransferDoc
                    // moves the item to the done list before the record is saved.
                    docTransfer.finishTime = System.currentTimeMillis()
                    docTransfer.progress = docTransfer.fileSize
                    docTransfer.state = 0
                    updateTransferDoc(docTransfer)
                    // Sets the transfer notice flag and sends the ACTION_REFRESH_TRANSFER_DOT
                    // local broadcast.
                    PersonalShareInfo.getInstance().setDocTransferNotice(context, true)
                    LocalBroadcastManager.getInstance(context!!).sendBroadcast(Intent("ACTION_REFRESH_TRANSFER_DOT"))
                    val fileType = FileData.getFileType(docTransfer.displayName)
                    // Only files whose display name maps to File_Image are added to the media
                    // store.
                    if (FileData.FileType.File_Image == fileType) {
                        addImageToGallery(docTransfer.localPath, context)
                    }
                    executor.diskIO()?.execute {
                        dao.docTransferDao().insertOrUpdateDocTransfer(docTransfer)
                    }
                    executor.mainThread().execute {
                        val message = context.getString(R.string.download_doc_to_mobile_success, docTransfer.localPath)
                        toastMessage(message)
                    }
                }
            }
        }
        // Runs on the shared download pool rather than AsyncTask's default executor.
        task.executeOnExecutor(MediaCenterNetManager.DOWNLOAD_THREAD_POOL)
    }

    /**
     * Inserts a MediaStore images row that points at the file path through the DATA column, with
     * the current time as its date taken.
     */
    fun addImageToGallery(filePath: String?, context: Context) {
        val contentValues = ContentValues()
        contentValues.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(filePath?.substringAfterLast('.', "")) ?: "image/jpeg"
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, mimeType)
        contentValues.put(MediaStore.MediaColumns.DATA, filePath)
        context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
    }

    /**
     * A transfer the list does not already contain (by equals) is appended. State 0 removes it
     * again and passes it to the repository registered as DoneTransferRepositoryTag. Past the
     * checkLiveData guard the list is always republished.
     */
    private fun updateTransferDoc(docTransfer: DocTransfer) {
        if (checkLiveData()) return
        val livedataValue = transferList.asLiveData().value!!
        val list = livedataValue.data
        if (!list!!.contains(docTransfer)) {
            list.add(docTransfer)
        }
        when (docTransfer.state) {
            // 下载完成，移到已完成列表
            0 -> {
                list.remove(docTransfer)
                RepositoryManager.getInstance().getRepository("DoneTransferRepositoryTag")?.apply {
                    (this as DoneTransferRepository).addTransferDone(docTransfer)
                }
            }
        }
        transferList.setValue(Resource.Success(list))
    }
}
