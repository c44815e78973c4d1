/*
 * Carries out the IHttpStrategy calls on top of OKHttpConnUtil.handleOkHttpClient: plain requests,
 * multipart posts, file downloads and chunked uploads. Each request follows at most one redirect
 * through handleRedirectUrl, and the outcome becomes an HttpResult. While a transfer runs, its
 * live Response sits in one of two maps, keyed by download id or message id, so that disconnect,
 * isDownloading and isUploading can reach it from other callers. Each transfer removes its own
 * entry when it ends. The public methods never let a Throwable escape; it becomes a not-200 result
 * with code -1 and the error message.
 */
package com.selnotro.atwork.api.sdk.net

import android.graphics.BitmapFactory
import android.text.TextUtils
import com.selnotro.atwork.api.sdk.net.model.DownloadFileParamsMaker
import com.selnotro.atwork.api.sdk.net.model.UploadFileParamsMaker
import com.selnotro.atwork.api.sdk.net.spi.IHttpStrategy
import com.selnotro.atwork.api.sdk.net.util.HttpUrlConnUtils
import com.selnotro.atwork.api.sdk.upload.model.MediaCompressResponseJson
import com.selnotro.atwork.api.sdk.upload.model.MediaUploadResultResponseJson
import com.selnotro.atwork.infrastructure.support.AtworkConstants
import com.selnotro.atwork.infrastructure.utils.BitmapUtil
import com.selnotro.atwork.infrastructure.utils.ImageShowHelper
import com.selnotro.atwork.infrastructure.utils.JsonUtil
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.infrastructure.utils.ProgressRequestBody
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.infrastructure.utils.file.FileStreamHelper
import com.selnotro.atwork.infrastructure.utils.net.JSONMediaType
import com.selnotro.atwork.infrastructure.utils.net.OKHttpConnUtil
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import com.w6s.coroutineScope
import com.w6s.ctxApp
import com.w6s.ioDispatcher
import com.w6s.mainDispatcher
import kotlinx.coroutines.launch
import okhttp3.Response
import org.json.JSONObject
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStreamReader
import java.io.RandomAccessFile

/**
 * Keeps the two connection maps as its only state; the maps are plain HashMaps shared by the
 * request threads and the IO coroutines started in disconnect and disconnectionAll.
 */
class OkHttpConnStrategy: IHttpStrategy {

    /**
     * 记录各个下载连接
     */
    private val downloadHttpURLConnection = HashMap<String, Response>()


    /**
     * 记录各个上传连接
     */
    private var uploadHttpURLConnection = HashMap<String, Response>()

    /**
     * Sends one request and, if it is a redirect, resends the same method, body and headers once
     * to the Location target. A second redirect is not followed: its 3xx code fails isSuccessful
     * and is returned as netStatusNot200. readTimeOut is not passed to the client.
     */
    override fun doPostOrPutHttp(urlString: String, params: String?, method: String, contentType: String, readTimeOut: Int?, headerMap: HashMap<String, String>?): HttpResult {

        try {

            var response: Response  = OKHttpConnUtil.INSTANCE.handleOkHttpClient(urlString, method, contentType, params, headerMap, null)
            if (response.isRedirect) {

                // Besides returning Location, this copies any Set-Cookie value into headerMap, so
                // the resent request carries that cookie.
                var redirectUrlStr: String? = handleRedirectUrl(response, headerMap)
                response.close()
                
                if (TextUtils.isEmpty(redirectUrlStr)) {
                    // A redirect with no Location header is reported as -400, not as a server
                    // code.
                    return HttpResult().netStatusNot200(-400)
                }
                response = OKHttpConnUtil.INSTANCE.handleOkHttpClient(redirectUrlStr!!, method, contentType, params, headerMap, null)
            }
            if (response.isSuccessful) {
                // The body is read as a string once; a success with no body gives a null result.
                return HttpResult.getInstance().netStatsOK().result(response.body?.string())
            } else {
                response.close()
                return HttpResult.getInstance().netStatusNot200(response.code)
            }

        } catch (tr: Throwable) {
            // Catching Throwable also covers network and parsing errors, which all come back as
            // code -1 with the message text.
            return HttpResult.getInstance().netStatusNot200(-1).result(tr.message)
        }
    }



