/*
 * Prepares a password for sending. While BeeWorks' config.encryption.login is off it goes as
 * typed; when on, it goes AES-ECB encrypted and Base64 encoded, keyed by the given key or, without
 * one, by the device's AES key from the device-secret exchange.
 */
package com.selnotro.atwork.api.sdk.auth.util

import android.content.Context
import android.util.Base64
import com.selnotro.atwork.api.sdk.sign.NetSignHelper
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.utils.encryption.AES

object EncryptHelper {

    @JvmStatic
    fun getEncryptedPwd(context: Context?, key: String?, password: String): String {
        if (true != BeeWorks.getInstance().config?.beeWorkEncryption?.mLogin) {
            return password
        }
        val aesKey = key?.takeIf { it.isNotEmpty() } ?: NetSignHelper.getAesKeyAndSignKeySync()?.first ?: return password
        return Base64.encodeToString(AES.ebcEncrypt(aesKey, password), Base64.NO_WRAP)
    }
}
