/*
 * Sends the in-process broadcasts that biometric settings screens listen for.
 */
package com.selnotro.atwork.modules.biometricAuthentication.util

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.modules.biometricAuthentication.fragment.BiometricAuthenticationSettingsFragment

object BiometricAuthenticationBroadcastGun {

    /** Makes an open biometric settings screen rebuild its rows from the stored settings. */
    fun refreshBioAuthSettingsUI() {
        LocalBroadcastManager.getInstance(AtworkApplicationLike.baseContext)
            .sendBroadcast(Intent(BiometricAuthenticationSettingsFragment.ACTION_REFRESH))
    }
}
