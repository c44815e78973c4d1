/*
 * Reports the end of a fingerprint check made in FingerPrintDialogFragment.
 */
package com.selnotro.atwork.modules.biometricAuthentication.fragment

interface IFingerPrintAuthListener {

    fun onSucceed()

    fun onDialogDismiss()
}
