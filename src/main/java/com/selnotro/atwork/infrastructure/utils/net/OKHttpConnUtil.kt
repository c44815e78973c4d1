/*
 * Runs the OkHttp requests of OkHttpConnStrategy: a method with a body of the given content type
 * and the headers, or, when the extra map has UPLOAD_FILE, a multipart upload of the file named
 * by the file_path and file_name headers (under the part name file_media when given, else "file";
 * from START_POS to the end of the Range header's span when resuming), reporting progress to
 * UPLOAD_LISTENER. HTTPS requests are held to the pinned keys when SSL pinning is on.
 */
package com.selnotro.atwork.infrastructure.utils.net

import com.selnotro.atwork.infrastructure.utils.ProgressRequestBody
import com.selnotro.atwork.infrastructure.utils.net.security.SslPinningTrustManager
import com.selnotro.atwork.infrastructure.utils.net.security.needSupervisor

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * Builds and runs one blocking OkHttp call per handleOkHttpClient request on a single shared
 * client. The extra map picks the body: a multipart file upload built by uploadBody, no body for
 * GET and HEAD, or else the params text under the given content type. The headers are copied so
 * the file_path and file_name entries are taken out before the rest are sent. For HTTPS with
 * pinning on, each call gets a client derived from the shared one that checks the server through
 * SslPinningTrustManager.
 */
class OKHttpConnUtil private constructor() {

    /**
     * Built on first use. Redirects are not followed, so a 3xx response reaches the caller as it
     * is.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .followRedirects(false)
            .build()
    }

    @Throws(IOException::class)
    fun handleOkHttpClient(
        url: String,
        method: String,
        contentType: String,
        params: String?,
        headers: Map<String, String>?,
        extra: Map<String, Any>?
    ): Response {
        val builder = Request.Builder().url(url)
        // Works on a copy, so taking out the file headers leaves the caller's map untouched.
        val sendHeaders = HashMap(headers ?: emptyMap())
        val upperMethod = method.uppercase()

        // Only a Boolean true under UPLOAD_FILE means upload. A missing file_path fails before any
        // connection is made.
        val body: RequestBody? = if (extra?.get(UPLOAD_FILE) == true) {
            val filePath = sendHeaders.remove(HEADER_FILE_PATH) ?: throw IOException("no file to upload")
            val fileName = sendHeaders.remove(HEADER_FILE_NAME) ?: File(filePath).name
            uploadBody(filePath, fileName, contentType, sendHeaders["Range"], extra)
        } else if (upperMethod == "GET" || upperMethod == "HEAD") {
            // OkHttp refuses a body on GET and HEAD and demands one for POST, PUT and PATCH, so
            // these get none and the others get an empty body when params is null.
            null
        } else {
            (params ?: "").toRequestBody(contentType.toMediaTypeOrNull())
        }
        builder.method(upperMethod, body)
        sendHeaders.forEach { (name, value) -> builder.header(name, value) }

        val request = builder.build()
        // newBuilder keeps the shared client's pool and settings, but this call alone uses the
        // pinning socket factory.
        val callClient = if (request.isHttps && needSupervisor()) {
            val trustManager = SslPinningTrustManager(URL(url))
            client.newBuilder().sslSocketFactory(trustManager.socketFactory(), trustManager).build()
        } else {
            client
        }
        // Blocks the calling thread, and the caller must close the Response.
        return callClient.newCall(request).execute()
    }

    private fun uploadBody(filePath: String, fileName: String, contentType: String, range: String?, extra: Map<String, Any>): RequestBody {
        val file = File(filePath)
        val start = (extra[START_POS] as? Number)?.toLong()
        val fileBody = if (start != null) {
            // For example, Range "bytes=100-199/1000" with START_POS 100 gives end 199 and a
            // 100-byte chunk. With no Range, the rest of the file is sent.
            val end = range?.substringAfter('-')?.substringBefore('/')?.toLongOrNull() ?: (file.length() - 1)
            val chunk = ByteArray((end - start + 1).coerceAtLeast(0).toInt())
            RandomAccessFile(file, "r").use {
                it.seek(start)
                // readFully throws EOFException when the file ends before the chunk is full.
                it.readFully(chunk)
            }
            chunk.toRequestBody(OCTET_STREAM.toMediaTypeOrNull())
        } else {
            file.readBytes().toRequestBody(OCTET_STREAM.toMediaTypeOrNull())
        }
        // Reuses the boundary named in contentType, so "multipart/form-data; boundary=xyz" gives
        // xyz. Without one, OkHttp makes its own.
        val boundary = contentType.substringAfter("boundary=", "").takeIf { it.isNotEmpty() }
        val multipart = (if (boundary != null) MultipartBody.Builder(boundary) else MultipartBody.Builder())
            .setType(MultipartBody.FORM)
            .addFormDataPart(extra[FILE_MEDIA] as? String ?: "file", fileName, fileBody)
            .build()
        val listener = extra[UPLOAD_LISTENER] as? ProgressRequestBody.Listener
        return if (listener != null) ProgressRequestBody(multipart, listener) else multipart
    }

    companion object {
        private const val TIMEOUT_SECONDS = 60L
        private const val UPLOAD_FILE = "UPLOAD_FILE"
        private const val UPLOAD_LISTENER = "UPLOAD_LISTENER"
        private const val FILE_MEDIA = "file_media"
        private const val START_POS = "START_POS"
        private const val HEADER_FILE_PATH = "file_path"
        private const val HEADER_FILE_NAME = "file_name"
        private const val OCTET_STREAM = "application/octet-stream"

        @JvmField
        val INSTANCE = OKHttpConnUtil()
    }
}
