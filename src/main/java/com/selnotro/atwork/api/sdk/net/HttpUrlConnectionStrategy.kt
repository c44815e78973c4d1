/*
 * Implements the IHttpStrategy calls on java.net.HttpURLConnection: body requests (POST/PUT),
 * GET/DELETE, a multipart POST that carries only file metadata, file downloads and multipart file
 * uploads. Each request method opens a connection, sets its properties, writes any body, then
 * reads the status code. A 301–303 is followed by opening a new connection to the Location header,
 * with Set-Cookie copied into Cookie. Bodies and failures are wrapped into an HttpResult, and
 * exceptions are caught and returned as HttpResult exceptions rather than thrown. Downloads and
 * uploads register their live connection by id so disconnect, disconnectionAll, isDownloading and
 * isUploading can reach it, and each transfer removes its own entry in a finally block.
 */
package com.selnotro.atwork.api.sdk.net

import android.graphics.BitmapFactory
import android.text.TextUtils
import com.selnotro.atwork.api.sdk.net.model.DownloadFileParamsMaker
import com.selnotro.atwork.api.sdk.net.model.UploadFileParamsMaker
import com.selnotro.atwork.api.sdk.net.spi.IHttpStrategy
import com.selnotro.atwork.api.sdk.net.util.HttpUrlConnUtils
import com.selnotro.atwork.api.sdk.upload.model.MediaCompressResponseJson
import com.selnotro.atwork.api.sdk.upload.model.MediaDigest
import com.selnotro.atwork.api.sdk.upload.model.MediaUploadResultResponseJson
import com.selnotro.atwork.api.sdk.util.NetWorkHttpResultHelper
import com.selnotro.atwork.infrastructure.support.AtworkConstants
import com.selnotro.atwork.infrastructure.utils.BitmapUtil
import com.selnotro.atwork.infrastructure.utils.FileRangeUtil
import com.selnotro.atwork.infrastructure.utils.ImageShowHelper
import com.selnotro.atwork.infrastructure.utils.JsonUtil
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.infrastructure.utils.Logger
import com.selnotro.atwork.infrastructure.utils.MapUtil
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.infrastructure.utils.file.FileStreamHelper
import com.selnotro.atwork.infrastructure.utils.net.HttpUrlConnectionUtil
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import com.google.gson.Gson
import com.w6s.getCoroutineScope
import com.w6s.getCtxApp
import com.w6s.getIoDispatcher
import com.w6s.getMainDispatcher
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.SocketTimeoutException

/**
 * Apart from the two transfer registries, the only state touched here is the shared timeout
 * counter HttpURLConnectionComponent.sSTECount and the boundary and chunk settings read from the
 * two component classes.
 */
class HttpUrlConnectionStrategy : IHttpStrategy {

    /** 下载任务与其对应的HttpURLConnection Map **/
    private val downloadHttpURLConnection = HashMap<String, HttpURLConnection>()

    /** 上传任务与其对应的HttpURLConnection Map **/
    private var uploadHttpURLConnection = HashMap<String, HttpURLConnection>()

