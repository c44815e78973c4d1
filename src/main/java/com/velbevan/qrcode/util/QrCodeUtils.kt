/*
 * Facade over whatever QrCodeUtilApi the ServiceManager provides, looked up once when the object
 * is first used. If no implementation is registered, every create and parse call returns null. The
 * single-result helpers take the first code from parseCode. The zoom helpers drive a CameraScan
 * toward a code that was found but not read, and resultPoints maps code centres from image to view
 * coordinates.
 */
package com.velbevan.qrcode.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.text.TextUtils

import com.king.mlkit.vision.camera.CameraScan
import com.king.mlkit.vision.camera.util.PointUtils
import com.xiaojinzi.component.impl.service.ServiceManager

object QrCodeUtils {

    private val qrCodeUtilApi = ServiceManager.get(QrCodeUtilApi::class.java)

    fun createQRCode(content: String, heightPix: Int): Bitmap? {
        return qrCodeUtilApi?.createQRCode(content, heightPix)
    }

    fun parseCode(context: Context, bitmap: Bitmap): MutableList<QrCodeResult>? {
        return qrCodeUtilApi?.parseCode(context, bitmap)
    }

    fun parseCodeOne(context: Context, bitmap: Bitmap): QrCodeResult? {
        // ifEmpty turns an empty list into null, so get(0) never runs on an empty list: [] gives
        // null, and [a, b] gives a.
        return parseCode(context, bitmap)?.ifEmpty { null }?.get(0)
    }

    fun parseCodeOneResult(context: Context, bitmap: Bitmap): String? {
        return parseCodeOne(context, bitmap)?.resultText
    }

    /**
     * Zoom is needed only when no text was read and a zoom other than 1.0 was suggested. For
     * example, text "" with zoom 2.0 gives true, while text "abc" with zoom 2.0 gives false.
     */
    fun shouldZoom(qrCodeResult: QrCodeResult): Boolean {
        return TextUtils.isEmpty(qrCodeResult.resultText)
                && qrCodeResult.zoomValue != 1.0
    }

    fun zoomWork(qrCodeResult: QrCodeResult, cameraScan: CameraScan<*>): Boolean {
        return if (shouldZoom(qrCodeResult)) {
            // The zoom is applied only when shouldZoom agrees, and the boolean result tells the
            // caller whether it happened.
            cameraScan.zoomTo(qrCodeResult.zoomValue.toFloat())
            true
        } else {
            false
        }
    }

    fun resultPoints(qrCodeResults: List<QrCodeResult>, srcWidth: Int, srcHeight: Int, destWidth: Int, destHeight: Int): List<Point> {
        val points = mutableListOf<Point>()
        for (qrCodeResult in qrCodeResults) {
            // Results without a rect are skipped, so the returned list can be shorter than the
            // input, and the positions of the two lists may not match.
            qrCodeResult.resultRect?.let {
                // Each rect's centre is mapped from the source size to the destination size; for
                // example, a centre of (100, 50) in a 200 by 100 image goes toward the middle of
                // the destination.
                val point = PointUtils.transform(it.centerX(), it.centerY(), srcWidth, srcHeight,
                    destWidth, destHeight, true)
                points.add(point)
            }
        }
        return points
    }
}
