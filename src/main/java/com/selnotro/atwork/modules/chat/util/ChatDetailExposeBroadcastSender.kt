/*
 * Broadcasts other screens send to the open chat screen: redraw the message list (a message's
 * file state changed elsewhere), or a group is being removed on purpose (the user quit or dismissed
 * it), so its chat screen closes instead of reporting the chat as gone.
 */
package com.selnotro.atwork.modules.chat.util

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.w6s.ctxApp

object ChatDetailExposeBroadcastSender {

    const val ACTION_REFRESH_MESSAGE_LIST = "ACTION_REFRESH_MESSAGE_LIST"
    const val ACTION_DO_NOT_CHECK_SESSION = "ACTION_DO_NOT_CHECK_SESSION"
    const val DATA_SESSION_ID = "DATA_SESSION_ID"

    @JvmStatic
    fun refreshMessageListViewUI() {
        LocalBroadcastManager.getInstance(ctxApp).sendBroadcast(Intent(ACTION_REFRESH_MESSAGE_LIST))
    }

    @JvmStatic
    fun doNotCheckSession(context: Context, sessionId: String?) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(ACTION_DO_NOT_CHECK_SESSION).putExtra(DATA_SESSION_ID, sessionId))
    }
}
