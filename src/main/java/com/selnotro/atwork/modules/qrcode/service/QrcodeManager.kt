/*
 * Handles a scanned or recognised QR code text: a link (web, the app's own scheme or another
 * app's) is routed as any tapped link is; plain text is shown.
 */
package com.selnotro.atwork.modules.qrcode.service

import android.app.Activity
import android.net.Uri
import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.modules.app.route.UrlRouteHelper

class QrcodeManager private constructor() {

    fun handleSelfProtocol(activity: Activity, result: String) {
        if (null != Uri.parse(result).scheme) {
            UrlRouteHelper.routeUrl(activity, result)
            return
        }
        AtworkToast.showToast(result)
    }

    companion object {
        private val sInstance = QrcodeManager()

        @JvmStatic
        fun getInstance(): QrcodeManager = sInstance
    }
}
