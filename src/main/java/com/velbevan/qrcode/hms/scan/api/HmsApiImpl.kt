/*
 * Provides the HMS scanning screen as the capture fragment for QrCodeApi.
 */
package com.velbevan.qrcode.hms.scan.api

import androidx.fragment.app.Fragment
import com.velbevan.qrcode.api.QrCodeApi
import com.velbevan.qrcode.api.QrCodeParams
import com.velbevan.qrcode.hms.scan.ui.QrcodeScanFragmentV2

class HmsApiImpl : QrCodeApi {

    override fun captureFragment(params: QrCodeParams): Fragment {
        // Every call builds a new fragment instance.
        return QrcodeScanFragmentV2()
    }

}
