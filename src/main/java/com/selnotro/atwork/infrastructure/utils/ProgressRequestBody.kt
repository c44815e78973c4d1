/*
 * Wraps an OkHttp request body to report upload progress. writeTo routes the delegate's output
 * through a CountingSink, which counts the bytes and passes a percentage to the Listener after
 * each write. Content type and length come from the delegate.
 */
package com.selnotro.atwork.infrastructure.utils

import java.io.IOException

import okhttp3.MediaType
import okhttp3.RequestBody

import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import okio.Sink

open class ProgressRequestBody : RequestBody {

    private var mDelegate: RequestBody

    protected var mListener: Listener?

    private var mCountingSink: CountingSink? = null

    constructor(mDelegate: RequestBody, mListener: Listener?) {
        this.mDelegate = mDelegate
        this.mListener = mListener
    }

    override fun contentType(): MediaType? {

        return mDelegate.contentType()
    }

    override fun contentLength(): Long {
        try {
            return mDelegate.contentLength()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // A value of -1 marks the length as unknown when the delegate's length cannot be read.
        return -1
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        mCountingSink = CountingSink(sink)
        val bufferedSink = mCountingSink!!.buffer()
        mDelegate.writeTo(bufferedSink)
        // Flushing pushes the buffered bytes through CountingSink, so the last progress update
        // fires before writeTo returns.
        bufferedSink.flush()
    }

    protected inner class CountingSink(delegate: Sink?) : ForwardingSink(delegate!!) {

        private var bytesWritten: Long = 0

        @Throws(IOException::class)
        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)
            bytesWritten += byteCount

            // Progress is 100 times the bytes written, divided by the total: 512 of 1024 bytes
            // gives 50.
            mListener?.onProgress((100f * bytesWritten / contentLength()).toInt())

        }
    }


    interface Listener {
        fun onProgress(progress: Int)
    }

}