    override fun doGetOrDeleteHttp(urlString: String, method: String, readTimeOut: Int?, headerMap: HashMap<String, String>?): HttpResult {
        // GET and DELETE reuse the post path with an empty body and a JSON content type.
        return doPostOrPutHttp(urlString, "", method, "application/json", readTimeOut, headerMap)
    }

    override fun postForMultiFormData(urlString: String, paramsMap: HashMap<String, String>?): HttpResult {

        // paramsMap is sent as request headers, not form fields, so the caller's map itself gains
        // the Accept entry; a null map sends no extra headers.
        paramsMap?.put("Accept", "*/*")
        // The body is empty, so only the headers and the multipart content type reach the server.
        return doPostOrPutHttp(urlString, "","POST", "multipart/form-data;boundary=${HttpURLConnectionComponent.boundary}", null, paramsMap)

    }

    override fun doDownloadFile(paramsMaker: DownloadFileParamsMaker): HttpResult {
        try {

             // The headers live on the params maker and are changed in place, so a reused maker
             // keeps the Accept, Cookie and Range values set here.
             paramsMaker.headers["Accept"] = "*/*"
            if (!TextUtils.isEmpty(paramsMaker.cookie)) {
                paramsMaker.headers["Cookie"] = paramsMaker.cookie!!
            }

            // downloadPos -1 means start from the beginning; any other value asks for a range from
            // that byte, e.g. 2048 gives "bytes=2048-*".
            if (paramsMaker.downloadPos != -1L) {
                paramsMaker.headers.put("Range", "bytes=" + paramsMaker.downloadPos + "-*");
            }



            var response = OKHttpConnUtil.INSTANCE.handleOkHttpClient(paramsMaker.downloadUrl, "GET", "", "", paramsMaker.headers, null)

            // The entry is stored before the redirect check, so isDownloading is already true
            // while the first response is open; after a redirect the map holds the new
            // response.
            synchronized(downloadHttpURLConnection) { downloadHttpURLConnection[paramsMaker.downloadId] = response }

            if (response.isRedirect) {
                val redirectUrl = handleRedirectUrl(response, paramsMaker.headers)
                response.close()
                if (TextUtils.isEmpty(redirectUrl)) {
                    return HttpResult().netStatusNot200(-400)
                }

                response = OKHttpConnUtil.INSTANCE.handleOkHttpClient(redirectUrl!!, "GET", "", "", paramsMaker.headers, null)
                synchronized(downloadHttpURLConnection) { downloadHttpURLConnection[paramsMaker.downloadId] = response }
            }
            if (response.isSuccessful) {
                // On success the body is written to disk; a JSON error envelope makes the handler
                // throw, which the catch below turns into -1 with its message.
                response.use { handleDownloadMediaResponse(paramsMaker, it) }

            } else {
                synchronized(downloadHttpURLConnection) { downloadHttpURLConnection.remove(paramsMaker.downloadId) }
                response.close()
                return HttpResult.getInstance().netStatusNot200(response.code)

            }
        } catch (e: Throwable) {
            return HttpResult.getInstance().netStatusNot200(-1).result(e.message)

        } finally {
            // Runs on every exit, success included, so isDownloading turns false as soon as this
            // method returns.
            synchronized(downloadHttpURLConnection) { downloadHttpURLConnection.remove(paramsMaker.downloadId) }
        }

        return HttpResult.getInstance().netStatsOK()
    }

