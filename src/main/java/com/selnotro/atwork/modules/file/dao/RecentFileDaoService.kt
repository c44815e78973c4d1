/*
 * The downloaded files the user keeps: deleting one removes the file from the device (off the
 * calling thread) and then tells the handler (what = 4112) so the file screens refresh.
 */
package com.selnotro.atwork.modules.file.dao

import android.os.Handler
import java.io.File
import java.util.concurrent.Executors

class RecentFileDaoService private constructor() {

    companion object {
        const val MSG_DOWNLOAD_FILE_DELETED = 4112

        private val instance = RecentFileDaoService()

        @JvmStatic
        fun getInstance(): RecentFileDaoService = instance
    }

    private val executor = Executors.newSingleThreadExecutor()

    fun deleteDownloadFileByFileId(handler: Handler, mediaId: String?, filePath: String?) {
        executor.execute {
            if (!filePath.isNullOrEmpty()) {
                File(filePath).delete()
            }
            handler.sendEmptyMessage(MSG_DOWNLOAD_FILE_DELETED)
        }
    }
}
