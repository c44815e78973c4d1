/*
 * Single-method hook that hands on a decoded result, which may be null.
 */
package com.velbevan.qrcode.ui

import com.velbevan.qrcode.util.QrCodeResult

interface ScanResultOffer {
    fun offerResult(result: QrCodeResult?)
}
