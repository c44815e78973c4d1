/*
 * Callback that receives a loaded bitmap, which may be null.
 */
package com.velbevan.qrcode.ui.impl

import android.graphics.Bitmap

interface OnLoadBitmapListener {
    fun onLoaded(bitmap: Bitmap?)
}
