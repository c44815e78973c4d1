/*
 * Posts in-process broadcasts through LocalBroadcastManager that ask registered receivers to
 * refresh a bing, record a confirmation, or show or remove bing floating windows. Each action
 * string and extra key is a literal that receivers must match exactly. The floating-window senders
 * use the application context, so they need no caller context.
 */
package com.selnotro.atwork.modules.bing.util

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.selnotro.atwork.infrastructure.utils.extension.getAppContext
import com.w6s.module.bing.model.Bing

/**
 * status travels as an Int extra, and a null bingId is still sent under the id key.
 */
fun sendRefreshBingBroadcast(context: Context, bingId: String?, status: Int) {
    val localBroadcastManager = LocalBroadcastManager.getInstance(context)
    val intent = Intent("ACTION_NEW_BING")
    intent.putExtra("INTENT_NEW_BING_ID_KEY", bingId)
    intent.putExtra("INTENT_BING_STATUS", status)
    localBroadcastManager.sendBroadcast(intent)
}

fun sendConfirmBingBroadcast(context: Context, bingId: String?, userId: String?) {
    val localBroadcastManager = LocalBroadcastManager.getInstance(context)
    val intent = Intent("ACTION_CONFIRM_BING")
    intent.putExtra("INTENT_CONFIRM_BING_ID", bingId)
    intent.putExtra("INTENT_CONFIRM_BING_USER_ID", userId)
    localBroadcastManager.sendBroadcast(intent)
}

fun sendCreateFloatingWindow(bing: Bing) {
    val intent = Intent("action_show_bing_float_view")
    intent.putExtra("data_bing_id", bing.bingId)
    LocalBroadcastManager.getInstance(getAppContext()).sendBroadcast(intent)
}

/**
 * A null bing still broadcasts, carrying a null id extra.
 */
fun sendRemoveFloatingWindow(bing: Bing?) {
    val intent = Intent("action_kill_bing_float_view")
    intent.putExtra("data_bing_id", bing?.bingId)
    LocalBroadcastManager.getInstance(getAppContext()).sendBroadcast(intent)
}

/**
 * Carries no extras, so receivers act on the action alone.
 */
fun sendRemoveAllBingFloatWindow() {
    val intent = Intent("action_kill_all_float_view")
    LocalBroadcastManager.getInstance(getAppContext()).sendBroadcast(intent)
}