    /**
     * Sends params as a UTF-8 body using the given method and content type; the connect timeout is
     * fixed at 10 s, and the read timeout is 10 s when readTimeOut is null. Only a 200 or a
     * 301–303 response is read; every other code is returned as netStatusNot200 without reading
     * the error body.
     */
    override fun doPostOrPutHttp(urlString: String, params: String?, method: String, contentType: String, readTimeOut: Int?, headerMap:HashMap<String, String>?): HttpResult {
        // Declared outside the try so the finally block disconnects whichever connection is
        // current, including one opened for a redirect.
        var connection:HttpURLConnection? = null
        var dos: DataOutputStream? = null

        try {
            // A var because a redirect replaces it with a new connection.
            var conn = HttpUrlConnectionUtil.getInstance().handleUrlConnection(urlString)
            connection = conn
            conn.run {
                // doOutput must be true before outputStream can be opened for the body.
                doOutput= true
                doInput = true
                connectTimeout = 10000
                readTimeout = readTimeOut ?: 10000
                requestMethod = method
                useCaches = false
                instanceFollowRedirects = true
                setRequestProperty("Content-Type", contentType)

                // 加载header参数
                if(!MapUtil.isEmpty(headerMap)) {
                    // Each entry is applied after Content-Type, so a "Content-Type" key in
                    // headerMap replaces the contentType argument.
                    headerMap?.let {
                        it.keys.forEach {key->
                            setRequestProperty(key, headerMap[key])
                        }
                    }
                }

                // 发送请求
                connect()

                // The stream is opened even when params is null or empty; in that case nothing is
                // written and the request goes out with an empty body.
                dos = DataOutputStream(outputStream)
                if (!TextUtils.isEmpty(params)) {
                    dos!!.write(params!!.toByteArray(Charsets.UTF_8))
                    dos!!.flush()
                }
            }

            // Reading responseCode completes the request. Codes 301, 302 and 303 count as
            // redirects, and any other code besides 200, such as 201 or 204, is a failure.
            val responseCode = conn.responseCode
            val isRedirect = responseCode in 301..303

            // 状态码判定
            if (responseCode != 200 && !isRedirect) {
                return HttpResult.getInstance().netStatusNot200(responseCode)
            }

            // 重定向时携带cookie重新请求
            if (isRedirect) {
                // The follow-up connection gets only Cookie and Content-Type; params are not
                // written to it, and its request is made when its inputStream is read below.
                val location = conn.getHeaderField("Location")
                val cookie = conn.getHeaderField("Set-Cookie")
                conn.disconnect()
                conn = HttpUrlConnectionUtil.getInstance().handleUrlConnection(location)
                connection = conn
                conn.setRequestProperty("Cookie", cookie)
                conn.setRequestProperty("Content-Type", contentType)
            }

            // Reset on any accepted response and incremented on each socket timeout, so it counts
            // timeouts since the last accepted POST/PUT or multipart call.
            HttpURLConnectionComponent.sSTECount = 0

            // Raw bytes are returned only when the Content-Type header equals this exact string,
            // including its case and charset suffix. Every other type, including a missing one, is
            // decoded as text with the platform default charset.
            return if ("image/jpg; charset=UTF-8" == conn.contentType) {
                val byteResult = readBytes(conn.inputStream)
                HttpResult.getInstance().netStatsOK().byteResult(byteResult)
            } else {
                HttpResult.getInstance().netStatsOK()
                        .result(HttpUrlConnUtils.readInput(BufferedReader(InputStreamReader(conn.inputStream))))
            }
        } catch (malformed:MalformedURLException) {
            // This catch has to come before the IOException one because MalformedURLException
            // extends IOException.
            malformed.printStackTrace()
            return HttpResult.getInstance().exception(malformed.localizedMessage)

        } catch (io:IOException) {
            io.printStackTrace()
            // A timeout is reported with the fixed text "SocketTimeoutException" so callers can
            // match it, and it bumps the shared counter.
            return if (io is SocketTimeoutException) {
                HttpURLConnectionComponent.sSTECount++
                Logger.e("SOCKET_TIMEOUT","SOCKET TIMEOUT EXCEPTION AND COUNT IS " + HttpURLConnectionComponent.sSTECount)
                HttpResult.getInstance().exception("SocketTimeoutException")
            } else {
                HttpResult.getInstance().exception(io.localizedMessage)
            }

        } catch (ex:Exception) {
            ex.printStackTrace()
            return HttpResult.getInstance().exception(ex.localizedMessage)

        } finally {
            try {
                // A failed close is only logged, so the disconnect below still runs.
                dos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            connection?.disconnect()
        }

    }

    /**
     * Sends a bodiless request; the read timeout is 30 s when readTimeOut is null. On a failure
     * code, the error body is returned as the result only when Content-Type is exactly
     * "application/json".
     */
    override fun doGetOrDeleteHttp(urlString: String, method: String, readTimeOut: Int?, headerMap:HashMap<String, String>?): HttpResult {
        var connection:HttpURLConnection? = null
        try {
            var conn = HttpUrlConnectionUtil.getInstance().handleUrlConnection(urlString)
            connection = conn
            conn.run {

                connectTimeout = 10000
                readTimeout = readTimeOut ?: 30000
                requestMethod = method

                // DELETE请求的specify content-type
                if("DELETE" == method) {
                    // Only DELETE gets a Content-Type here; a GET sends none unless headerMap
                    // supplies one.
                    setRequestProperty("Content-Type", "application/json")
                }

                // 加载header参数
                if(!MapUtil.isEmpty(headerMap)) {
                    headerMap?.let {
                        it.keys.forEach {key->
                            setRequestProperty(key, headerMap[key])
                        }
                    }
                }

                connect()
            }

            val responseCode = conn.responseCode

            val isRedirect = responseCode in 301..303
            // 重定向-> 状态码判定
            if (responseCode != 200 && !isRedirect) {
                // Exact comparison: a header of "application/json; charset=utf-8" does not match,
                // so the result is null and only the status code reaches the caller.
                val result = if ("application/json" == conn.contentType) {
                    HttpUrlConnUtils.readInput(BufferedReader(InputStreamReader(conn.errorStream)))
                } else {
                    null
                }
                return HttpResult.getInstance().netStatusNot200(responseCode).result(result)
            }

            // 重定向时携带cookie重新请求
            if (isRedirect) {
                val location = conn.getHeaderField("Location")
                val cookie = conn.getHeaderField("Set-Cookie")
                conn.disconnect()
                conn = HttpUrlConnectionUtil.getInstance().handleUrlConnection(location)
                connection = conn
                conn.setRequestProperty("Cookie", cookie)
            }

            // Any 200 body, or the redirected response, is read as text with the platform default
            // charset.
            return HttpResult.getInstance().netStatsOK().result(HttpUrlConnUtils.readInput(BufferedReader(InputStreamReader(conn.inputStream))))
        } catch (e: Exception) {
            e.printStackTrace()
            // Unlike doPostOrPutHttp, this path never changes sSTECount.
            return if (e is SocketTimeoutException) {
                HttpResult.getInstance().exception("SocketTimeoutException")
            } else {
                HttpResult.getInstance().exception(e.localizedMessage)
            }

        } finally {
            connection?.disconnect()
        }

    }

    /**
     * Posts a multipart body holding only the file_name and file_size values, with no file bytes.
     * A missing key in paramsMap, or a null map, becomes an empty string inside the quotes.
     */
    override fun postForMultiFormData(urlString:String, paramsMap: HashMap<String, String>?): HttpResult {
        var connection:HttpURLConnection? = null
        var dos: DataOutputStream? = null

        try {

            var conn = HttpUrlConnectionUtil.getInstance().handleUrlConnection(urlString)

            connection = conn

            conn.run {
                doOutput = true
                doInput = true
                requestMethod = "POST"
                useCaches = false
                instanceFollowRedirects = true

                setRequestProperty("Content-Type", "multipart/form-data;boundary=" + HttpURLConnectionComponent.boundary);


                // Chunked streaming sends the body without buffering it and without a
                // Content-Length; it must be set before the connection opens. The 10-minute read
                // timeout allows for a slow server reply.
                setChunkedStreamingMode(1024)
                connectTimeout = 10000
                readTimeout = 10 * 60 * 1000
                setRequestProperty("Connection", "Keep-Alive");
                setRequestProperty("Charset", "UTF-8");
                setRequestProperty(
                    "Accept",
                    "image/gif," +
                            "   image/x-xbitmap," +
                            "   image/jpeg," +
                            "   image/pjpeg," +
                            "   application/vnd.ms-excel," +
                            "   application/vnd.ms-powerpoint," +
                            "   application/msword," +
                            "   application/x-shockwave-flash," +
                            "   application/x-quickviewplus," +
                            "   */*"
                )
                setRequestProperty("Content-Type", "multipart/form-data;boundary=" + HttpURLConnectionComponent.boundary)

                // Getting outputStream opens the connection implicitly, so every property above
                // has to be set before this line.
                dos = DataOutputStream(outputStream);
                val sb = StringBuilder()
                // Body layout: twoHyphens+boundary+end, a Content-Disposition line naming the
                // file, two ends, a second Content-Disposition line with file_size, two ends, then
                // the closing delimiter written below.
                sb.append(HttpURLConnectionComponent.twoHyphens).append(HttpURLConnectionComponent.boundary).append(HttpURLConnectionComponent.end);
                sb.append("Content-Disposition: form-data; name=\"file\"; filename=\"")
                        .append(paramsMap?.get("file_name") ?: "")
                        .append("\"").append(HttpURLConnectionComponent.end).append(HttpURLConnectionComponent.end)
                sb.append("Content-Disposition: form-data; file_size=\"")
                        .append(paramsMap?.get("file_size") ?: "")
                        .append("\"").append(HttpURLConnectionComponent.end)
                        .append(HttpURLConnectionComponent.end)

                val formDataStr: String = sb.toString() + ""
                // Kotlin's toByteArray defaults to UTF-8, so non-ASCII file names are sent as
                // UTF-8.
                dos!!.write(formDataStr.toByteArray())


                // writeBytes keeps only the low byte of each char, which is enough for this ASCII
                // delimiter.
                dos!!.writeBytes(HttpURLConnectionComponent.end + HttpURLConnectionComponent.twoHyphens + HttpURLConnectionComponent.boundary + HttpURLConnectionComponent.twoHyphens + HttpURLConnectionComponent.end);
                dos!!.flush();
            }

            val responseCode = conn.responseCode
            val isRedirect = responseCode in 301..303

            if (responseCode != 200 && !isRedirect) {
                val contentType = conn.contentType
                // Here contains is used rather than equality, so "application/json; charset=utf-8"
                // also matches. The JSON "status" replaces the HTTP code when present; for
                // example, an HTTP 400 whose body lacks "status" is reported as 400. A body that
                // is not valid JSON throws and falls to the generic catch.
                if (!TextUtils.isEmpty(contentType) && contentType.contains("application/json")) {
                    val bytes = readStream(conn.errorStream)
                    val errorJson = String(bytes, Charsets.UTF_8)
                    val errorObj = JSONObject(errorJson)
                    val errorCode = errorObj.optInt("status", -1)
                    return HttpResult.getInstance().netStatusNot200(if (errorCode == -1) responseCode else errorCode)
                } else {
                    return HttpResult.getInstance().netStatusNot200(responseCode)
                }
            }

            // 重定向时携带cookie重新请求
            if (isRedirect) {
                val location = conn.getHeaderField("Location")
                val cookie = conn.getHeaderField("Set-Cookie")
                conn.disconnect()
                conn = HttpUrlConnectionUtil.getInstance().handleUrlConnection(location)
                connection = conn
                conn.setRequestProperty("Cookie", cookie)
            }

            // Clears the timeout counter, as in doPostOrPutHttp.
            HttpURLConnectionComponent.sSTECount = 0
            return HttpResult.getInstance().netStatsOK().result(
                HttpUrlConnUtils.readInput(BufferedReader(InputStreamReader(conn.inputStream))))

        } catch (malformed: MalformedURLException) {
            malformed.printStackTrace()
            return HttpResult.getInstance().exception(malformed.localizedMessage)

        } catch (io: IOException) {

            io.printStackTrace()
            return if (io is SocketTimeoutException) {
                HttpURLConnectionComponent.sSTECount++
                HttpResult.getInstance().exception("SocketTimeoutException")
            } else {
                HttpResult.getInstance().exception(io.localizedMessage)
            }

        } catch (ex: Exception) {

            ex.printStackTrace()
            return HttpResult.getInstance().exception(ex.localizedMessage)

        } finally {
            try {
                dos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            connection?.disconnect()
        }

    }

    /**
     * Downloads paramsMaker.downloadUrl to downloadPath in one of three modes chosen by
     * downloadType. A downloadPos other than -1 resumes from that byte offset. A JSON response is
     * treated as a server error, and errors come back as exception results.
     */
    override fun doDownloadFile(paramsMaker: DownloadFileParamsMaker): HttpResult {
        var connection:HttpURLConnection? = null
        try {
            var conn = HttpUrlConnectionUtil.getInstance().handleUrlConnection(paramsMaker.downloadUrl)
            connection = conn

            // Registered before connecting so disconnect(downloadId) can reach the connection
            // while it connects or streams; the finally block removes it.
            synchronized(downloadHttpURLConnection) { downloadHttpURLConnection[paramsMaker.downloadId] = conn }

            conn.run {

                connectTimeout = 10000
                readTimeout = 10 * 60 * 1000
                requestMethod = "GET"
                setRequestProperty("Accept", "*/*");

                if(!TextUtils.isEmpty(paramsMaker.cookie)) {
                    setRequestProperty("Cookie", paramsMaker.cookie)
                }

                if(paramsMaker.downloadPos != -1L) {
                    // Requests everything from downloadPos onward; the existing file content
                    // before that offset is kept and written past.
                    setRequestProperty("Range", "bytes=${paramsMaker.downloadPos}-");
                }

                if(paramsMaker.headers.isNotEmpty()){

                    for (key in paramsMaker.headers.keys) {
                        setRequestProperty(key, paramsMaker.headers[key])
                    }
                }

                connect()
            }

            val responseCode = conn.responseCode
            val isRedirect = responseCode in 301..303

            // 206 Partial Content is accepted, since a ranged request normally gets it.
            if (responseCode != 200 && responseCode != 206 && !isRedirect) {
                return HttpResult.getInstance().netStatusNot200(responseCode)
            }

            // 重定向时携带cookie重新请求
            if (isRedirect) {
                val location = conn.getHeaderField("Location")
                val cookie = conn.getHeaderField("Set-Cookie")
                conn.disconnect()
                conn = HttpUrlConnectionUtil.getInstance().handleUrlConnection(location)
                synchronized(downloadHttpURLConnection) { downloadHttpURLConnection[paramsMaker.downloadId] = conn }
                connection = conn
                conn.setRequestProperty("Cookie", cookie)
                if(paramsMaker.downloadPos != -1L) {
                    conn.setRequestProperty("Range", "bytes=${paramsMaker.downloadPos}-")
                }
                for (key in paramsMaker.headers.keys) {
                    conn.setRequestProperty(key, paramsMaker.headers[key])
                }
            }

            val contentType = conn.contentType
            // Checked with contains, so any JSON variant counts. getInt and getString throw if the
            // field is missing; that exception is caught below and becomes an exception result.
            if (!TextUtils.isEmpty(contentType) && contentType.contains("application/json")) {
                // 服务端返回的是错误信息而非文件内容
                val bytes = readStream(conn.inputStream)
                val errorJson = String(bytes)
                val errorObj = JSONObject(errorJson)
                val errorCode = errorObj.getInt("status")

                // Any other status is a failure too, as no file was written.
                when (errorCode) {

                    AtworkConstants.TOKEN_EXPIRED, AtworkConstants.TOKEN_MISSING, AtworkConstants.TOKEN_NOT_FOUND -> {
                        val message = errorObj.getString("message")
                        // access is true when the message is empty or lacks "locked". The thrown
                        // message ("token not found", "token locked" or "media not found") becomes
                        // the HttpResult exception text in the catch.
                        val access = !(!TextUtils.isEmpty(message) && message.contains("locked"))
                        if (access) {
                            throw IllegalArgumentException("token not found")
                        } else {
                            throw IllegalArgumentException("token locked")
                        }

                    }

                    AtworkConstants.MEDIA_NOT_FOUND -> {
                        throw IllegalArgumentException("media not found")
                    }

                    else -> throw IllegalArgumentException(errorObj.optString("message"))
                }

            } else {
                conn.run {
                    // Decodes the whole response into a Bitmap, shrinks it with ImageShowHelper,
                    // saves it through FileStreamHelper with the encrypt flag, then recycles the
                    // bitmap.
                    if (MediaCenterHttpURLConnectionUtil.DOWNLOAD_TYPE.THUMBNAIL == paramsMaker.downloadType) {
                        val bitmap = BitmapFactory.decodeStream(inputStream)
                        val bytesThumb = ImageShowHelper.compressImageForThumbnail(BitmapUtil.Bitmap2Bytes(bitmap))

                        FileStreamHelper.saveFile(paramsMaker.encrypt, paramsMaker.downloadPath, bytesThumb)
                        bitmap.recycle()

                    } else if (MediaCenterHttpURLConnectionUtil.DOWNLOAD_TYPE.ORIGINAL == paramsMaker.downloadType) {
                        // The whole image is buffered in memory before
                        // HttpUrlConnUtils.saveImageFile writes it.
                        val outputStream = ByteArrayOutputStream()
                        val buffer = ByteArray(1024)
                        var lengthTemp: Int
                        // The run block stores the read count and returns it so the while
                        // condition can test for -1; a zero-length read also ends the loop.
                        while (-1 != run { lengthTemp = inputStream.read(buffer); lengthTemp }) {
                            if (lengthTemp <= 0) {
                                break
                            }

                            outputStream.write(buffer, 0, lengthTemp)
                        }

                        val imgBytes = outputStream.toByteArray()

                        HttpUrlConnUtils.saveImageFile(paramsMaker.encrypt, imgBytes, paramsMaker.downloadPath)

                    } else if (MediaCenterHttpURLConnectionUtil.DOWNLOAD_TYPE.FILE == paramsMaker.downloadType) {
                        LogUtil.e("urlConnection.getContentLength() -> " + getContentLength())

                        // -1 means a fresh download streamed through HttpUrlConnUtils.saveToFile;
                        // any other value resumes into the existing file.
                        when (paramsMaker.downloadPos) {

                            -1L -> {
                                // The size for progress is fileSize when known, otherwise
                                // Content-Length, which is -1 when the server omits it.
                                val dataInputStream = BufferedInputStream(getInputStream())
                                HttpUrlConnUtils.saveToFile(paramsMaker.encrypt, dataInputStream,
                                    if (paramsMaker.fileSize != -1L) paramsMaker.fileSize else getContentLength().toLong(),
                                    paramsMaker.downloadPath, paramsMaker.progressListener)
                            }

                            else -> {
                                // 断点续传, 从已下载的位置继续写入
                                val file = File(paramsMaker.downloadPath)
                                // "rwd" writes content synchronously to the device, and seeking to
                                // downloadPos makes new bytes continue after the part already on
                                // disk.
                                val raf = RandomAccessFile(file, "rwd")
                                try {
                                    raf.seek(paramsMaker.downloadPos)
                                    val inputStream = this.inputStream
                                    var len = -1
                                    var length = paramsMaker.downloadPos
                                    var progress: Double
                                    val buffer = ByteArray(1024 * 2)
                                    // Example: downloadPos 4096 and fileSize 10240; after one
                                    // 2048-byte read, length is 6144 and progress is 614400/10240 =
                                    // 60.0, reaching 100.0 at 10240 bytes.
                                    val totalSize: Long = if (paramsMaker.fileSize >= 0) paramsMaker.fileSize else contentLength.toLong()
                                    while (-1 != run { len = inputStream.read(buffer); len }) {
                                        raf.write(buffer, 0, len)
                                        length += len.toLong()
                                        paramsMaker.progressListener?.run {
                                            progress = (100 * length).toDouble() / totalSize.toDouble()
                                            this.progress(progress, totalSize.toDouble())
                                        }
                                    }
                                } finally {
                                    raf.close()
                                }

                                // Encryption runs only after all bytes are written, with the same
                                // path as source and target.
                                if (paramsMaker.encrypt) {
                                    FileStreamHelper.encrypt(paramsMaker.downloadPath, paramsMaker.downloadPath, true);
                                }
                            }
                        }
                    }
                }
            }

            return HttpResult.getInstance().netStatsOK()

        } catch (ex:Exception) {
            ex.printStackTrace()
            // A resumed download keeps its partial file so a later call can continue from
            // downloadPos; a fresh download deletes it.
            if(-1L == paramsMaker.downloadPos) {
                File(paramsMaker.downloadPath).delete()
            }
            return HttpResult.getInstance().exception(ex.localizedMessage)

        } finally {
            connection?.disconnect()
            // Runs on every exit, including the early returns, so isDownloading turns false once
            // the call ends.
            synchronized(downloadHttpURLConnection) { downloadHttpURLConnection.remove(paramsMaker.downloadId) }
        }
    }

    /**
     * Uploads mFilePath as one multipart part to mUrl. In chunk mode, only the range from
     * mStartPos is sent. The order is fixed: headers, form-data prefix, file bytes, closing
     * boundary, then handleResult reads the response. mMsgId must be non-null.
     */
    override fun doUploadFile(uploadFileParamsMaker:UploadFileParamsMaker): HttpResult {
        val msgId = uploadFileParamsMaker.mMsgId
        val mediaProgressListener = uploadFileParamsMaker.mMediaProgressListener
        var connection:HttpURLConnection? = null
        var dataInputStream: InputStream? = null
        var dataOutputStream: DataOutputStream? = null

        try {
            HttpUrlConnectionUtil.getInstance().handleUrlConnection(uploadFileParamsMaker.mUrl).let{
                connection = it

                // Registered under the message id before any bytes go out, so disconnect(msgId)
                // can reach the upload.
                synchronized(uploadHttpURLConnection) { uploadHttpURLConnection[msgId!!] = it }

                val isReconnected = uploadFileParamsMaker.mIsReconnected
                val uploadChuckSize = MediaCenterHttpURLConnectionUtil.sResumeUploadChuck

                // Must run before outputStream is requested below, because opening the stream
                // connects and headers can no longer change.
                setUploadConnectionHeader(isReconnected, it, uploadFileParamsMaker)

                var resumeEndPosition: Long = 0

                val dos = DataOutputStream(it.outputStream)
                dataOutputStream = dos

                val strBuilder = makeFormData(uploadFileParamsMaker)

                dos.write(strBuilder.toString().toByteArray(Charsets.UTF_8))
                val sourceFile = File(uploadFileParamsMaker.mFilePath)

                val inputStream = FileInputStream(sourceFile)
                dataInputStream = inputStream

                // Sends bytes mStartPos through resumeEndPosition inclusive. Example: mFileSize
                // 10000, chunk 4096, mStartPos 8192 gives 12288, which is clamped to 9999, so
                // 9999-8192+1 = 1808 bytes. With mStartPos 0 the end is 4096 and 4097 bytes go
                // out.
                if (uploadFileParamsMaker.mIsResumeChuck) {

                    resumeEndPosition = uploadFileParamsMaker.mStartPos + uploadChuckSize
                    if (resumeEndPosition >= uploadFileParamsMaker.mFileSize) {
                        resumeEndPosition = uploadFileParamsMaker.mFileSize - 1
                    }

                    // FileRangeUtil.copy receives the file size, the start offset and the
                    // inclusive byte count computed above; setUploadConnectionHeader computes the
                    // same end for its Range header.
                    FileRangeUtil.copy(
                        inputStream,
                        dos, uploadFileParamsMaker.mFileSize,
                        uploadFileParamsMaker.mStartPos,
                        (resumeEndPosition - uploadFileParamsMaker.mStartPos + 1)
                    )

                    inputStream.close()
                    dos.writeBytes(MediaCenterHttpURLConnectionUtil.end + MediaCenterHttpURLConnectionUtil.twoHyphens + MediaCenterHttpURLConnectionUtil.boundary + MediaCenterHttpURLConnectionUtil.twoHyphens + MediaCenterHttpURLConnectionUtil.end)
                    dos.flush()
                } else {
                    // Without chunking, the whole file is streamed with progress callbacks, and
                    // resumeEndPosition stays 0.
                    doWriteData(dos, inputStream, mediaProgressListener)
                }

                return handleResult(uploadFileParamsMaker, it, resumeEndPosition)
            }

        } catch (malformed: MalformedURLException) {
            malformed.printStackTrace()
            return HttpResult.getInstance().exception(malformed.localizedMessage)

        } catch (io: IOException) {
            // EOFException is reported as the fixed text "EXCEPTION_EOF"; other IO errors keep
            // their message.
            val errorMsg = if(io is EOFException) "EXCEPTION_EOF" else io.localizedMessage
            Logger.e("Audio RECORD", "e.getLocalizedMessage() => $errorMsg")
            io.printStackTrace()
            return HttpResult.getInstance().exception(errorMsg)

        } catch (ex: Exception) {
            ex.printStackTrace()
            return HttpResult.getInstance().exception(ex.localizedMessage)

        } finally {
            // Closes the streams, disconnects and removes the registry entry on every path.
            checkClose(msgId!!, connection, dataOutputStream, dataInputStream)
        }
    }

    /**
     * Runs on the IO dispatcher and checks uploads before downloads for the id. runCatching
     * swallows any failure, so listener.onFinish is always posted to the main dispatcher
     * afterwards, even when the id is unknown.
     */
    override fun disconnect(connectId: String, listener: BreakMediaListener?) {
        getCoroutineScope(getCtxApp()).launch(getIoDispatcher()) {
            runCatching {
                val connect = synchronized(uploadHttpURLConnection) { uploadHttpURLConnection[connectId] }
                    ?: synchronized(downloadHttpURLConnection) { downloadHttpURLConnection[connectId] }
                connect?.disconnect()
                synchronized(uploadHttpURLConnection) { uploadHttpURLConnection.remove(connectId) }
                synchronized(downloadHttpURLConnection) { downloadHttpURLConnection.remove(connectId) }
            }

            getCoroutineScope(getCtxApp()).launch(getMainDispatcher()) {
                listener?.onFinish()
            }
        }
    }

    /**
     * True only while doDownloadFile is running for this id.
     */
    override fun isDownloading(connectId: String): Boolean {
        return synchronized(downloadHttpURLConnection) { this@HttpUrlConnectionStrategy.downloadHttpURLConnection.containsKey(connectId) }
    }

    /**
     * True only while doUploadFile is running for this message id.
     */
    override fun isUploading(connectId: String): Boolean {
        return synchronized(uploadHttpURLConnection) { this@HttpUrlConnectionStrategy.uploadHttpURLConnection.containsKey(connectId) }
    }

    /**
     * Disconnects every registered upload and download on the IO dispatcher and then empties both
     * maps, with no callback when done.
     */
    override fun disconnectionAll() {
        getCoroutineScope(getCtxApp()).launch(getIoDispatcher()) {
            synchronized(this@HttpUrlConnectionStrategy.uploadHttpURLConnection) {
                this@HttpUrlConnectionStrategy.uploadHttpURLConnection.values.toList()
            }.forEach {
                it.disconnect()
            }
            synchronized(this@HttpUrlConnectionStrategy.downloadHttpURLConnection) {
                this@HttpUrlConnectionStrategy.downloadHttpURLConnection.values.toList()
            }.forEach {
                it.disconnect()
            }
            synchronized(this@HttpUrlConnectionStrategy.uploadHttpURLConnection) { this@HttpUrlConnectionStrategy.uploadHttpURLConnection.clear() }
            synchronized(this@HttpUrlConnectionStrategy.downloadHttpURLConnection) { this@HttpUrlConnectionStrategy.downloadHttpURLConnection.clear() }
        }
    }

    /**
     * Reads until -1 or a zero-length read and returns the collected bytes; the input stream is
     * left open.
     */
    private fun readBytes(input: InputStream):ByteArray {
        val outputStream = ByteArrayOutputStream()
        val buffer = ByteArray(1024)
        var temp: Int
        while (-1 != run { temp = input.read(buffer); temp }) {
            if (temp <= 0) {
                break
            }
            outputStream.write(buffer, 0, temp)
        }

        return outputStream.toByteArray()
    }

    /**
     * Reads until -1, then closes both the buffer and the caller's input stream before returning
     * the bytes.
     */
    @Throws(IOException::class)
    private fun readStream(inputStream: InputStream): ByteArray {
        var len: Int
        val outputStream = ByteArrayOutputStream()
        val buffer = ByteArray(1024)
        while (-1 != run { len = inputStream.read(buffer); len }) {
            outputStream.write(buffer, 0, len)
        }
        outputStream.close()
        inputStream.close()
        return outputStream.toByteArray()
    }

    /**
     * 设置连接属性
     */
    private fun setUploadConnectionHeader(isReconnected: Boolean, connection: HttpURLConnection, uploadFileParamsMaker:UploadFileParamsMaker) {
        // Chunked mode at 1024 bytes means no Content-Length is sent. A reconnect asks the server
        // to close the connection afterwards instead of keeping it alive.
        connection.run {
            doOutput = true
            doInput = true
            requestMethod = "POST"
            useCaches = false
            instanceFollowRedirects = true
            setChunkedStreamingMode(1024)
            connectTimeout = 10000
            readTimeout = 10 * 60 * 1000

            if(isReconnected) {
                setRequestProperty("Connection", "close");

            } else {
                setRequestProperty("Connection", "Keep-Alive");
            }

            setRequestProperty("Charset", "UTF-8");
            setRequestProperty(
                "Accept",
                "image/gif," +
                        "   image/x-xbitmap," +
                        "   image/jpeg," +
                        "   image/pjpeg," +
                        "   application/vnd.ms-excel," +
                        "   application/vnd.ms-powerpoint," +
                        "   application/msword," +
                        "   application/x-shockwave-flash," +
                        "   application/x-quickviewplus," +
                        "   */*"
            )
            // 设置分层传输头
            setRequestProperty("Content-Type", "multipart/form-data;boundary=" + MediaCenterHttpURLConnectionUtil.boundary)

            // 添加断点续传
            if (uploadFileParamsMaker.mIsResumeChuck) {
                // Recomputes the same clamped end as doUploadFile, giving for example
                // "bytes=8192-9999/10000" for the last chunk of a 10000-byte file.
                val uploadChuckSize = MediaCenterHttpURLConnectionUtil.sResumeUploadChuck
                var chuckEnd = uploadFileParamsMaker.mStartPos + uploadChuckSize
                if (chuckEnd >= uploadFileParamsMaker.mFileSize) {
                    chuckEnd = uploadFileParamsMaker.mFileSize - 1
                }

                setRequestProperty("Range", "bytes=" + uploadFileParamsMaker.mStartPos + "-" + chuckEnd + "/" + uploadFileParamsMaker.mFileSize)
            }

            // 加载header参数
            if(!MapUtil.isEmpty(uploadFileParamsMaker.headers)) {
                // Applied last, so caller headers override any property set above.
                uploadFileParamsMaker.headers.forEach { (key, value) -> setRequestProperty(key, value) }
            }
        }
    }

    /**
     * 构建表单数据
     */
    private fun makeFormData(uploadFileParamsMaker:UploadFileParamsMaker):StringBuilder {
        // Starts with end before the boundary, then one Content-Disposition line; the part headers
        // are closed by two ends. mFileName must be non-null.
        val sb = StringBuilder()
        sb.append(MediaCenterHttpURLConnectionUtil.end)
            .append(MediaCenterHttpURLConnectionUtil.twoHyphens)
            .append(MediaCenterHttpURLConnectionUtil.boundary)
            .append(MediaCenterHttpURLConnectionUtil.end)

        // A name ending in "-original" gets ".jpg" appended, so "abc-original" becomes
        // "abc-original.jpg".
        val fileName = uploadFileParamsMaker.mFileName!!.let {
            if(it.endsWith("-original")) {
                it + ".jpg"
            }else it
        }


        when {
            // The field is "media" for original images, "audio_file" for isAiBecon, and "file"
            // otherwise; mIsOriginalImg wins when both flags are set.
            uploadFileParamsMaker.mIsOriginalImg -> sb.append("Content-Disposition: form-data; name=\"media\"; filename=\"").append(fileName).append("\"")
            uploadFileParamsMaker.isAiBecon -> sb.append("Content-Disposition: form-data; name=\"audio_file\"; filename=\"").append(fileName).append("\"")
            else -> sb.append("Content-Disposition: form-data; name=\"file\"; filename=\"").append(fileName).append("\"")
        }

        // Image uploads declare an image/jpeg part type on its own line.
        if (uploadFileParamsMaker.mIsImg) {
            sb.append(MediaCenterHttpURLConnectionUtil.end)
                .append("Content-Type: image/jpeg")
        }

        sb.append(MediaCenterHttpURLConnectionUtil.end).append(MediaCenterHttpURLConnectionUtil.end)

        return sb
    }

    /**
     * Copies input to dos in 1024-byte reads, then closes input and writes the closing boundary.
     * The value of input.available() at the start is taken as the total for progress.
     */
    @Throws(IOException::class)
    private fun doWriteData(dos: DataOutputStream, input: InputStream, mediaProgressListener: MediaCenterHttpURLConnectionUtil.MediaProgressListener?) {
        val bytesAvailable = input.available().toLong()
        val buffer = ByteArray(1024)
        var bytesRead: Int

        var writeDataTotal = 0
        var temp = 0
        while (-1 != run { bytesRead = input.read(buffer); bytesRead }) {
            dos.write(buffer, 0, bytesRead)
            writeDataTotal += bytesRead
            temp++

            if (temp == getProgressStandard(bytesAvailable) && mediaProgressListener != null) {
                // Example: a 2 MiB file has 2097152 available bytes, above 1 MiB, so it reports
                // every 100 reads. The first report is 102400/2097152*100 ≈ 4.88.
                val progress = writeDataTotal.toFloat() / bytesAvailable * 100

                mediaProgressListener.progress(progress.toDouble(), writeDataTotal.toDouble());

                temp = 0;
            }
        }
        input.close()
        dos.writeBytes(
            MediaCenterHttpURLConnectionUtil.end + MediaCenterHttpURLConnectionUtil.twoHyphens + MediaCenterHttpURLConnectionUtil.boundary + MediaCenterHttpURLConnectionUtil.twoHyphens + MediaCenterHttpURLConnectionUtil.end
        )
        dos.flush()
    }

    /**
     * Each close failure is only logged, so the later steps still run, ending with removal of the
     * registry entry.
     */
    private fun checkClose(msgId:String, connection: HttpURLConnection?, dos: DataOutputStream?, input: InputStream?) {

        if (input != null) {
            try {
                input.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        dos?.run {
            try {
                this.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        connection?.run {
            disconnect()
        }

        synchronized(uploadHttpURLConnection) { uploadHttpURLConnection.remove(msgId) }
    }

    private fun handleResult(uploadFileParamsMaker:UploadFileParamsMaker, it:HttpURLConnection, resumeEndPosition:Long):HttpResult {
        val responseCode = it.responseCode
        // Only 200 counts as success; any other code returns netStatusNot200 without reading the
        // body.
        if (200 == responseCode) {

            val result = HttpUrlConnUtils.readInput(BufferedReader(InputStreamReader(it.inputStream)))
            // 断点续传
            if (uploadFileParamsMaker.mIsResumeChuck) {
                // In chunk mode, a digest state of 1 reports resumeEndPosition as both the
                // progress and the total. The result carries the raw text, then the digest with a
                // status derived from that text.
                val digest = Gson().fromJson(result, MediaDigest::class.java)
                if (digest != null) {
                    if (digest.mMediaDigestResult.mState == 1) {
                        uploadFileParamsMaker.mMediaProgressListener.progress(resumeEndPosition.toDouble(), resumeEndPosition.toDouble())
                    }
                }

                return HttpResult.getInstance().netStatsOK().result(result)
                    .result(digest, NetWorkHttpResultHelper.getResultStatus(result))

            } else {
                LogUtil.e("media", "handle result ->   $result")
                val httpResultVar = HttpResult.getInstance().netStatsOK().run {
                    this.result(result)
                }

                // An empty body still yields an OK result, but with a BasicResponseJSON whose
                // status is -1.
                if (StringUtils.isEmpty(result)) {
                    return httpResultVar.apply {
                        this.resultResponse = BasicResponseJSON().apply {
                            this.status = -1;
                        }
                    }
                }

                // Original-image uploads parse the reply as MediaCompressResponseJson. Other
                // uploads try MediaUploadResultResponseJson and fall back to BasicResponseJSON
                // when that parse yields null.
                if(uploadFileParamsMaker.mIsOriginalImg) { // 上传大图判断是否需要压缩
                    run {
                        httpResultVar.result(JsonUtil.fromJson(result, MediaCompressResponseJson::class.java));
                    }
                } else {
                    val responseJSON = JsonUtil.fromJson<MediaUploadResultResponseJson>(result, MediaUploadResultResponseJson::class.java) ?: JsonUtil.fromJson(result, BasicResponseJSON::class.java);
                    httpResultVar.status = NetWorkHttpResultHelper.getResultStatus(httpResultVar.result)
                    httpResultVar.result(responseJSON);
                }
                return httpResultVar
            }

        } else {
            return HttpResult.getInstance().netStatusNot200(responseCode)
        }
    }

    /**
     * Returns how many reads happen between progress callbacks: 100 when more than 1 MiB (1048576
     * bytes) is available, otherwise 10.
     */
    private fun getProgressStandard(bytesAvailable: Long): Int{
        return if (1024 * 1024L < bytesAvailable) 100 else 10
    }

}
