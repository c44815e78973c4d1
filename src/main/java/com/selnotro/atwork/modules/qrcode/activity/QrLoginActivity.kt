/*
 * The confirmation of a web login whose QR code was scanned: it hosts QrLoginFragment with the
 * login's code under DATA_CODE.
 */
package com.selnotro.atwork.modules.qrcode.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.qrcode.fragment.QrLoginFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class QrLoginActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment = QrLoginFragment()

    companion object {
        /** the "type" of a web login's QR code, whose "code" names the login */
        const val TYPE_QR_LOGIN = "qr_login"
        const val DATA_CODE = "DATA_CODE"

        @JvmStatic
        fun getIntent(context: Context, code: String): Intent = Intent(context, QrLoginActivity::class.java).putExtra(DATA_CODE, code)
    }
}