    override fun doUploadFile(uploadFileParamsMaker: UploadFileParamsMaker): HttpResult {
        try {
            // A reconnected upload asks the server to close the connection afterwards; a first
            // attempt asks it to keep the connection alive.
            uploadFileParamsMaker.headers["Connection"] = if (uploadFileParamsMaker.mIsReconnected) "close" else "Keep-Alive"
            uploadFileParamsMaker.headers["Accept"] = "*/*"
            var fileName = uploadFileParamsMaker.mFileName
            // Names ending in "-original" gain an extension, e.g. "abc-original" becomes
            // "abc-original.jpg".
            if (fileName.endsWith("-original")) {
                fileName += ".jpg"
            }

            uploadFileParamsMaker.headers["file_name"] = fileName
            uploadFileParamsMaker.headers["file_path"] = uploadFileParamsMaker.mFilePath

            //只上传部分文件(断点续传）
            if (uploadFileParamsMaker.mIsResumeChuck) {
                // Range for one resumable chunk, capped at the last byte. If the chunk size were
                // 512 and a 1000-byte file resumed at 800, the end would be 1312, which is over
                // 1000, so it becomes 999 and the header reads "bytes=800-999/1000".
                var endPos = uploadFileParamsMaker.mStartPos + MediaCenterHttpURLConnectionUtil.sResumeUploadChuck
                if (endPos > uploadFileParamsMaker.mFileSize) {
                    endPos = uploadFileParamsMaker.mFileSize - 1
                }
                uploadFileParamsMaker.headers["Range"] = "bytes=" + uploadFileParamsMaker.mStartPos + "-" + endPos + "/" + uploadFileParamsMaker.mFileSize
            }

            // The extra map tells handleOkHttpClient how to build the upload body: the UPLOAD_FILE
            // flag, a progress listener, file_media for original images and START_POS for resumed
            // chunks.
            val response = OKHttpConnUtil.INSTANCE.handleOkHttpClient(uploadFileParamsMaker.mUrl, "POST", "multipart/form-data;boundary=${MediaCenterHttpURLConnectionUtil.boundary}", "", uploadFileParamsMaker.headers, HashMap<String, Any>().apply {
                put("UPLOAD_FILE", true)
                put("UPLOAD_LISTENER", object: ProgressRequestBody.Listener{
                    override fun onProgress(progress: Int) {
                        // The same integer progress goes into both listener arguments.
                        uploadFileParamsMaker.mMediaProgressListener?.progress(progress.toDouble(), progress.toDouble())

                    }
                })
                if (uploadFileParamsMaker.mIsOriginalImg) {
                    put("file_media", "media")
                }
                if (uploadFileParamsMaker.mIsResumeChuck) {
                    put("START_POS", uploadFileParamsMaker.mStartPos)
                }
            })

            // The response is only registered after handleOkHttpClient has returned, so
            // isUploading reports it only while the result is being handled.
            synchronized(uploadHttpURLConnection) { uploadHttpURLConnection.put(uploadFileParamsMaker.mMsgId, response) }

            if (response.isSuccessful) {
                synchronized(uploadHttpURLConnection) { uploadHttpURLConnection.remove(uploadFileParamsMaker.mMsgId) }
                return handleUploadMediaResponse(uploadFileParamsMaker, response)
            } else {
                synchronized(uploadHttpURLConnection) { uploadHttpURLConnection.remove(uploadFileParamsMaker.mMsgId) }
                response.close()
                return HttpResult.getInstance().netStatusNot200(response.code)
            }

        } catch (e: Throwable) {
            return HttpResult.getInstance().netStatusNot200(-1).result(e.message)

        } finally {
            // Removes the entry on every exit; on the success and error branches it was already
            // removed, and removing again has no effect.
            synchronized(uploadHttpURLConnection) { uploadHttpURLConnection.remove(uploadFileParamsMaker.mMsgId) }
        }

    }

    /**
     * Returns at once and does the closing on the IO dispatcher. The upload map is searched first,
     * so if an id is in both maps only the upload body is closed, though both entries are removed.
     * The listener is told on the main dispatcher even if closing threw.
     */
    override fun disconnect(connectId: String, listener: BreakMediaListener?) {
        ctxApp.coroutineScope.launch(ioDispatcher) {
            try {
                var response = synchronized(uploadHttpURLConnection) { uploadHttpURLConnection[connectId] }
                if (response == null) response = synchronized(downloadHttpURLConnection) { downloadHttpURLConnection[connectId] }
                response?.body?.close()

                synchronized(uploadHttpURLConnection) { uploadHttpURLConnection.remove(connectId) }
                synchronized(downloadHttpURLConnection) { downloadHttpURLConnection.remove(connectId) }

            } catch (e: Throwable) {
                // 关闭失败时忽略, 仍然通知监听者
            }

            ctxApp.coroutineScope.launch(mainDispatcher) { listener?.onFinish() }
        }
    }

