/*
 * Service contract of a scanner module: builds the capture fragment a scan screen shows.
 */
package com.velbevan.qrcode.api

import androidx.fragment.app.Fragment

interface QrCodeApi {

    fun captureFragment(params: QrCodeParams): Fragment

}
