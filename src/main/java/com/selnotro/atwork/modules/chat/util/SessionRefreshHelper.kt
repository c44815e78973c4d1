/*
 * Tells the conversation list (and the messages tab's badge) that sessions changed, through
 * in-process broadcasts; the list reloads from ChatSessionDataWrap when it gets one.
 */
package com.selnotro.atwork.modules.chat.util

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.w6s.ctxApp

object SessionRefreshHelper {

    const val ACTION_REFRESH_SESSION = "ACTION_REFRESH_SESSION"

    /**
     * Set on the refresh broadcast when the unread total must be counted again too.
     */
    const val DATA_REFRESH_COUNT = "DATA_REFRESH_COUNT"

    @JvmStatic
    fun notifyRefreshSession() {
        notifyRefreshSession(ctxApp)
    }

    @JvmStatic
    fun notifyRefreshSession(context: Context) {
        send(context, false)
    }

    @JvmStatic
    fun notifyRefreshSessionAndCount() {
        send(ctxApp, true)
    }

    private fun send(context: Context, refreshCount: Boolean) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(ACTION_REFRESH_SESSION).putExtra(DATA_REFRESH_COUNT, refreshCount))
    }
}
