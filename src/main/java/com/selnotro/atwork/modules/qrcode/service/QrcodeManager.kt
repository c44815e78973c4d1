/*
 * Handles a scanned or recognised QR code text: a Lite domain binding opens its confirmation; a
 * link (web, the app's own scheme or another app's) is routed as any tapped link is; plain text is
 * shown.
 */
package com.selnotro.atwork.modules.qrcode.service

import android.app.Activity
import android.net.Uri
import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.modules.app.route.UrlRouteHelper
import com.selnotro.atwork.modules.lite.activity.LiteBindScanActivity
import com.selnotro.atwork.modules.lite.manager.LiteManager

class QrcodeManager private constructor() {

    fun handleSelfProtocol(activity: Activity, result: String) {
        LiteManager.parseBindConfig(result)?.let {
            activity.startActivity(LiteBindScanActivity.getIntent(activity, it))
            return
        }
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
