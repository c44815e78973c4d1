/*
 * The QR code scanner: it hosts the capture page of the QrCodeApi service. A scanned text goes
 * back to the caller (under "result") when the caller asked for it with DATA_FROM_CORDOVA;
 * otherwise QrcodeManager handles it. The album button picks a picture in the media picker (pictures
 * only), whose first item the capture page decodes. OCR mode is not asked for here, so the photo callbacks of
 * that mode have nothing to do.
 */
package com.selnotro.atwork.modules.qrcode.activity

import android.content.Context
import android.content.Intent
import androidx.camera.core.ImageProxy
import androidx.fragment.app.Fragment
import com.velbevan.qrcode.api.QrCodeApi
import com.velbevan.qrcode.api.QrCodeParams
import com.velbevan.qrcode.ui.MediaSelectIntentOffer
import com.velbevan.qrcode.ui.ScanResultListener
import com.velbevan.qrcode.util.QrCodeResult
import com.selnotro.atwork.modules.image.activity.MediaSelectActivity
import com.selnotro.atwork.modules.qrcode.service.QrcodeManager
import com.selnotro.atwork.support.SingleFragmentActivity
import com.xiaojinzi.component.impl.service.ServiceManager

class QrcodeScanActivity : SingleFragmentActivity(), ScanResultListener, MediaSelectIntentOffer {

    override fun createFragment(): Fragment? = ServiceManager.get(QrCodeApi::class.java)?.captureFragment(QrCodeParams())

    override fun resultCallback(result: QrCodeResult?) {
        val text = result?.resultText ?: return
        if (intent.getBooleanExtra(DATA_FROM_CORDOVA, false)) {
            setResult(RESULT_OK, Intent().putExtra("result", text))
        } else {
            QrcodeManager.getInstance().handleSelfProtocol(this, text)
        }
        finish()
    }

    override fun mediaSelectIntent(): Intent? = MediaSelectActivity.getIntent(this).setType("image")

    override fun onPhotoTake(imageProxy: ImageProxy?) {
    }

    override fun onPhotoSelected(filePath: String?) {
    }

    companion object {

        /** the scanned text goes back to the caller instead of being handled here */
        const val DATA_FROM_CORDOVA = "DATA_FROM_CORDOVA"

        @JvmStatic
        fun getIntent(context: Context?): Intent = Intent(context, QrcodeScanActivity::class.java)
    }
}
