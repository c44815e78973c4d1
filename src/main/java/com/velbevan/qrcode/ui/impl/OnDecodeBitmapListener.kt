/*
 * Callback that receives every result decoded from a bitmap, along with that bitmap.
 */
package com.velbevan.qrcode.ui.impl

import android.graphics.Bitmap

import com.velbevan.qrcode.util.QrCodeResult

interface OnDecodeBitmapListener {
    fun onDecoded(results: MutableList<QrCodeResult>?, bitmap: Bitmap)
}
