/*
 * Implements QrCodeUtilApi by passing QR creation and image decoding to the HMS helpers in
 * CodeUtils and converting the scans into QrCodeResult.
 */
package com.velbevan.qrcode.hms.scan.api

import android.content.Context
import android.graphics.Bitmap
import com.velbevan.qrcode.hms.scan.utils.CodeUtils
import com.velbevan.qrcode.util.QrCodeResult
import com.velbevan.qrcode.util.QrCodeUtilApi

class HmsCodeUtilImpl : QrCodeUtilApi {

    override fun createQRCode(content: String, heightPix: Int): Bitmap? {
        return CodeUtils.createHmsQRCode(content, heightPix)
    }

    override fun parseCode(context: Context, bitmap: Bitmap): MutableList<QrCodeResult>? {
        // Scans whose original value is null or empty are dropped; each remaining scan keeps its
        // text and border. The !! throws if hmsScans is null.
        return CodeUtils.parseHmsCode(context, bitmap).hmsScans!!.asSequence().filterNot { it.originalValue.isNullOrEmpty() }.map { hmsScan -> QrCodeResult(hmsScan.getOriginalValue(), hmsScan.getBorderRect()) }.toMutableList()
    }
}
