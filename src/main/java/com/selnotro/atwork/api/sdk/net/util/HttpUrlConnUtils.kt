/*
 * Writes downloaded bytes to disk and reads text responses. Both save methods write to a sibling
 * .tmp file through FileStreamHelper, optionally encrypted, and rename it onto saveFile only after
 * a full write, so a failure deletes the temp file and rethrows.
 */
package com.selnotro.atwork.api.sdk.net.util

import com.selnotro.atwork.api.sdk.net.MediaCenterHttpURLConnectionUtil
import com.selnotro.atwork.infrastructure.utils.FileUtil
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.infrastructure.utils.file.FileStreamHelper

import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.OutputStream

object HttpUrlConnUtils {
    @Throws(IOException::class)
    fun saveToFile(needEncrypt: Boolean, input: BufferedInputStream, lengthOfFile: Long, saveFile: String, mediaProgressListener: MediaCenterHttpURLConnectionUtil.MediaProgressListener?) {
        val tempFile = File("$saveFile.tmp")
        FileUtil.createFile(tempFile)
        val outputStream: OutputStream = FileStreamHelper.getOutputStream(tempFile, needEncrypt)
        try {
            val data = ByteArray(1024)
            var count: Int
            var total: Long = 0
            // Reports an initial zero before any bytes arrive.
            mediaProgressListener?.progress(0.0, 0.0)
            // Reads in 1024-byte chunks until end of stream, reporting progress after each chunk.
            while (input.read(data, 0, 1024).also { count = it } != -1) {
                total += count.toLong()
                outputStream.write(data, 0, count)
                if (null != mediaProgressListener) {
                    LogUtil.e("total : $total")
                    LogUtil.e("lengthOfFile:$lengthOfFile")

                    // Whole-percent progress from Long division: 512 of 2048 bytes gives
                    // 100*512/2048 = 25. A zero lengthOfFile throws ArithmeticException here,
                    // which deletes the temp file.
                    mediaProgressListener.progress((100 * total / lengthOfFile).toDouble(), total.toDouble())
                }
            }
            outputStream.flush()
            tempFile.renameTo(File(saveFile))
        } catch (e: Exception) {
            tempFile.delete()
            throw e
        } finally {
            // Runs after the catch, so the stream is closed on success and failure alike.
            outputStream.close()
        }
    }

    @Throws(IOException::class)
    fun saveImageFile(needEncrypt: Boolean, bytes: ByteArray?, saveFile: String) {
        val tempFile = File("$saveFile.tmp")
        FileUtil.createFile(tempFile)
        val outputStream: OutputStream = FileStreamHelper.getOutputStream(tempFile, needEncrypt)
        try {
            outputStream.write(bytes)
            outputStream.flush()
            tempFile.renameTo(File(saveFile))
        } catch (e: Exception) {
            tempFile.delete()
            throw e
        } finally {
            outputStream.close()
        }
    }

    /**
     * Joins lines with no separators between them; an IOException while reading is rethrown
     * rather than returning a partial body, and the reader is always closed.
     */
    fun readInput(reader: BufferedReader): String {
        val sb = StringBuffer()
        var line: String? = null
        try {
            while (reader.readLine().also { line = it } != null) {
                sb.append(line)
            }
        } catch (e: IOException) {
            throw e
        } finally {
            try {
                reader.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return sb.toString()
    }
}
