/*
 * Runs barcode scanning with the HMS scan kit on top of a camera-analysis base fragment.
 * createAnalyzer supplies a BitmapAnalyzer limited to the flags from getFormatType, and each
 * frame's HmsScanResult reaches onScanResultCallback, which turns scans that carry text into
 * QrCodeResult lists and forwards them, with the frame bitmap, to the base class. A picked image
 * returns through onActivityResult under request code 2; its first item is loaded as a bitmap,
 * then either passed to a ScanResultListener activity or decoded on the scan executor by
 * getQrCodeResult. Both paths read qrScanReq to choose formats.
 */
package com.velbevan.qrcode.hms.scan.ui

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View

import com.velbevan.qrcode.api.R
import com.velbevan.qrcode.hms.scan.analyze.BitmapAnalyzer
import com.velbevan.qrcode.hms.scan.api.HmsCodeUtilImpl
import com.velbevan.qrcode.ui.ScanResultListener
import com.velbevan.qrcode.ui.impl.BaseQrcodeScanFragment
import com.velbevan.qrcode.ui.impl.OnDecodeBitmapListener
import com.velbevan.qrcode.ui.impl.OnLoadBitmapListener
import com.velbevan.qrcode.util.QrCodeResult
import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.infrastructure.model.file.MediaItem
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanResult
import com.king.mlkit.vision.camera.AnalyzeResult
import com.king.mlkit.vision.camera.analyze.Analyzer

class QrcodeScanFragmentV2: BaseQrcodeScanFragment<HmsScanResult>() {

    override fun createAnalyzer(): Analyzer<HmsScanResult> {
        // The format flags are computed once, here, when the analyzer is built.
        return BitmapAnalyzer(mActivity, getFormatType())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPlayBeep(true)
        setVibrate(true)
    }

    override fun onScanResultCallback(result: AnalyzeResult<HmsScanResult>) {
        result.result.hmsScans?.let {
            if (it.isNotEmpty()) {
                val types = getFormatType()
                // This is true only when the request exists and lists at least one type, so a null
                // request takes the unfiltered branch.
                val useSpecify = qrScanReq?.specifyScanTypes?.isNotEmpty() == true
                if (useSpecify) {
                    // A scan is dropped when it has no text or has a type outside the
                    // requested flags, so only requested types with text pass.
                    val data = it.asSequence()
                        .filterNot { hmsScan ->
                            hmsScan.originalValue.isNullOrEmpty() ||
                                    types.none { type -> 0 != type and hmsScan.scanType }
                        }
                        .map { hmsScan ->
                            QrCodeResult().apply {
                                resultRect = hmsScan.borderRect
                                resultText = hmsScan.originalValue
                                zoomValue = hmsScan.zoomValue
                            }
                        }
                        .toList()
                    // An empty list returns early here, so the base callback is not called for
                    // frames with nothing usable.
                    if (ListUtil.isEmpty(data)) {
                        return
                    }
                    onScanResultCallback(data, result.bitmap)
                } else {
                    // Every scan with non-empty text is kept; the list may be empty and is still
                    // forwarded.
                    val data = it.asSequence()
                        .filterNot { hmsScan ->
                            hmsScan.originalValue.isNullOrEmpty()
                        }
                        .map { hmsScan ->
                            QrCodeResult().apply {
                                resultRect = hmsScan.borderRect
                                resultText = hmsScan.originalValue
                                zoomValue = hmsScan.zoomValue
                            }
                        }
                        .toList()
                    onScanResultCallback(data, result.bitmap)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }
        // The returned extra is read as a list of MediaItem, and only its first element is used.
        if (requestCode == 2) {
            val mediaList = data.getSerializableExtra("GET_IMAGE_LIST_FLAG")
            val pathList = mediaList as List<MediaItem>
            if (pathList.isEmpty()) {
                return
            }
            val mediaItem = pathList[0]
            // Called with false before loading; the failure branch below calls it with true.
            analyzeImage(false)
            getMediaItemBitmap(mediaItem, object : OnLoadBitmapListener {
                override fun onLoaded(bitmap: Bitmap?) {
                    if (bitmap != null) {
                        // In take-photo mode the bitmap is not decoded: the file path goes to the
                        // activity, when it implements ScanResultListener.
                        if (isUseTakePhoto) {
                            decodeProgress(false)
                            if (mActivity is ScanResultListener) {
                                (mActivity as ScanResultListener).onPhotoSelected(mediaItem.filePath)
                            }
                        }else {
                            mActivity.runOnUiThread {
                                onScaning(bitmap)
                            }
                            // Decoding runs off the UI thread, so the result is posted back to it
                            // before the callback and toast touch the UI.
                            getQrCodeResult(bitmap, object : OnDecodeBitmapListener {
                                override fun onDecoded(results: MutableList<QrCodeResult>?, bitmap: Bitmap) {
                                    mActivity.runOnUiThread {
                                        // A false return from the base callback shows the
                                        // recognize-fail toast.
                                        if (!onScanResultCallback(results, bitmap)) {
                                            AtworkToast.showResToast(R.string.recognize_fail)
                                        }
                                    }
                                }
                            })
                        }
                    } else {
                        // A null bitmap ends this path by calling analyzeImage(true).
                        analyzeImage(true)
                    }
                }
            })
        }
    }

    fun getQrCodeResult(bitmap: Bitmap, listener: OnDecodeBitmapListener) {
        // parseCode runs on the scan executor, and the listener is invoked on that same thread,
        // not the UI thread.
        scanExecutor.execute {
            val result = HmsCodeUtilImpl().parseCode(mActivity, bitmap)
            listener.onDecoded(result, bitmap)
        }
    }

    // Maps the requested scan type ids (1..14) to HMS scan type flags
    private fun getFormatType() : IntArray {
       qrScanReq?.let {
            val specifyScanTypes = it.specifyScanTypes
            if (specifyScanTypes?.isNotEmpty() == true) {
                // Ids are mapped position by position, so [11, 1] gives [QRCODE_SCAN_TYPE,
                // CODABAR_SCAN_TYPE]; any id outside 1..14 becomes 8191.
                return IntArray(specifyScanTypes.size) { types ->
                    when(specifyScanTypes[types]) {
                        1 -> HmsScan.CODABAR_SCAN_TYPE
                        2 -> HmsScan.AZTEC_SCAN_TYPE
                        3 -> HmsScan.CODE39_SCAN_TYPE
                        4 -> HmsScan.CODE93_SCAN_TYPE
                        5 -> HmsScan.CODE128_SCAN_TYPE
                        6 -> HmsScan.DATAMATRIX_SCAN_TYPE
                        7 -> HmsScan.EAN8_SCAN_TYPE
                        8 -> HmsScan.EAN13_SCAN_TYPE
                        9 -> HmsScan.ITF14_SCAN_TYPE
                        10 -> HmsScan.PDF417_SCAN_TYPE
                        11 -> HmsScan.QRCODE_SCAN_TYPE
                        12 -> HmsScan.UPCCODE_A_SCAN_TYPE
                        13 -> HmsScan.UPCCODE_E_SCAN_TYPE
                        14 -> HmsScan.WX_SCAN_TYPE
                        else -> 8191
                    }
                }
            }
        }
        // A null request, or one with no types, yields an empty array.
        return IntArray(0)
    }

}
