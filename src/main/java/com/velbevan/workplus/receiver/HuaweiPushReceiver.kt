/*
 * Handles Huawei HMS push callbacks: it saves each new non-empty token through CommonShareInfo,
 * and notifies a pushed chat message.
 */
package com.velbevan.workplus.receiver

import android.text.TextUtils
import android.util.Log

import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.infrastructure.shared.CommonShareInfo
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.utils.MessageCovertUtil
import com.selnotro.atwork.manager.ChatNoticeManager
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

class HuaweiPushReceiver : HmsMessageService() {

    override fun onMessageReceived(message: RemoteMessage?) {
        if (null == message) return
        // a pushed chat message (its JSON form) is notified as one the IM connection brought
        val chatMessage = message.data?.let { MessageCovertUtil.covertJsonToMessage(it) } as? ChatPostMessage ?: return
        ChatNoticeManager.getInstance().notifyMessage(AtworkApplicationLike.baseContext, chatMessage)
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
