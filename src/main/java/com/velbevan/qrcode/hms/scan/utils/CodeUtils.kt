/*
 * Builds and reads barcodes through HMS Scan Kit. createHmsQRCode draws the content as a square
 * black-on-white QR bitmap and returns null if the kit throws. parseHmsCode decodes a still bitmap
 * and may find several codes in it. The two methods share no state and need no call order.
 */
package com.velbevan.qrcode.hms.scan.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color

import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanFrame
import com.huawei.hms.ml.scan.HmsScanFrameOptions
import com.huawei.hms.ml.scan.HmsScanResult

object CodeUtils {

    @JvmStatic
    fun createHmsQRCode(content: String, heightPix: Int): Bitmap? {
        return try {
            val type = HmsScan.QRCODE_SCAN_TYPE
            val creator = HmsBuildBitmapOption.Creator()
            val option = creator.setBitmapColor(Color.BLACK)
                .setBitmapBackgroundColor(Color.WHITE).create()
            // Width and height are both heightPix, so the bitmap is always square.
            ScanUtil.buildBitmap(content, type, heightPix, heightPix, option)
        } catch (e: Exception) {
            // The failure is only printed, so callers see it only as a null bitmap.
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun parseHmsCode(context: Context, bitmap: Bitmap): HmsScanResult {
        val hmsScanFrame = HmsScanFrame(bitmap)
        // Photo mode treats the bitmap as a still picture, and multi mode lets one decode return
        // more than one code.
        val options = HmsScanFrameOptions.Creator()
            .setHmsScanTypes(8191) //设置想要的格式
            .setPhotoMode(true)
            .setMultiMode(true)
            .create()
        return ScanUtil.decode(context, hmsScanFrame, options)
    }
}
