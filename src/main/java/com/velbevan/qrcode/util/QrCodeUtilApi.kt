/*
 * Service contract for drawing a QR bitmap from text and for reading every code in a bitmap;
 * either call may return null.
 */
package com.velbevan.qrcode.util

import android.content.Context
import android.graphics.Bitmap

interface QrCodeUtilApi {

    fun createQRCode(content: String, heightPix: Int): Bitmap?

    fun parseCode(context: Context, bitmap: Bitmap): MutableList<QrCodeResult>?

}
