/*
 * Handles Huawei HMS push callbacks: it saves each new non-empty token through CommonShareInfo,
 * and only null-checks received messages without acting on them.
 */
package com.velbevan.workplus.receiver

import android.text.TextUtils
import android.util.Log

import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.infrastructure.shared.CommonShareInfo
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

class HuaweiPushReceiver : HmsMessageService() {

    override fun onMessageReceived(message: RemoteMessage?) {
        if (null == message) return
        message.notification
    }

    override fun onNewToken(token: String?) {
        // TextUtils.isEmpty is true for both null and zero-length tokens, so neither is logged or
        // stored.
        if (!TextUtils.isEmpty(token)) {
            Log.i("HMS", "push token = $token")
            CommonShareInfo.setHuaweiPushToken(AtworkApplicationLike.baseContext, token)
        }
    }
}
