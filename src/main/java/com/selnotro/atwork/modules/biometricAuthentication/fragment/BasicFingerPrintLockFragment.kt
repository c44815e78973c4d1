/*
 * Base of the fingerprint lock screens: startToAuth asks for the fingerprint in
 * FingerPrintDialogFragment, and a match clears the biometric router, runs the navigation it held
 * and closes the lock screens (TAG_BIO_AUTH_ACTION) with RESULT_OK.
 */
package com.selnotro.atwork.modules.biometricAuthentication.fragment

import android.app.Activity
import com.selnotro.atwork.modules.biometricAuthentication.TAG_BIO_AUTH_ACTION
import com.selnotro.atwork.modules.biometricAuthentication.route.BiometricAuthenticationRouter
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.support.BaseActivity

abstract class BasicFingerPrintLockFragment : BackHandledFragment() {

    fun startToAuth() {
        FingerPrintDialogFragment.startToAuth(this, object : IFingerPrintAuthListener {
            override fun onSucceed() {
                onFingerPrintUnlocked()
            }

            override fun onDialogDismiss() {
            }
        })
    }

    private fun onFingerPrintUnlocked() {
        val activity = lifecycleActivity ?: return
        BiometricAuthenticationRouter.clear(System.currentTimeMillis())
        BiometricAuthenticationRouter.action(activity)
        BaseActivity.triggerFinishChain(TAG_BIO_AUTH_ACTION, Activity.RESULT_OK)
    }
}