    /**
     * True only between registration and the finally block of doDownloadFile.
     */
    override fun isDownloading(connectId: String): Boolean {
        return synchronized(downloadHttpURLConnection) { downloadHttpURLConnection.containsKey(connectId) }
    }

    override fun isUploading(connectId: String): Boolean {
        return synchronized(uploadHttpURLConnection) { uploadHttpURLConnection.containsKey(connectId) }
    }

    /**
     * Closes every registered body on the IO dispatcher and then empties both maps; unlike
     * disconnect, it notifies no listener.
     */
    override fun disconnectionAll() {
        ctxApp.coroutineScope.launch(ioDispatcher) {
            synchronized(uploadHttpURLConnection) {
                uploadHttpURLConnection.values.forEach {
                    it.body?.close()
                }
                uploadHttpURLConnection.clear()
            }
            synchronized(downloadHttpURLConnection) {
                downloadHttpURLConnection.values.forEach {
                    it.body?.close()
                }
                downloadHttpURLConnection.clear()
            }
        }
    }



    /**
     * Returns the Location header, or null if there is none. One Set-Cookie value is copied into
     * the outgoing Cookie header, and only when a header map was given.
     */
    private fun handleRedirectUrl(
        response: Response,
        headerMap: HashMap<String, String>?
    ): String? {
        val redirectUrl = response.headers["Location"]
        val cookies = response.headers["Set-Cookie"]
        if (!TextUtils.isEmpty(cookies) && headerMap != null) {
            headerMap.put("Cookie", cookies!!)
        }
        return redirectUrl
    }


