/*
 * Decodes barcodes from camera frames with HMS Scan Kit. Each YUV_420_888 frame is repacked into
 * one NV21 buffer. That buffer feeds both a rotated Bitmap and a YuvImage for the decoder. Every
 * path ends in a call on the listener passed to analyze.
 */
package com.velbevan.qrcode.hms.scan.analyze

import android.content.Context
import android.graphics.ImageFormat
import android.graphics.YuvImage
import androidx.camera.core.ImageProxy
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScanFrame
import com.huawei.hms.ml.scan.HmsScanFrameOptions
import com.huawei.hms.ml.scan.HmsScanResult
import com.king.mlkit.vision.camera.AnalyzeResult
import com.king.mlkit.vision.camera.analyze.Analyzer
import com.king.mlkit.vision.camera.util.BitmapUtils

class BitmapAnalyzer(private val context: Context, private val scanFormat : IntArray): Analyzer<HmsScanResult> {

    override fun analyze(imageProxy: ImageProxy, listener: Analyzer.OnAnalyzeListener<AnalyzeResult<HmsScanResult>>) {
        try {
            // A frame with no backing image is reported as a failure rather than thrown.
            val image = imageProxy.image ?: return  listener.onFailure(NullPointerException("image is null"))
            // The NV21 conversion below reads three YUV planes, so any other format is rejected
            // first.
            if (ImageFormat.YUV_420_888 != image.format) {
                return listener.onFailure(IllegalArgumentException("format is illegal"))
            }
            val planes = image.planes
            val width = imageProxy.width
            val height = imageProxy.height
            val rotationDegrees = imageProxy.imageInfo.rotationDegrees
            val byteBuffer =  BitmapUtils.yuv420ThreePlanesToNV21(planes,width,height)
            val bitmap = BitmapUtils.getBitmap(byteBuffer,width,height,rotationDegrees)
            // The decoder gets the frame unrotated, while the bitmap sent to the listener is
            // rotated by rotationDegrees.
            val yuv = YuvImage(byteBuffer.array(), ImageFormat.NV21, width, height, null)
            val hmsScanFrame = HmsScanFrame(yuv)

            val options = HmsScanFrameOptions.Creator()
            // Formats passed as [a, b] become the call (a, a, b): the first format is the leading
            // argument and the whole array is spread as the rest.
            if (scanFormat.isEmpty()) {
                // 8191: all scan types combined
                options.setHmsScanTypes(8191).setMultiMode(true)
            } else if (scanFormat.size == 1) {
                options.setHmsScanTypes(scanFormat[0]).setMultiMode(false)
            } else {
                options.setHmsScanTypes(scanFormat[0], *scanFormat).setMultiMode(false)
            }

            val scanResults = ScanUtil.decode(context, hmsScanFrame, options.create())
            // Only a null result becomes a failure; a non-null array counts as success even when
            // it is empty.
            scanResults?.let{
                listener.onSuccess(AnalyzeResult(bitmap,it))
            }?: listener.onFailure(NullPointerException("result is null"))

        }catch (e: Exception) {
            // Anything thrown above is reported through onFailure, including an exception thrown
            // by onSuccess.
            e.printStackTrace()
            listener.onFailure(e)
        }

    }
}
