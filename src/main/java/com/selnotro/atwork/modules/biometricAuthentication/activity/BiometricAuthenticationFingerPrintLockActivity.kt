/*
 * Full-screen activity hosting the fingerprint lock fragment. After creation it tags itself with
 * TAG_BIO_AUTH_ACTION as its finishChainTag. The back key goes to the fragment's onBackPressed,
 * and the activity is only ever started for a result, carrying a "can_back" flag that the fragment
 * can read from the intent. The web login its fragment opens (routeHcbmLogin, request 2887) hands
 * its code back here, and the fragment has it checked (doHcbmLogin).
 */
package com.selnotro.atwork.modules.biometricAuthentication.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent

import androidx.fragment.app.Fragment

import com.velbevan.workplus.ui.component.statusbar.WorkplusStatusBarHelper
import com.selnotro.atwork.modules.biometricAuthentication.TAG_BIO_AUTH_ACTION
import com.selnotro.atwork.modules.biometricAuthentication.fragment.BiometricAuthenticationFingerPrintLockFragment
import com.selnotro.atwork.modules.web.fragment.WebviewFragment
import com.selnotro.atwork.support.NoFilterSingleFragmentActivity
import com.selnotro.atwork.support.doHcbmLogin

class BiometricAuthenticationFingerPrintLockActivity : NoFilterSingleFragmentActivity() {

    private var biometricAuthenticationFingerPrintLockFragment: BiometricAuthenticationFingerPrintLockFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is set after super.onCreate so the tag is in place once base creation completes.
        finishChainTag = TAG_BIO_AUTH_ACTION
    }

    /**
     * The stored reference is what onKeyDown uses, so back goes to the default handling until this
     * has run.
     */
    override fun createFragment(): Fragment {
        biometricAuthenticationFingerPrintLockFragment = BiometricAuthenticationFingerPrintLockFragment()

        return biometricAuthenticationFingerPrintLockFragment!!
    }

    override fun changeStatusBar() {
        WorkplusStatusBarHelper.setCommonFullScreenStatusBar(this@BiometricAuthenticationFingerPrintLockActivity, true)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (null != biometricAuthenticationFingerPrintLockFragment) {
                // The fragment's return value decides whether back is consumed, so the fragment,
                // not the activity, controls leaving the lock.
                return biometricAuthenticationFingerPrintLockFragment!!.onBackPressed()
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val code = data?.getStringExtra(WebviewFragment.DATA_AUTH_CODE)
        if (2887 == requestCode && RESULT_OK == resultCode && !code.isNullOrEmpty()) {
            biometricAuthenticationFingerPrintLockFragment?.let { doHcbmLogin(it, code) }
        }
    }

    override fun afterAgreement() {

    }

    companion object {
        @JvmStatic
         fun routeBiometricAuthenticationFingerPrintLock(context: Activity, canBack: Boolean) {
            val intent = Intent(context, BiometricAuthenticationFingerPrintLockActivity::class.java)
            intent.putExtra("can_back", canBack)

            context.startActivityForResult(intent, 2887)

        }
    }
}
