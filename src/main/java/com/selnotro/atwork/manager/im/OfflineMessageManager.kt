/*
 * Gives subclasses one step to call when offline message pulling ends. It clears
 * ChatService.sMakeOfflineMsgReadId, pulls two entries from the receiving-title queue, and
 * refreshes sessions and unread counts. Last, it sends a local broadcast announcing the end of the
 * pull.
 */
package com.selnotro.atwork.manager.im

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.manager.ReceivingTitleQueueManager
import com.selnotro.atwork.modules.chat.service.ChatService
import com.selnotro.atwork.modules.chat.util.SessionRefreshHelper

abstract class OfflineMessageManager {
    protected fun notifyRefreshSessionInOffline(context: Context) {
        ChatService.sMakeOfflineMsgReadId = ""

        val receivingNum: Int = 2
        ReceivingTitleQueueManager.getInstance().pull(context, receivingNum)

        SessionRefreshHelper.notifyRefreshSessionAndCount()
        // The broadcast is built with the application base context, not the caller's context, and
        // reaches only receivers in this process.
        LocalBroadcastManager.getInstance(BaseApplicationLike.baseContext).sendBroadcast(Intent("EVENT_CHAT_END_PULL_OFFLINE_MESSAGES"))
    }
}
