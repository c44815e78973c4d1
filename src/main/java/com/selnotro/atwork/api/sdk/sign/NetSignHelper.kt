/*
 * Supplies the device's AES key and signing key, fetched once per server and login user through the
 * device-secret exchange (with the access token when logged in, by signed handshake otherwise).
 */
package com.selnotro.atwork.api.sdk.sign

import com.selnotro.atwork.api.sdk.domain.DomainSyncNetService
import com.selnotro.atwork.api.sdk.domain.model.response.DeviceSecretResponse
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.w6s.ctxApp

object NetSignHelper {

    /** the API address and login user that the cached keys are for: after a switch of server (a Lite binding) or of user they are fetched anew */
    private var cachedOwner: String? = null
    private var cachedKeys: Pair<String, String>? = null

    /** first the AES key, second the signing key; null when the server gave none */
    @Synchronized
    fun getAesKeyAndSignKeySync(): Pair<String, String>? {
        val loginUserId = LoginUserInfo.getInstance().getLoginUserId(ctxApp) ?: ""
        val owner = BeeWorks.getInstance().config.apiUrl + " " + loginUserId
        if (null != cachedKeys && cachedOwner == owner) {
            return cachedKeys
        }
        val httpResult = if (loginUserId.isNotEmpty()) DomainSyncNetService.getDeviceSecretInLogin() else DomainSyncNetService.getDeviceSecretUnLogin()
        if (null == httpResult || !httpResult.isRequestSuccess) {
            return null
        }
        val result = (httpResult.resultResponse as? DeviceSecretResponse)?.result ?: return null
        val aesKey = result.aesKey ?: return null
        val signKey = result.signKey ?: return null
        cachedOwner = owner
        cachedKeys = Pair(aesKey, signKey)
        return cachedKeys
    }
}
