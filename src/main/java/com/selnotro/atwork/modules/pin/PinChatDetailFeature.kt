/*
 * Builds the chat-detail entry for pinned messages: a new ChatDetailFeature with a fixed id, the
 * localized pin label from the app context and the feature key Pin.
 */
package com.selnotro.atwork.modules.pin

import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.chatDetail.ChatDetailFeature
import com.w6s.ctxApp

object PinChatDetailFeature {

    const val PIN_FEATURE_ID = "PIN_FEATURE_ID"

    @JvmStatic
    fun createPinChatDetailFeature(): ChatDetailFeature {
        val chatDetailFeature = ChatDetailFeature()

        chatDetailFeature.id = PIN_FEATURE_ID
        chatDetailFeature.name = ctxApp.getString(R.string.pin)
        chatDetailFeature.feature = "Pin"

        return chatDetailFeature
    }
}
