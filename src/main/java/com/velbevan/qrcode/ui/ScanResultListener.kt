/*
 * Callback for a scan result, which may be null, a captured camera frame, or the path of a
 * selected photo.
 */
package com.velbevan.qrcode.ui

import androidx.camera.core.ImageProxy

import com.velbevan.qrcode.util.QrCodeResult

interface ScanResultListener {
    fun resultCallback(result: QrCodeResult?)

    fun onPhotoTake(imageProxy: ImageProxy?)

    fun onPhotoSelected(filePath: String?)

}