    /**
     * 处理媒体文件下载回执
     *
     * @param response
     */
    @Throws(Throwable::class)
    private fun handleDownloadMediaResponse(
        paramsMaker: DownloadFileParamsMaker,
        response: Response
    ) {
        // A JSON content type means the server sent a status envelope instead of file bytes.
        if (response?.body?.contentType() == JSONMediaType) {
            var responseJsonStr = response.body?.string() ?: ""
            val jsonObject = JSONObject(responseJsonStr)
            val status = jsonObject.getInt("status")
            // Token failures throw: a message containing "locked" gives "token locked", and any
            // other message gives "token not found".
            if (status == AtworkConstants.TOKEN_EXPIRED || status == AtworkConstants.TOKEN_MISSING || status == AtworkConstants.TOKEN_NOT_FOUND) {
                val message = jsonObject.getString("message")
                var isLocked = false
                if (!TextUtils.isEmpty(message)) {
                    isLocked = message.indexOf("locked") != -1
                }
                if (isLocked) {
                    // 锁定
                    throw IllegalArgumentException("token locked")
                } else {
                    //token 丢失
                    throw IllegalArgumentException("token not found")
                }
            }

            // Any other status is a failure too, as no file is written.
            if (status != AtworkConstants.MEDIA_NOT_FOUND) {
                throw IllegalArgumentException(jsonObject.optString("message"))
            }
            throw IllegalArgumentException("media not found")
        }
        // The stream is consumed by the branch matching downloadType; a type outside the three
        // below reads nothing.
        val inputStream = response.body?.byteStream()

        if (MediaCenterHttpURLConnectionUtil.DOWNLOAD_TYPE.THUMBNAIL == paramsMaker?.downloadType) {
            // Thumbnails are decoded into a bitmap, turned back into bytes, compressed and saved;
            // the bitmap is recycled only after the save.
            val bitmap = BitmapFactory.decodeStream(inputStream)
            val bytes = BitmapUtil.Bitmap2Bytes(bitmap)
            val data = ImageShowHelper.compressImageForThumbnail(bytes)
            FileStreamHelper.saveFile(paramsMaker.encrypt, paramsMaker.downloadPath, data)
            bitmap.recycle()
        } else if (MediaCenterHttpURLConnectionUtil.DOWNLOAD_TYPE.ORIGINAL == paramsMaker?.downloadType) {
            // Original images are read wholly into memory in 1 KB blocks before a single save.
            var output = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            var len = inputStream?.read(buffer) ?: 0
            while (len > 0) {
                output.write(buffer, 0, len)
                len = inputStream?.read(buffer) ?: 0

            }
            val data = output.toByteArray()
            HttpUrlConnUtils.saveImageFile(paramsMaker.encrypt, data, paramsMaker.downloadPath)
        } else if (MediaCenterHttpURLConnectionUtil.DOWNLOAD_TYPE.FILE == paramsMaker?.downloadType) {


            // A resumed file is written in place from downloadPos through a RandomAccessFile.
            // Without a resume position, the stream goes to saveToFile, with the total taken from
            // fileSize when it is not -1 and from Content-Length otherwise.
            if (paramsMaker.downloadPos != -1L) {
                val file = File(paramsMaker.downloadPath)
                val saveFile = RandomAccessFile(file, "rw")
                try {
                saveFile.seek(paramsMaker.downloadPos)

                val b = ByteArray(1024 * 2)
                var length = -1
                var downloadCursor = paramsMaker.downloadPos
                val progress: Long
                // The percentage total is fileSize when known, else Content-Length. E.g. a total
                // of 2048 with the cursor at 512 reports 100*512/2048 = 25.0.
                progress = if (paramsMaker.fileSize >= 0) {
                    paramsMaker.fileSize
                } else {
                    response.body?.contentLength() ?: 0
                }

                while (true) {
                    length = inputStream?.read(b) ?: -1
                    if (length == -1) {
                        break
                    }
                    saveFile.write(b, 0, length)
                    downloadCursor += length
                    if (paramsMaker?.progressListener != null) {
                        paramsMaker.progressListener?.progress(100 * downloadCursor.toDouble() / progress, progress.toDouble())
                    }
                }
                } finally {
                    saveFile.close()
                }

                // Encryption runs in place on the finished file, after all bytes are written.
                if (paramsMaker.encrypt)
                    FileStreamHelper.encrypt(paramsMaker.downloadPath, paramsMaker.downloadPath, true)
            } else

                HttpUrlConnUtils.saveToFile(
                    paramsMaker.encrypt,
                    BufferedInputStream(inputStream),
                    if (paramsMaker.fileSize != -1L) paramsMaker.fileSize else response.body?.contentLength()?: 0,
                    paramsMaker.downloadPath,
                    paramsMaker?.progressListener
                )

        }

    }






    /**
     * Reads the whole upload reply as text and parses it by upload kind. An empty reply yields a
     * BasicResponseJSON with status -1, an original image yields MediaCompressResponseJson, and
     * anything else yields MediaUploadResultResponseJson, falling back to BasicResponseJSON.
     */
    @Throws(Throwable::class)
    private fun handleUploadMediaResponse(
        paramsMaker: UploadFileParamsMaker,
        response: Response
    ): HttpResult {

        val input = BufferedReader(InputStreamReader(response.body?.byteStream()))

        val jsonString = HttpUrlConnUtils.readInput(input)
        LogUtil.e("media", "handle result ->   $jsonString")

        // The result first holds the raw string; the branches below call result again with the
        // parsed object.
        val result = HttpResult.getInstance().netStatsOK().result(jsonString)

        if (StringUtils.isEmpty(jsonString)) {
            result.resultResponse = BasicResponseJSON()
            result.resultResponse.status = -1
            return result

        }

        when {
            paramsMaker.mIsOriginalImg -> {

                val mediaCompressResponseJson = JsonUtil.fromJson(jsonString, MediaCompressResponseJson::class.java)
                result.result(mediaCompressResponseJson)
            }
            else -> {

                var mediaUploadResultResponseJson: BasicResponseJSON? = JsonUtil.fromJson(jsonString, MediaUploadResultResponseJson::class.java)

                // If parsing as the upload model gives null, the same text is parsed as the basic
                // response.
                if (mediaUploadResultResponseJson == null) {
                    mediaUploadResultResponseJson = JsonUtil.fromJson(jsonString, BasicResponseJSON::class.java)

                }
                result.result(mediaUploadResultResponseJson)

            }

        }

        return result

    }
}
