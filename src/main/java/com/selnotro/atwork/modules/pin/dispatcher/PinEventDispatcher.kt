/*
 * Wraps a pin message and a flag saying whether it is a new pin into a local broadcast on the
 * PIN_MESSAGE_RECEIVED action, so receivers inside this app process can refresh.
 */
package com.selnotro.atwork.modules.pin.dispatcher

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.selnotro.atwork.infrastructure.model.pin.PinMessageData
import com.selnotro.atwork.modules.chat.fragment.ChatDetailFragment
import com.w6s.ctxApp

fun sendRefreshEvent(message: PinMessageData, newPin: Boolean) {
    val intent = Intent("PIN_MESSAGE_RECEIVED")
    intent.putExtra(ChatDetailFragment.DATA_NEW_PIN_MESSAGE, message)
    intent.putExtra(ChatDetailFragment.DATA_ADD_PIN, newPin)
    LocalBroadcastManager.getInstance(ctxApp).sendBroadcast(intent)
}
