/*
 * Downloads and unpacks offline data packages (the zipped web content of light apps and similar):
 * the zip is fetched to a file, unpacked into a folder, and the listener hears the start, the
 * download progress, and success or error, all on the main thread. A light app's package is its
 * package media id, unpacked under the web cache folder in a folder of that name.
 */
package com.selnotro.atwork.manager

import android.content.Context
import com.velbevan.threadGear.HighPriorityCachedTreadPoolExecutor
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.utils.AtWorkDirUtils
import com.selnotro.atwork.infrastructure.utils.ZipUtil
import com.selnotro.atwork.utils.ImageCacheHelper
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

object DataPackageManager {

    interface OnLoadDataListener {
        fun onStart()

        fun onSuccess()

        fun onError()

        fun downloadProgress(progress: Double, size: Double)
    }

    @JvmStatic
    fun loadData(context: Context, appBundles: AppBundles, listener: OnLoadDataListener) {
        val packageId = appBundles.mPackageId
        if (packageId.isNullOrEmpty()) {
            listener.onError()
            return
        }
        val cacheDir = AtWorkDirUtils.getInstance().webCacheDir + File.separator
        loadData(context, packageId, ImageCacheHelper.getMediaUrl(packageId), "$cacheDir$packageId.zip", "$cacheDir$packageId${File.separator}", listener)
    }

    /**
     * Downloads url to zipPath and unpacks it into unzipDir; key names the package in the logs of
     * the caller and is not used here otherwise.
     */
    @JvmStatic
    fun loadData(context: Context, key: String, url: String, zipPath: String, unzipDir: String, listener: OnLoadDataListener) {
        listener.onStart()
        HighPriorityCachedTreadPoolExecutor.getInstance().execute {
            val success = runCatching {
                download(url, File(zipPath), listener)
                ZipUtil.upZipFile(zipPath, unzipDir)
                File(zipPath).delete()
            }.isSuccess
            BaseApplicationLike.runOnMainThread {
                if (success) listener.onSuccess() else listener.onError()
            }
        }
    }

    private fun download(url: String, target: File, listener: OnLoadDataListener) {
        target.parentFile?.mkdirs()
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            if (connection.responseCode !in 200..299) {
                throw IllegalStateException("download failed: ${connection.responseCode}")
            }
            val total = connection.contentLengthLong.toDouble()
            var read = 0L
            connection.inputStream.use { input ->
                FileOutputStream(target).use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val count = input.read(buffer)
                        if (count < 0) break
                        output.write(buffer, 0, count)
                        read += count
                        if (total > 0) {
                            val progress = read * 100.0 / total
                            BaseApplicationLike.runOnMainThread { listener.downloadProgress(progress, total) }
                        }
                    }
                }
            }
        } finally {
            connection.disconnect()
        }
    }
}
