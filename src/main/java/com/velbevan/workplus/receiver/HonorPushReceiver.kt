/*
 * Handles Honor push callbacks: it logs each new token and saves it to shared storage through
 * CommonShareInfo when non-null, and ignores incoming data messages.
 */
package com.velbevan.workplus.receiver

import com.selnotro.atwork.infrastructure.shared.CommonShareInfo
import com.selnotro.atwork.infrastructure.utils.Logger
import com.hihonor.push.sdk.HonorMessageService
import com.hihonor.push.sdk.HonorPushDataMsg
import com.w6s.ctxApp

class HonorPushReceiver : HonorMessageService() {

    override fun onNewToken(token: String?) {
        Logger.e("push", "push Token = $token")
        // A null token is logged above but never stored.
        token?.let {
            Logger.e("push", "push Token = $it")
            CommonShareInfo.setHonorPushToken(ctxApp, token)
        }
    }

    override fun onMessageReceived(message: HonorPushDataMsg?) {
    }
}
